/*
 * Turns an AddServiceList XML request into a Customer holding one Contract per <contract> element,
 * each with its identifier type and value and its services, plus an optional OCC. A Xerces-backed
 * SAXBuilder validates the request against xsd/add.service.list.xsd before any element is read,
 * and ParserUtils does the per-element work. JDOM and I/O errors are logged and rethrown as
 * XMLParserException carrying only the original message.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.OCC;
import com.cyrero.ccl.common.Service;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Parser of request AddServiceList 
 */
public class AddServiceListXMLParser extends CustomerXMLParserAdapter {
		
	/** logger */
	private static final Logger logger = Logger.getLogger(AddServiceListXMLParser.class);
	
	/** XSD file name  */
	public static final String	ADD_SERVICE_LIST_XSD		= "xsd/add.service.list.xsd";
	
	/** parser utility object */
	private ParserUtils parserUtils = new ParserUtils();
	
	/**
	 * Parse a document which data are related to a customer object.
	 * Each contract gets its id (type, value) and its services; an optional occ is set on the customer.
	 */
	public Customer parseCustomer(String XMLRequest)
		throws XMLParserException {
		logger.debug(">> parseCustomer()");
		logger.info("parsing XML");
		
		Customer customer 	= new Customer();
		// The true flag enables validation; with the schema feature and the no-namespace schema
		// location below, a request that breaks the XSD fails inside build, before the contract
		// loop runs.
		SAXBuilder builder 	= new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
		
		builder.setFeature("http://apache.org/xml/features/validation/schema", true);
		// requests are validated against the schema only, no DOCTYPE is accepted
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder.setProperty(
			"http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
			ADD_SERVICE_LIST_XSD
		);
		
		StringReader XMLReader = new java.io.StringReader(XMLRequest);
		
		try {
			Document document 			= builder.build(XMLReader);
			Element customerElt 		= document.getRootElement();
			List contractEltList 	= customerElt.getChildren("contract");
			ArrayList 	contracts 	= new ArrayList();
			for(Iterator i = contractEltList.iterator() ; i.hasNext() ;) {
				Element   contractElt = (Element) i.next();
				Contract  contract    = new Contract();
				
				// parseContractId returns a two-entry list, with the ContractIdentifierType at
				// index 0 and the identifier string at index 1; the casts below depend on that
				// order.
				ArrayList result = this.parserUtils.parseContractId(contractElt);
				logger.debug("found id=" + result.get(1) + " | type=" + result.get(0));
				contract.setIdentifierType((ContractIdentifierType)result.get(0));
				contract.setIdentifierValue((String)result.get(1));
				
				// parse service
				ArrayList servicesArray = parserUtils.parseServices(contractElt);
				// toArray with a zero-length Service array yields a Service[] sized to the list,
				// so a contract with no services gets an empty array.
				contract.setServices((Service[]) servicesArray.toArray(new Service[0]));
				
				contracts.add(contract);
			}
			// Contracts keep document order; with no <contract> children the customer gets an
			// empty array.
			customer.setContracts((Contract[])contracts.toArray(new Contract[0]));
			
			Element occElt = customerElt.getChild("occ");
			// Without an <occ> element the customer's OCC is left unset.
			if (occElt != null) {
				OCC occ = this.parserUtils.parseOCC(occElt);
				customer.setOcc(occ);
			}
			
			
			
			
		} catch (JDOMException e) {
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		} catch (IOException e){
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		
		logger.debug("<< parseCustomer()");
		return customer;
		
	}

	


}
