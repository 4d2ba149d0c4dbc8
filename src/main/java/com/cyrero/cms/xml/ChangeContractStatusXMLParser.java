/*
 * Builds a Customer whose contracts carry a status change. The target ContractStatus and a
 * fallback ContractReasonStatus are fixed at construction, and parseCustomer applies them to every
 * <contract> element of a request validated against xsd/change.contract.status.xsd. A <reason>
 * child replaces the fallback with ContractReasonStatus.CUSTOM plus its numeric value. Only when
 * the fixed status is DEACTIVE are DN and Dev retention modes read and mapped to RetentionMode
 * constants by string comparison. Number, JDOM and I/O failures are logged and rethrown as
 * XMLParserException.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.ContractReasonStatus;
import com.cyrero.ccl.common.ContractStatus;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.RetentionMode;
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
 * Parser of request Change Contract Status 
 */
public class ChangeContractStatusXMLParser extends CustomerXMLParserAdapter {
		
	/** logger */
	private static final Logger logger = Logger.getLogger(ChangeContractStatusXMLParser.class);
	
	/** XSD file name  */
	public static final String CHANGE_CONTRACT_STATUS_XSD = "xsd/change.contract.status.xsd";
	
	/** parser utility object */
	private ParserUtils parserUtils = new ParserUtils();
	
	/** status set on the parsed contracts */
	private ContractStatus status = null;
	
	/** status reason used when a contract has no reason */
	private ContractReasonStatus	defaultReasonStatus = null;
	
	/**
	 * Cst param constructor
	 */	
	public ChangeContractStatusXMLParser(
		ContractStatus status, ContractReasonStatus defaultReasonStatus
	) {
		// One instance serves one status transition: both values are reused for every contract of
		// every request it parses. A null default reason is copied as-is to contracts lacking
		// <reason>.
		super();
	
		this.status					= status;
		this.defaultReasonStatus	= defaultReasonStatus;
				
	}
	
