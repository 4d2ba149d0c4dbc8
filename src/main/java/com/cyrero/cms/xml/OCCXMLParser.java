/*
 * Parses an OCC request: the XML is validated against the OCC schema with the same builder
 * settings as the other parsers, and the root element goes to ParserUtils.parseOCC. JDOM and I/O
 * errors are logged and rethrown as XMLParserException; a NumberFormatException from ParserUtils
 * is not caught here and passes up unchanged.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class is in charge of parsing an occ xml and building an OCC.
 */
public class OCCXMLParser extends OCCXMLParserAdapter
{
	private final static Logger logger = Logger.getLogger(OCCXMLParser.class);
	
	public static final String OCC_XSD = "xsd/occ.xsd";

	private ParserUtils parserUtils = new ParserUtils();
	
	public OCCXMLParser()
	{
	}
	
	public OCC parseOCC(String XMLRequest) throws XMLParserException
	{
		logger.debug(">> parseOCC()");
		logger.info("parsing XML");
		
        // Validation is on, and it is schema based, so build fails on any request that breaks
        // occ.xsd.
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature(
			"http://apache.org/xml/features/validation/schema",
			true);
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// Any DOCTYPE makes the build fail, so no DTD or entity declarations from the request are
		// used.
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder.setProperty(
			"http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
			OCC_XSD);
		StringReader XMLReader = new StringReader(XMLRequest);
		// Stays null until ParserUtils answers; whatever it returns is passed back to the caller
		// unchanged.
		OCC occ = null; 
        
        try 
        {
        	Document document = builder.build(XMLReader);
			
        	// get the root node occ
			Element occElt = document.getRootElement();
			
			// parse the occ and get it back
			occ = parserUtils.parseOCC(occElt);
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
		
		logger.debug("<< parseOCC()");
		
		return occ;
	}
}
