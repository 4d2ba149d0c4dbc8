package com.cyrero.cms.xml;

import com.cyrero.ccl.common.AdditionalInfo;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.Customer;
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
 * This class is in charge of parsing an CMS contract xml string and building a
 * contract.
 */
public class ModifyContractXMLParser extends ModifyContractXMLParserAdapter
{
    private final static Logger logger = Logger
            .getLogger(ModifyContractXMLParser.class);

    public static final String MODIFY_CONTRACT_XSD = "xsd/modify.contract.xsd";

    private ParserUtils parserUtils = new ParserUtils();

    public ModifyContractXMLParser()
    {
    }

    /**
     * parse a contract modication string
     * 
     * @param XMLRequest
     *            The XML as a string to be parsed
     * @return A customer
     * @throws XMLParserException
     */
    public Customer parseCMSContract(String XMLRequest)
            throws XMLParserException
    {
        // Builds a Customer that carries only the contracts listed in the request. Each contract
        // is either an information change (additional_info only) or a rate plan and/or service
        // package change.
        logger.debug(">> parse()");
        logger.info("parsing XML");

        Customer customer = new Customer();
        // The second argument turns on validation, so a request that does not match the schema
        // makes build() throw a JDOMException.
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        // Validate against XML Schema rather than a DTD.
        builder.setFeature("http://apache.org/xml/features/validation/schema", true);
        // do not resolve external entities
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // requests are validated against the schema only, no DOCTYPE is accepted
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // Applies the contract XSD to documents without a namespace, whatever schema location the
        // request itself names.
        builder.setProperty("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation", MODIFY_CONTRACT_XSD);
        StringReader XMLReader = new StringReader(XMLRequest);

        try
        {
            Document document = builder.build(XMLReader);
            Element customerElt = document.getRootElement();

            // Get the contracts
            Iterator contractEltIter = customerElt.getChildren("contract")
                    .iterator();
            ArrayList contracts = new ArrayList();
            while (contractEltIter.hasNext())
            {
                // Get the contract
                Element contractElt = (Element) contractEltIter.next();
                Contract contract = new Contract();

                // Get the contract id
                ArrayList result = parserUtils.parseContractId(contractElt);

                // parseContractId returns the identifier type at index 0 and the identifier value
                // at index 1. The casts below depend on that order.
                logger.info("found id=" + result.get(1) + " | type=" + result.get(0));
                contract.setIdentifierType(((ContractIdentifierType) result
                        .get(0)));
                contract.setIdentifierValue(((String) result.get(1)));

                // Get the target rateplan id
                Element targetRpElt = contractElt
                        .getChild("target_rateplan_code");
                // Get the source service package
                Element sourceSpElt = contractElt
                        .getChild("source_service_package_code");
                // Get the target service package
                Element targetSpElt = contractElt
                        .getChild("target_service_package_code");

                // no target rateplan or source or target service package
                if ((targetRpElt == null) && (sourceSpElt == null)
                        && (targetSpElt == null))
                {
                    // Source and target service package should be set in case
                    // of service package modification.
                    // Target rateplan should be set in case of rateplan
                    // modification.
                    // For information modification, you should not indicate
                    // any of the service pacakge or rateplan.
                    if ((targetRpElt != null) || (sourceSpElt != null)
                            || (targetSpElt != null))
                    {
                        String msg = "Source and target service package should be set in case of service package modification. ";
                        msg += "Target rateplan should be set in case of rateplan modification.";
                        msg += "For information modification, you should not indicate any of the service pacakge or rateplan.";
                        throw new XMLParserException(msg);
                    }

                    // Get the additional info to be modified if not service
                    // package or rateplan
                    List additionalInfoEltList = contractElt
                            .getChildren("additional_info");

                    // With no additional_info children, the contract gets an empty additional info
                    // array.
                    if (additionalInfoEltList != null)
                    {
                        // only additional infos are to be modified
                        List<AdditionalInfo> additionalInfos = new ArrayList<AdditionalInfo>();
                        Iterator i = additionalInfoEltList.iterator();

                        for (; i.hasNext();)
                        {
                            Element additionalInfoElt = (Element) i.next();
                            String name = additionalInfoElt.getChild("name")
                                    .getText(); // error on name in
                                                // additional_info;
                            String value = additionalInfoElt.getChild(
                                    "value").getText();
                            AdditionalInfo additionalInfo = new AdditionalInfo(
                                    name, value);
                            additionalInfos.add(additionalInfo);
                        }
                        contract.setAdditionalInfos(additionalInfos
                                .toArray(new AdditionalInfo[] {}));
                    }
                } // rateplan and / or service package modification
                else
                {
                    // set the source & target only
                    if (targetRpElt != null)
                    {
                        // A rate plan and service packages may both be set on one contract.
                        // Non-numeric text makes new Long throw NumberFormatException, which the
                        // catch below turns into an XMLParserException.
                        contract
                                .setTargetRpCode(new Long(targetRpElt.getText()));
                    }
                    // Service package codes are set only as a pair. A source without a target, or
                    // a target without a source, is silently ignored.
                    if ((sourceSpElt != null) && (targetSpElt != null))
                    {
                        contract.setSourceSpCode(new Long(sourceSpElt.getText()));
                        contract.setTargetSpCode(new Long(targetSpElt.getText()));
                    }
                }

                // adds the contract to the list
                contracts.add(contract);
            }

            // sets the contracts into the customer
            customer.setContracts((Contract[]) contracts
                    .toArray(new Contract[] {}));
        } catch (NumberFormatException e)
        {
            // Only the message goes into the XMLParserException, so the stack trace survives only
            // in this log entry. The same holds for the two catches below.
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (JDOMException e)
        {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (IOException e)
        {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        }

        logger.debug("<< parse()");
        // If there are no contract elements, the customer holds an empty contract array.
        return customer;
    }
}
