/*
 * Reads a family-move request into a CustomerModification holding a customer id and the source and
 * target family ids. After validation against FAMILY_MOVE_XSD, the three child texts of the root
 * are each parsed as a Long. A value that is not a whole number fitting a long, such as "12x",
 * raises NumberFormatException. Like JDOM and I/O failures, that exception is logged and rethrown
 * as XMLParserException. Leading zeros are accepted, so "007" becomes 7.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class FamilyMoveXMLParser extends FamilyMoveXMLParserAdapter {
    private static final Logger logger = Logger.getLogger(FamilyMoveXMLParser.class);

    
    /**
     * Schema path given to Xerces for elements with no namespace; the request is validated against
     * it during build.
     */
    public static final String FAMILY_MOVE_XSD = "xsd/family.move.xsd";
    
	public CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException{
        logger.debug(">> parseCustomerModification()");
        logger.info("parsing XML");
        CustomerModification customer = new CustomerModification();
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature("http://apache.org/xml/features/validation/schema", true);
        // Reject DOCTYPE declarations so no external entities get resolved
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setProperty(
                "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
                FAMILY_MOVE_XSD);
        StringReader XMLReader = new StringReader(XMLRequest);
        try {
            Document document = builder.build(XMLReader);
            Element customerElt = document.getRootElement();

			// cs_id is logged before conversion, so a malformed value still shows in the log just
			// ahead of the failure.
			String csId = customerElt.getChild("cs_id").getText();
			logger.info("found cs_id=" + csId);
			customer.setCsId(new Long(csId));
			
			Element sourceFamilyIdElt = customerElt.getChild("source_family_id");
			// Source and target family ids follow the same rule as cs_id: each must parse as a
			// long, or the whole request fails.
			customer.setSourceFamilyId(new Long(sourceFamilyIdElt.getText()));
       
			Element targetFamilyIdElt = customerElt.getChild("target_family_id");
			customer.setTargetFamilyId(new Long(targetFamilyIdElt.getText()));
        } catch (java.lang.NumberFormatException e) {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (JDOMException e) {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (IOException e) {
        	logger.error("XML parsing failed", e);
        	throw new XMLParserException(e.getMessage());
        }

		
		logger.debug("<< parse()");
		return customer;
	}

}
