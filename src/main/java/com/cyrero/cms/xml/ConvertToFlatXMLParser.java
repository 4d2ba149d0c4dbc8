/*
 * Reads a ConvertToFlat request validated against xsd/convert.to.flat.xsd and returns a Customer
 * with only its customer id set, taken from the root's <id> child. Parse, I/O and number-format
 * failures are logged and rethrown as XMLParserException.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Parser of request Convert To Flat 
 */
public class ConvertToFlatXMLParser extends CustomerXMLParserAdapter {
	
	/** logger */
	private static final Logger logger = Logger.getLogger(ConvertToFlatXMLParser.class);
	
	/** XSD file name  */
	public static final String	CONVERT_TO_FLAT_XSD				= "xsd/convert.to.flat.xsd";
	
	/**
	 * Parse a document which datas are related to a cusomer object.
	 * Only cs id is set. 
	 */
	public Customer parseCustomer(String XMLRequest)
		throws XMLParserException {
		logger.debug(">> parseCustomer()");
		Customer customer 	= new Customer();
		SAXBuilder builder 	= new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
		builder.setFeature("http://apache.org/xml/features/validation/schema", true);
		// requests are validated against the schema only, no DOCTYPE is accepted
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder.setProperty(
			"http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
			CONVERT_TO_FLAT_XSD
		);
		
		StringReader XMLReader = new java.io.StringReader(XMLRequest);
		
		try {
			Document document 		= builder.build(XMLReader);
			Element customerElt 	= document.getRootElement();
			// A missing <id> leaves csIdElt null, and the next line then throws
			// NullPointerException, which none of the handlers convert.
			Element csIdElt 		= customerElt.getChild("id");
			
			// The id text is parsed as a Long, so <id>1042</id> gives csId 1042. Non-numeric text
			// raises NumberFormatException, which becomes XMLParserException below.
			customer.setCsId(new Long(csIdElt.getText()));
			
			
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
		return customer;
		
	}

  
}
