/*
 * Turns an XML request string into a Customer that holds one Contract for each "contract" child of
 * the root element. Each Contract gets its identifier type and value from
 * ParserUtils.parseContractId, and an Itemize built from the "action" child and the optional
 * "itemize_value" child. The document is parsed with Xerces schema validation against
 * SET_BILL_ITEMIZE_XSD, and external entities and DOCTYPE declarations are refused. JDOM and I/O
 * failures are logged and rethrown as XMLParserException, which carries only the original message.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Itemize;
import com.cyrero.ccl.common.ItemizeAction;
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
 * Class used to parse an "Set Itemize on bill per contract" XML frame.<br>
 */
public class SetItemizeOnBillParameterXMLParser extends CustomerXMLParserAdapter 
{
    private static final Logger logger = Logger.getLogger(SetItemizeOnBillParameterXMLParser.class);

    /** XSD used to validate the request */
    public static final String SET_BILL_ITEMIZE_XSD = "xsd/itemize.bill.xsd";
    
    /**
     * Helper held by each parser instance; it is used only to read the contract identifier out of
     * each contract element.
     */
    private ParserUtils parserUtils = new ParserUtils();

    /**
     *  Customer object created from the XML frame.<br>
     *  @see com.cyrero.cms.xml.CustomerXMLParserAdapter#parseCustomer(java.lang.String)
     */
    public Customer parseCustomer(String XMLRequest) throws XMLParserException 
    {
        logger.debug(">> parseCustomer()");
        logger.info("parsing XML");

        Customer customer = new Customer();

        // The true argument turns on validating mode, and the schema feature below makes that
        // validation use the XSD. A request that breaks the schema then fails in build with a
        // JDOMException instead of producing a partial Customer.
        SAXBuilder builder =
            new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);

        // active la validation par schema
        builder.setFeature(
            "http://apache.org/xml/features/validation/schema",
            true);
        // pas de résolution d'entités externes
        builder.setFeature(
            "http://xml.org/sax/features/external-general-entities",
            false);
        builder.setFeature(
            "http://xml.org/sax/features/external-parameter-entities",
            false);
        // With DOCTYPE declarations refused, any request that carries a DTD fails in build and
        // ends in the JDOMException branch.
        builder.setFeature(
            "http://apache.org/xml/features/disallow-doctype-decl",
            true);
        // préparation de XSD de validation
        builder.setProperty(
            "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
            SET_BILL_ITEMIZE_XSD);

        StringReader XMLReader = new StringReader(XMLRequest);
        Document document;
        try {
            document = builder.build(XMLReader);
            Element  customerElt = document.getRootElement();
            //get contracts children
            List  contractEltList = customerElt.getChildren("contract");
            List contracts = new ArrayList();
            for (Iterator contractIterator = contractEltList.iterator(); contractIterator.hasNext();) {
                Element contractElt = (Element)contractIterator.next();
                Contract contract = new Contract();
                // The returned list must hold the ContractIdentifierType at index 0 and the String
                // value at index 1, because the casts below depend on that order. If the order
                // differed, those casts would throw ClassCastException, which is not caught here.
                ArrayList result = parserUtils.parseContractId(contractElt);
                logger.debug("found id="+result.get(1)+" | type="+result.get(0));
                contract.setIdentifierType((ContractIdentifierType)result.get(0));
                contract.setIdentifierValue((String)result.get(1));
                //parse itemize
                Itemize item = new Itemize();
                Element actionElt = contractElt.getChild("action");
                item.setAction(ItemizeAction.resolve(actionElt.getText()));
                Element valueElt = contractElt.getChild("itemize_value");
                // itemize_value is optional. When it is absent, setValue is never called and the
                // Itemize keeps whatever value it was constructed with.
                if(valueElt != null){
                    item.setValue(valueElt.getText());
                }
                contract.setItemize(item);
                contracts.add(contract);
            }
            // Contracts keep document order. If the root has no "contract" children, the customer
            // gets an empty array, not null.
            customer.setContracts((Contract[])contracts.toArray(new Contract[0]));
            
        } catch (JDOMException e) {
            logger.error("XML parsing failed", e);
            // Only the message text is passed on, so the stack trace of the cause survives only in
            // the log.
            throw new XMLParserException(e.getMessage());
        } catch (IOException e) {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        }
        
        logger.debug("<< parseCustomer()");
        return customer;
    }
 }
