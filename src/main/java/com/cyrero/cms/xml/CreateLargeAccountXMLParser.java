/*
 * Turns a create-large-account XML request into a Customer, validated against the schema in
 * CREATE_LARGE_ACCOUNT_AND_CONTRACT_XSD. The steps mirror the create-customer parser, with some
 * differences. The rate plan and price group codes are optional here. The account can carry a
 * higher customer id, a level code and a contract-responsibility flag. Whether family_id is read
 * depends on parent_family_ind rather than on a business-partner flag. Nested blocks go to a
 * ParserUtils instance, and number-format, JDOM and I/O failures are logged and rethrown as
 * XMLParserException.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.AdditionalInfo;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerAddress;
import com.cyrero.ccl.common.CustomerReasonStatus;
import com.cyrero.ccl.common.CustomerStatus;
import com.cyrero.ccl.common.Money;
import com.cyrero.ccl.common.PaymentArrangement;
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

public class CreateLargeAccountXMLParser extends CustomerXMLParserAdapter{
	private static final Logger logger = Logger.getLogger(CreateLargeAccountXMLParser.class);
	/**
	 * Schema path given to Xerces for elements with no namespace; validation happens while the
	 * document is built.
	 */
	public static final String CREATE_LARGE_ACCOUNT_AND_CONTRACT_XSD = "xsd/create.large.account.xsd";

	/**
	 * Helper for nested blocks, shared by every call to parseCustomer on this instance.
	 */
	private ParserUtils parserUtils = new ParserUtils();
	
	public Customer parseCustomer(String XMLRequest) throws XMLParserException{
		logger.debug(">> parseCustomer()");
		Customer customer = new Customer();
		// Validation is on, so a request that breaks the schema fails inside build with
		// JDOMException.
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
		      CREATE_LARGE_ACCOUNT_AND_CONTRACT_XSD);
		StringReader XMLReader = new StringReader(XMLRequest);
		try
		{
			Document document = builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			/*
			 * CustomerStatus
			 */
					customer.setCsStatus(CustomerStatus.ACTIVE);
					// Status ACTIVE and reason ACTIVATION are fixed for every parsed large
					// account; neither is read from the request.
					customer.setRsCode(CustomerReasonStatus.ACTIVATION);
            /*
             * Customer ID High and Level Code
             */
            Element csIdHighElt = customerElt.getChild("customer_id_high");
            // customer_id_high must be a whole number that fits a long, otherwise
            // NumberFormatException surfaces as XMLParserException. cs_level_code is copied as
            // text unchanged.
            if (csIdHighElt != null)
                customer.setCsIdHigh(new Long(csIdHighElt.getText()));
            Element csLvlCodeElt = customerElt.getChild("cs_level_code");
            if (csLvlCodeElt != null)
                customer.setCsLevelCode(csLvlCodeElt.getText());
            
			/*
			 * Payment Responsible Indicator
			 */
			Element paymentRespElt = customerElt.getChild("is_payment_resp");
			// Only the text "true" in any letter case gives true; any other text gives false, and
			// an absent element leaves the indicator unset.
			if (paymentRespElt != null)
				customer.setPaymentRespInd(Boolean.valueOf(paymentRespElt.getText()));
			

            /*
             * Contract Responsible Indicator
             */
            Element contractRespElt = customerElt.getChild("is_contract_resp");
            // Same rule for is_contract_resp: "TRUE" sets true, "no" sets false, and absence
            // leaves it unset.
            if (contractRespElt != null)
                customer.setContractRespInd(Boolean.valueOf(contractRespElt.getText()));
            
			/*
			 * Rateplan code
			 */				
            Element rpCodeElt = customerElt.getChild("occ_rate_plan_code");
            // Optional here: with no occ_rate_plan_code the rate plan stays unset. When present,
            // its text must parse as a long.
            if (rpCodeElt != null)
                customer.setRpCode(new Long(rpCodeElt.getText()));
			
			
			/*
			 * Price group code
			 */
            Element prgCodeElt = customerElt.getChild("price_group_code");
            // The price group code is also optional and is kept as text.
            if (prgCodeElt != null)
                customer.setPrgCode(prgCodeElt.getText());
	
			
			/*
			 * Password
			 */
			Element passwordElt = customerElt.getChild("password");
			if (passwordElt != null)
				customer.setCsPassword(passwordElt.getText());
			
            /*
             * BillingAccount
             */
            Element billingAccountElt = customerElt.getChild("billing_account");
            if (billingAccountElt != null)
                customer.setBillingAccount(parserUtils.parseBillingAccount(billingAccountElt));
           
			/*
			 * Family ID
             * Can be present only if the large account is not a Family Parent Account
			 */
            Element parentFamilyIndElt = customerElt.getChild("parent_family_ind");
            // The indicator is stored only when the element exists, so the next check tests for
            // the element first.
            if ( (parentFamilyIndElt != null)) {
                customer.setParentFamilyInd(Boolean.valueOf(parentFamilyIndElt.getText()));
            }
            // family_id is read when parent_family_ind is absent or holds anything other than
            // "true". Because of short-circuit evaluation, the getter is consulted only after the
            // indicator has been set above. Example: "TRUE" skips family_id, while "false" with
            // family_id "7" stores 7.
            if ((parentFamilyIndElt == null)||(!customer.getParentFamilyInd())) {
				Element familyIdElt = customerElt.getChild("family_id");
                if (familyIdElt != null)
					customer.setFamilyId(new Long(familyIdElt.getText()));
			}
			
			/*
			 * External Customer ID
			 */
			Element externalCustomerIdElt = customerElt.getChild("external_customer_id");
			if (externalCustomerIdElt != null)
				customer.setExternalCustomerId(externalCustomerIdElt.getText());
			
			/*
			 * External Customer Set ID
			 */
			Element externalCustomerSetIdElt = customerElt.getChild("external_customer_set_id");
			if (externalCustomerSetIdElt != null)
				customer.setExternalCustomerSetId(externalCustomerSetIdElt.getText());
			
            /*
             * Cost Center Id
             */
            Element costCenterElt = customerElt.getChild("cost_center");
            // cost_center and custcat_code must parse as longs; text such as "x1" aborts the whole
            // request with XMLParserException.
            if (costCenterElt != null)
                customer.setCostId(new Long(costCenterElt.getText()));
        
            /*
             * Billing Cycle
             */
            Element billingCyclerElt = customerElt.getChild("billing_cycle");
            if (billingCyclerElt != null)
                customer.setCsBillCycle(billingCyclerElt.getText());
            
            /*
             * Cust Cat Code
             */
            Element custCatCodeElt = customerElt.getChild("custcat_code");
            if (custCatCodeElt != null)
                customer.setCustCatCode(new Long(custCatCodeElt.getText()));
        
            /*
             * Trade Code
             */
            Element tradeCodeElt = customerElt.getChild("trade_code");
            if (tradeCodeElt != null)
                customer.setTradeCode(tradeCodeElt.getText());
            
            /*
             * Credit Limit
             */
            Element creditLimitElt = customerElt.getChild("credit_limit");
            if (creditLimitElt != null) {
                // parseMoney receives the credit_limit element itself, so how the amount is laid
                // out is decided in ParserUtils.
                Money creditLimit= parserUtils.parseMoney(creditLimitElt);
                customer.setCsCLimit(creditLimit);
            }
            
            
            /*
             * CS Remark 1
             */
            Element remark1Elt = customerElt.getChild("cs_remark1");
            if (remark1Elt != null)
                customer.setCsRemark1(remark1Elt.getText());

            /*
             * CS Remark 2
             */
            Element remark2Elt = customerElt.getChild("cs_remark2");
            if (remark2Elt != null)
                customer.setCsRemark2(remark2Elt.getText());
   
			/*
			 * Address
			 */
			

			ArrayList adresses = parserUtils.parseAddresses(customerElt);
			// Addresses are required. A null from ParserUtils rejects the request before the
			// payment arrangement is looked at.
			if (adresses == null)
				throw new XMLParserException("Couldn't find element <address>");
			customer.setAddresses((CustomerAddress[])adresses.toArray(new CustomerAddress[0]));
			
			/*
			 * PaymentArrangement
			 */
			PaymentArrangement myPA = parserUtils.parsePaymentArrangement(customerElt);
			// A payment arrangement is required as well; a null result rejects the request.
			if (myPA == null)
				throw new XMLParserException("Couldn't find element <payment_arrangement>");
			customer.setPaymentArrangement(myPA);
		
			/*
			 * Tax exemptions
			 */
			customer.setTaxExemption(parserUtils.parseTaxExemption(customerElt));
			
			/*
			 * Contracts
			 */
			ArrayList contracts = parserUtils.parseContracts(customerElt);
			// Contracts are read from the root element by ParserUtils and stored as a typed array
			// in list order.
			customer.setContracts((Contract[])contracts.toArray(new Contract[0]));
		       
            /*
             * Additional Infos
             */
            List additionalInfoEltList = customerElt.getChildren("additional_info");
            // Each additional_info child yields one AdditionalInfo from its name and value texts,
            // in document order. With none present, an empty array is stored.
            ArrayList additionalInfos = new ArrayList();
            Iterator i = additionalInfoEltList.iterator();
            while (i.hasNext()) {
                Element additionalInfoElt = (Element)i.next();
                String name = additionalInfoElt.getChild("name").getText();
                String value = additionalInfoElt.getChild("value").getText();
                AdditionalInfo additionalInfo = new AdditionalInfo(name,value);
                additionalInfos.add(additionalInfo);
            }
            customer.setAdditionalInfos((AdditionalInfo[])additionalInfos.toArray(new AdditionalInfo[0]));

		}
		catch (java.lang.NumberFormatException e) {
			// Only these three failure types are translated. The new exception carries just the
			// message, while the stack trace goes to the log.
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
