/*
 * Turns a service-parameter modification request into a Customer that holds only contracts, each
 * with its identifier and its services. parseCustomer validates the XML against the
 * service-parameter schema and then walks every contract child of the root element. For each one
 * it hands the element to ParserUtils to read the identifier and the services. Number, JDOM and
 * I/O failures are logged and rethrown as XMLParserException carrying only the message.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Service;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class is in charge of parsing an CMS contract service parameter xml string and building a
 * customer.
 */
public class ModifyServiceParameterXMLParser extends CustomerXMLParserAdapter
{
	private final static Logger logger = Logger.getLogger(ModifyServiceParameterXMLParser.class);
	
	public static final String MODIFY_SERVICE_PARAMETER_XSD = "xsd/modify.service.parameter.xsd";

	private ParserUtils parserUtils = new ParserUtils();
	
	public ModifyServiceParameterXMLParser()
	{
	}
	
	public Customer parseCustomer(String XMLRequest) throws XMLParserException
	{
		logger.debug(">> parseCustomer()");
		
		Customer customer = new Customer();
        // The true argument turns validation on, and the schema feature below makes it schema
        // validation, so a request that breaks the schema fails inside build.
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature(
			"http://apache.org/xml/features/validation/schema",
			true);
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// A document that carries any DOCTYPE is rejected at build time, so the request cannot
		// declare its own DTD or entities.
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		// The schema comes from this property, not from the document, so the request cannot name a
		// different schema.
		builder.setProperty(
			"http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
			MODIFY_SERVICE_PARAMETER_XSD);
		// The whole request string is wrapped in a reader, and a null request fails right here,
		// outside the try block.
		StringReader XMLReader = new StringReader(XMLRequest);		
		
        try
		{
			Document document = builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			
			// Get the contracts
			Iterator contractEltIter = customerElt.getChildren("contract").iterator();
			// Contracts are kept in document order; with no contract children the customer gets an
			// empty array.
			ArrayList contracts = new ArrayList();
			while(contractEltIter.hasNext())
			{			
				// Get the contract
				Element contractElt = (Element)contractEltIter.next();
				Contract contract = new Contract();
						
				// Get the contract id
				ArrayList result = parserUtils.parseContractId(contractElt);
				// ParserUtils returns a list with the identifier type at index 0 and the
				// identifier value at index 1, as the casts below expect.
				logger.info("found id=" + result.get(1) + " | type=" + result.get(0));		
				contract.setIdentifierType(((ContractIdentifierType)result.get(0)));
				contract.setIdentifierValue(((String)result.get(1)));
	
				// Get the services
				ArrayList services = parserUtils.parseServices(contractElt);
				// Each contract takes whatever services ParserUtils finds; an empty list gives an
				// empty array.
				contract.setServices((Service[]) services.toArray(new Service[] {}));
				
				// adds the contract to the list
				contracts.add(contract);
			}
			
			// sets the contracts into the customer
			customer.setContracts((Contract[]) contracts.toArray(new Contract[] {}));
		} 
        catch (NumberFormatException e) 
        {
            // The cause is logged here but not chained, so callers see only the message text.
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } 
		catch (JDOMException e)
		{
        	logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		catch (IOException e)
		{
        	logger.error("XML parsing failed", e);
			throw new XMLParserException(e.getMessage());
		}
		
		logger.debug("<< parseCustomer()");
		
		// Only the contracts are filled in; no other customer field is set by this method.
		return customer;
	}
}
