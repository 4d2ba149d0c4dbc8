/*
 * Turns a create-tickler XML request into a Customer that carries an optional customer id and its
 * ticklers. After validation against CREATE_TICKLER_XSD, ParserUtils resolves a contract reference
 * from the root element. That result, possibly null, is handed unchanged to parseTicklers.
 * Number-format, JDOM and I/O failures are logged and rethrown as XMLParserException.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Tickler;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class CreateTicklerXMLParser extends CustomerXMLParserAdapter{
	private static final Logger logger = Logger.getLogger(CreateTicklerXMLParser.class);
	public static final String CREATE_TICKLER_XSD = "xsd/create.tickler.xsd";

	private ParserUtils parserUtils = new ParserUtils();
	
	public Customer parseCustomer(String XMLRequest) throws XMLParserException{
		logger.debug(">> parseCustomer()");
		Customer customer = new Customer();
		SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
		builder.setFeature
			    ("http://apache.org/xml/features/validation/schema",
			     true);
		// Reject DOCTYPE declarations so no external entities get resolved
		builder.setFeature
			    ("http://apache.org/xml/features/disallow-doctype-decl",
			     true);
		builder.setProperty
		    ("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
		    		CREATE_TICKLER_XSD);
		StringReader XMLReader = new StringReader(XMLRequest);
		try
		{
			Document document = builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			
			/*
			 * CsID
			 */
			Element csIdElt = customerElt.getChild("id");
			// id is optional; when present, its text must parse as a long, or the request fails
			// with XMLParserException.
			if (csIdElt != null)
				customer.setCsId(new Long(csIdElt.getText()));
			
		

			
			/*
			 * Type: Contract or Alias
			 */
			ArrayList result =parserUtils.parseContractIdForTickler(customerElt);
			
			// The list holds the identifier type at index 0 and its value at index 1. It is only
			// logged here, and a null result is still passed to parseTicklers.
			if(result !=null){
				logger.info("found id=" + result.get(1) +" | type="+result.get(0));
				
			}
			
			/*
			 * Tickler
			 */
			Tickler[] ticklers = parserUtils.parseTicklers(customerElt,result);
			// Ticklers are required: a null from parseTicklers rejects the request.
			if (ticklers == null)
				throw new XMLParserException("Couldn't find element <tickler>");
			customer.setTicklers(ticklers);
		}
		catch (java.lang.NumberFormatException e) {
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
