/*
 * Turns a create-customer XML request into a Customer. parseCustomer builds a JDOM document with a
 * Xerces parser that validates it against the schema in CREATE_CUSTOMER_AND_CONTRACT_XSD. It then
 * copies the root element's children into the customer field by field. Nested blocks (billing
 * account, credit limit, addresses, payment arrangement, tax exemption, contracts) are handed to a
 * ParserUtils instance. Number-format, JDOM and I/O failures are logged and rethrown as
 * XMLParserException with the original message, so callers see one exception type for those cases.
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

public class CreateCustomerXMLParser extends CustomerXMLParserAdapter{
	private static final Logger logger = Logger.getLogger(CreateCustomerXMLParser.class);
	/**
	 * Schema path given to Xerces as the schema for elements with no namespace; the request is
	 * checked against it while the document is built.
	 */
	public static final String CREATE_CUSTOMER_AND_CONTRACT_XSD = "xsd/create.customer.xsd";

	/**
	 * Helper for the nested blocks; there is one per parser instance, shared by every call to
	 * parseCustomer on it.
	 */
	private ParserUtils parserUtils = new ParserUtils();
	
	public Customer parseCustomer(String XMLRequest) throws XMLParserException{
		logger.debug(">> parseCustomer()");
		Customer customer = new Customer();
		// The second argument turns validation on. Together with the schema feature below, a
		// document that breaks the schema makes build throw JDOMException, which ends up as
		// XMLParserException.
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
		      CREATE_CUSTOMER_AND_CONTRACT_XSD);
		StringReader XMLReader = new StringReader(XMLRequest);
		try
		{
			Document document = builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			/*
			 * CustomerStatus
			 */
					customer.setCsStatus(CustomerStatus.ACTIVE);
					// Together with the status set just above, this gives every parsed customer
					// status ACTIVE and reason ACTIVATION; neither value is read from the XML.
					customer.setRsCode(CustomerReasonStatus.ACTIVATION);
			
			/*
			 * Business Partner Indicator
			 */
			Element businessPartnerElt = customerElt.getChild("is_business_partner");
			// Boolean.valueOf yields true only for the text "true" in any letter case; "yes" or
			// "1" give false. When the element is absent the indicator stays unset, which decides
			// whether family_id is read further down.
			if (businessPartnerElt != null)
				customer.setBusinessPartnerInd(Boolean.valueOf(businessPartnerElt.getText()));
			
			
			/*
			 * Payment Responsible Indicator
			 */
			Element paymentRespElt = customerElt.getChild("is_payment_resp");
			if (paymentRespElt != null)
				customer.setPaymentRespInd(Boolean.valueOf(paymentRespElt.getText()));
			
			/*
			 * Rateplan code
			 */				
			customer.setRpCode(new Long(customerElt.getChild("occ_rate_plan_code").getText()));
			
			/*
			 * Price group code
			 */
			customer.setPrgCode(customerElt.getChild("price_group_code").getText());
			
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
            // The billing_account element itself, not the root, goes to ParserUtils, and its
            // result is stored as returned.
            if (billingAccountElt != null)
                customer.setBillingAccount(parserUtils.parseBillingAccount(billingAccountElt));
           
			/*
			 * Family ID
			 * Can be present only if the customer is not a Business Partner
			 */
			if ((customer.getBusinessPartnerInd() != null) && !customer.getBusinessPartnerInd()){
				// Reached only when the indicator was set and is false. A missing
				// is_business_partner or a value of "true" skips this block, so family_id is then
				// ignored. Example: is_business_partner "false" with family_id "42" stores 42.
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
            // cost_center, like custcat_code below, must hold a whole number that fits a long.
            // Text such as "12a" or an empty element makes new Long throw NumberFormatException,
            // which is reported as XMLParserException.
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
             * CS Credit Remark
             */
            Element creditRemarkElt = customerElt.getChild("cs_credit_remark");
            if (creditRemarkElt != null)
                customer.setCsCLimitRemark(creditRemarkElt.getText());
            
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
			// Addresses are required. ParserUtils signals their absence with null, and the request
			// is then rejected before anything later is parsed.
			if (adresses == null)
				throw new XMLParserException("Couldn't find element <address>");
			customer.setAddresses((CustomerAddress[])adresses.toArray(new CustomerAddress[0]));
			
			/*
			 * PaymentArrangement
			 */
			PaymentArrangement myPA = parserUtils.parsePaymentArrangement(customerElt);
			// A payment arrangement is required too; a null result rejects the request.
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
			customer.setContracts((Contract[])contracts.toArray(new Contract[0]));
		       
            /*
             * Additional Infos
             */
            List additionalInfoEltList = customerElt.getChildren("additional_info");
            // Each additional_info child becomes one AdditionalInfo built from its name and value
            // texts, in document order. With no such children the customer gets an empty array.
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
			// Only these three failure types are translated. The new exception keeps just the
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
