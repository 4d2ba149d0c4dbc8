/*
 * Turns a CreateContract request, validated against xsd/create.contract.xsd, into a Customer
 * carrying its customer id and the contracts that ParserUtils.parseContracts builds from the root
 * element. Number-format, JDOM and I/O failures are logged and rethrown as XMLParserException with
 * only the original message.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.Customer;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Parser of request Create Contract 
 */
public class CreateContractXMLParser extends CustomerXMLParserAdapter {
		
	/** logger */
	private static final Logger logger = Logger.getLogger(CreateContractXMLParser.class);
	
	/** XSD file name  */
	public static final String	CREATE_CONTRACT_XSD		= "xsd/create.contract.xsd";
	
	/** parser utility object */
	private ParserUtils parserUtils = new ParserUtils();
	/**
	 * Parse a document wich datas are related to a cusomer object.
	 */
	public Customer parseCustomer(String XMLRequest)
		throws XMLParserException 
	{
		logger.debug(">> parseCustomer()");
		logger.info("parsing XML");
		
		Customer myCustomer 													= new Customer();
		// The true flag plus the schema feature and location make build reject any request that
		// breaks the XSD before the id or contracts are read.
		SAXBuilder builder 														= new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
		builder.setFeature("http://apache.org/xml/features/validation/schema", true);
		// requests are validated against the schema only, no DOCTYPE is accepted
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder.setProperty("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation", CREATE_CONTRACT_XSD);
			
		StringReader XMLReader = new java.io.StringReader(XMLRequest);
		
		try {
			Document document 			= builder.build(XMLReader);
			Element customerElt 		= document.getRootElement();
			
			// parseCustomerId yields the id as a string. new Long converts it, so non-numeric text
			// ends as XMLParserException through the NumberFormatException handler.
			String csId					= this.parserUtils.parseCustomerId(customerElt);
			logger.info("found cs_id=" + csId);
			myCustomer.setCsId(new Long(csId));
			
			// Contract parsing is left wholly to ParserUtils, and its list is converted to a
			// Contract[] sized to its contents, so no contracts gives an empty array.
			ArrayList contracts = parserUtils.parseContracts(customerElt);
			
			myCustomer.setContracts((Contract[]) contracts.toArray(new Contract[0]));
			
		} catch (NumberFormatException e) {
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		} catch (JDOMException e) {
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		} catch (IOException e) {
			logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		
		logger.debug("<< parseCustomer()");
		return myCustomer;		
	}
	
  
}