	/**
	 * Parse a document wich datas are related to a cusomer object.
	 * Only contract info (id, type, status, reason) are set, with their related retention modes 
	 */
	public Customer parseCustomer(String XMLRequest)
        throws XMLParserException {
        logger.debug(">> parse() : status=" + this.status + " | reasonStatus=" + this.defaultReasonStatus); 
		logger.info("parsing XML");
        
		Customer customer 	= new Customer();
        SAXBuilder builder 	= new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        // Schema validation runs inside build, so a request that breaks the XSD fails there,
        // before the contract loop.
        builder.setFeature("http://apache.org/xml/features/validation/schema", true);    
        // requests are validated against the schema only, no DOCTYPE is accepted
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setProperty(
            "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
            CHANGE_CONTRACT_STATUS_XSD
        );
        
        StringReader XMLReader = new java.io.StringReader(XMLRequest);
        
        try {
			Document document 	= builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			
			// Contracts are added in document order; a request with no <contract> gives an empty
			// array.
			Iterator contractEltIter = customerElt.getChildren("contract").iterator();
			
			ArrayList    contracts = new ArrayList();
			
			while (contractEltIter.hasNext()) {
				Element   contractElt = (Element) contractEltIter.next();
				Contract  contract    = new Contract();
                
                // set status
				contract.setCoStatus(status);
                
				// set status reason
                Element reasonElt = contractElt.getChild("reason");
                // A missing <reason> falls back to the constructor default. A present one is
                // parsed as a Long: <reason>12</reason> gives CUSTOM with custom reason 12, while
                // text like abc throws NumberFormatException, caught below.
                if (reasonElt == null) {
                 	contract.setReason(defaultReasonStatus); 
                } else {
					contract.setReason(ContractReasonStatus.CUSTOM);
					contract.setCustomReason(new Long(reasonElt.getText()));
                }
                
                
				// insert retention mode for dn & dev
				if(this.status == ContractStatus.DEACTIVE) {
					// set Dn Retention 
					Element dnRetentionModeElt = contractElt.getChild("dn_retention_mode");
					// Reached only for DEACTIVE; for other statuses both retention fields stay
					// unset. The raw element text must equal a constant's toString() exactly and
					// case-sensitively, so surrounding whitespace makes the value unknown.
					if (dnRetentionModeElt != null) {
						String retentionModeString = dnRetentionModeElt.getText();
						RetentionMode retentionMode;
						if (retentionModeString.equals(RetentionMode.NO_RETENTION.toString())) {
							retentionMode = RetentionMode.NO_RETENTION;
						} else if (retentionModeString.equals(RetentionMode.RETURN_TO_DIFFERENT_DEALER.toString())) {
							retentionMode = RetentionMode.RETURN_TO_DIFFERENT_DEALER;
						} else if (retentionModeString.equals(RetentionMode.RETURN_TO_SAME_DEALER.toString())) {
							retentionMode = RetentionMode.RETURN_TO_SAME_DEALER;
						} else if (retentionModeString.equals(RetentionMode.WITH_HOLD.toString())) {
							retentionMode = RetentionMode.WITH_HOLD;
						} else {
							// An unknown value aborts the whole request, not just this contract.
							// XMLParserException is not among the caught types, so it propagates
							// without the error log.
							throw new XMLParserException("DN retention mode value <" + retentionModeString + "> is unknown");
						}
						logger.debug("setting DN retention mode value :" + retentionMode);
						contract.setCoDnRetention(retentionMode);
						
					} else {
						// An absent DN element defaults to NO_RETENTION.
						contract.setCoDnRetention(RetentionMode.NO_RETENTION);			
					}
		
					// set Dev Retention 
					Element devRetentionModeElt = contractElt.getChild("dev_retention_mode");
					if (devRetentionModeElt != null) {
						String retentionModeString = devRetentionModeElt.getText();
						RetentionMode retentionMode;
						if (retentionModeString.equals(RetentionMode.NO_RETENTION.toString())) {
							retentionMode = RetentionMode.NO_RETENTION;
						} else if (retentionModeString.equals(RetentionMode.RETURN_TO_DIFFERENT_DEALER.toString())) {
							retentionMode = RetentionMode.RETURN_TO_DIFFERENT_DEALER;
						} else if (retentionModeString.equals(RetentionMode.RETURN_TO_SAME_DEALER.toString())) {
							retentionMode = RetentionMode.RETURN_TO_SAME_DEALER;
						} else if (retentionModeString.equals(RetentionMode.WITH_HOLD.toString())) {
							retentionMode = RetentionMode.WITH_HOLD;
						} else {
							throw new XMLParserException("Dev retention mode value <" + retentionModeString + "> is unknown");
						}
						logger.debug("setting Dev retention mode value :" + retentionMode);
						contract.setCoDevRetention(retentionMode);								
					} else {
						// An absent Dev element copies the DN mode set just above, so DN WITH_HOLD
						// with no Dev element gives Dev WITH_HOLD. This relies on the DN block
						// running first.
						contract.setCoDevRetention(contract.getCoDnRetention());
					}	 
				}
				
				
				
                // The identifier is read after status and retention, so a retention error in a
                // contract is raised before any id problem; the result list holds the type at
                // index 0 and the value at index 1.
                ArrayList result = parserUtils.parseContractId(contractElt);
				logger.info("found id=" + result.get(1) + " | type=" + result.get(0)); 
				contract.setIdentifierType((ContractIdentifierType)result.get(0));
				contract.setIdentifierValue((String)result.get(1));

                contracts.add(contract);
            }
            
            // The Contract[] is sized to the list, so an empty list gives an empty array.
            customer.setContracts((Contract[]) contracts.toArray(new Contract[0]));
            
            
        } catch (NumberFormatException e){
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (JDOMException e) {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (IOException e){
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        }
        
        logger.debug("<< parse()");
        return customer;
    }
	
	

}
