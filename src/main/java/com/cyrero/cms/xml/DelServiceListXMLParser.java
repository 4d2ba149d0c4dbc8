/*
 * Reads a delete-service-list request into a Customer whose only content is its contracts, each
 * holding the services named under it. parseCustomer validates against DEL_SERVICE_LIST_XSD, then
 * walks every contract child of the root. For each contract, ParserUtils.parseContractId supplies
 * the identifier type and value, and each nested service contributes its sncode as a Long.
 * Contracts and services keep document order. Number-format, JDOM and I/O failures are logged and
 * rethrown as XMLParserException.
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
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class DelServiceListXMLParser extends CustomerXMLParserAdapter {
    private static final Logger logger = Logger.getLogger(DelServiceListXMLParser.class);
    
    public static final String DEL_SERVICE_LIST_XSD = "xsd/del.service.list.xsd";
    /**
     * Helper that resolves contract identifiers, shared by every call on this instance.
     */
    private ParserUtils parserUtils = new ParserUtils();
    

	
	public Customer parseCustomer(String XMLRequest) throws XMLParserException {
        logger.debug(">> parse()");
        logger.info("parsing XML");
        Customer myCustomer = new Customer();
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature("http://apache.org/xml/features/validation/schema", true);
        // Reject DOCTYPE declarations so no external entities get resolved
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setProperty(
                "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
                DEL_SERVICE_LIST_XSD);
        StringReader XMLReader = new StringReader(XMLRequest);
        try {
            Document document = builder.build(XMLReader);
            Element customerElt = document.getRootElement();

            // With no contract children the customer gets an empty contract array.
            List contractEltList = customerElt.getChildren("contract");
            Iterator contractEltIter = contractEltList.iterator();
            ArrayList contractsArray = new ArrayList();
            while (contractEltIter.hasNext()) {
                Element contractElt = (Element)contractEltIter.next();
                Contract myContract = new Contract();
                // The result is read by position: index 0 must be a ContractIdentifierType and
                // index 1 a String, or the casts below throw ClassCastException.
                ArrayList result =parserUtils.parseContractId(contractElt);
        		logger.info("found id=" + result.get(1) +" | type="+result.get(0));
                myContract.setIdentifierType((ContractIdentifierType)result.get(0));
        		myContract.setIdentifierValue((String)result.get(1));
        		
        		List serviceEltList = contractElt.getChildren("service");
                Iterator serviceEltIter = serviceEltList.iterator();
                ArrayList servicesArray = new ArrayList();
                // Each service child needs an sncode that parses as a long. A value such as "abc"
                // aborts the whole request, so no partial list is returned. Example: services with
                // sncodes 5 and 9 give a two-element Service array.
                while (serviceEltIter.hasNext()) {
                    Element serviceElt = (Element)serviceEltIter.next();
                    Service myService = new Service();
        			myService.setSnCode(new Long(serviceElt.getChild("sncode").getText()));
                    // Logged after conversion, so only sncodes that parsed appear in the log.
                    logger.info("found sncode=" + serviceElt.getChild("sncode").getText());
                    servicesArray.add(myService);
                }
                // A contract with no service children is still added, with an empty services
                // array.
                myContract.setServices((Service[])servicesArray.toArray(new Service[0]));
                contractsArray.add(myContract);
            }
            myCustomer.setContracts((Contract[])contractsArray.toArray(new Contract[0]));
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
        return myCustomer;
    }
}
