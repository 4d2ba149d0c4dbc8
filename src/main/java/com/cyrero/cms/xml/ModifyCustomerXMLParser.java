package com.cyrero.cms.xml;

import com.cyrero.ccl.common.AdditionalInfo;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerAddress;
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

/**
 * This class is in charge of parsing an CMS customer xml string and building a
 * customer.
 */
public class ModifyCustomerXMLParser extends CustomerXMLParserAdapter
{
	private final static Logger logger = Logger.getLogger(ModifyCustomerXMLParser.class);
	
	public static final String MODIFY_CUSTOMER_XSD = "xsd/modify.customer.xsd";

	private ParserUtils parserUtils = new ParserUtils();
	
	public ModifyCustomerXMLParser()
	{
	}
	
	/**
	 * Optional elements are copied only when present. An absent element leaves that Customer field
	 * as the Customer left it, so it is not changed.
	 */
	public Customer parseCustomer(String XMLRequest) throws XMLParserException
	{
		logger.debug(">> parseCustomer()");
		
		Customer customer = new Customer();
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature(
			"http://apache.org/xml/features/validation/schema",
			true);
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		builder.setProperty(
			"http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation",
			MODIFY_CUSTOMER_XSD);
		StringReader XMLReader = new StringReader(XMLRequest);
		
		
        try
		{
			Document document = builder.build(XMLReader);
			Element customerElt = document.getRootElement();
			
			// Get the cs id from the xml document and add it to the customer object
			String csId = parserUtils.parseCustomerId(customerElt);
			logger.info("found cs_id=" + csId);
			// cs_id is converted without a presence check here. Non-numeric text gives a
			// NumberFormatException, which is rethrown as an XMLParserException.
			customer.setCsId(new Long(csId));

			// Get the is_business_partner from the xml document and add it to the customer object
			Element businessPartnerElt = customerElt.getChild("is_business_partner");
			// Boolean.valueOf yields true only for "true", in any letter case. Any other text,
			// such as "1" or "yes", gives false.
			if(businessPartnerElt != null) customer.setBusinessPartnerInd(Boolean.valueOf(businessPartnerElt.getText())); 
			
			// Get the is_payment_resp from the xml document and add it to the customer object
			Element paymentRespElt = customerElt.getChild("is_payment_resp");
			if(paymentRespElt != null) customer.setPaymentRespInd(Boolean.valueOf(paymentRespElt.getText())); 
			
			// Get the rp_code from the xml document and add it to the customer object
			Element rpCodeElt = customerElt.getChild("occ_rate_plan_code");
			if(rpCodeElt != null) customer.setRpCode(new Long(rpCodeElt.getText())); 
			
			// Get the prgCode from the xml document and add it to the customer object
			Element prgCodeElt = customerElt.getChild("price_group_code");
			if(prgCodeElt != null) customer.setPrgCode(prgCodeElt.getText());

            // Get the csPassword from the xml document and add it to the customer object
            Element passwordElt = customerElt.getChild("password");
            if(passwordElt != null) customer.setCsPassword(passwordElt.getText());
            
			// Get the billing account from the xml document 
            Element billingAccountElt = customerElt.getChild("billing_account");
            if(billingAccountElt != null) customer.setBillingAccount(parserUtils.parseBillingAccount(billingAccountElt));
            
			// Get the family id
			if (customer.getBusinessPartnerInd() != null && ! customer.getBusinessPartnerInd())
			{
            	Element familyIdElt = customerElt.getChild("family_id");
                if(familyIdElt != null) customer.setFamilyId(new Long(familyIdElt.getText()));
			}
            
			// Get the external customer id
			Element externalCustomerIdElt = customerElt.getChild("external_customer_id");
			if(externalCustomerIdElt != null) customer.setExternalCustomerId(externalCustomerIdElt.getText());
			
			// Get the external customer set id
			Element externalCustomerSetIdElt = customerElt.getChild("external_customer_set_id");
			if(externalCustomerSetIdElt != null) customer.setExternalCustomerSetId(externalCustomerSetIdElt.getText());
			
            // Get cost id
			Element costCenterElt = customerElt.getChild("cost_center");
			// cost_center, custcat_code, occ_rate_plan_code and family_id must be numeric. For
			// example, "12a" aborts the whole parse.
			if(costCenterElt != null) customer.setCostId(new Long(costCenterElt.getText()));
			
            // Get billing cycle
			Element billingCyclerElt = customerElt.getChild("billing_cycle");
			if(billingCyclerElt != null) customer.setCsBillCycle(billingCyclerElt.getText());
			
            // Get custcat code
			Element custCatCodeElt = customerElt.getChild("custcat_code");
			if(custCatCodeElt != null) customer.setCustCatCode(new Long(custCatCodeElt.getText()));
			
            // Get trade code
            Element tradeCodeElt = customerElt.getChild("trade_code");
			if(tradeCodeElt != null) customer.setTradeCode(tradeCodeElt.getText());
			
            // Get credit limit
			Element creditLimitElt = customerElt.getChild("credit_limit");
			if(creditLimitElt != null) {
				Money creditLimit = parserUtils.parseMoney(creditLimitElt); 
				customer.setCsCLimit(creditLimit); 
			}
			
            // Get credit limit remark
            Element creditRemarkElt = customerElt.getChild("cs_credit_remark");
			if(creditRemarkElt != null) customer.setCsCLimitRemark(creditRemarkElt.getText());
			
            // Get remark 1
			Element remark1Elt = customerElt.getChild("cs_remark1");
			if(remark1Elt != null) customer.setCsRemark1(remark1Elt.getText());	

            // Get remark 2
            Element remark2Elt = customerElt.getChild("cs_remark2");
			if(remark2Elt != null) customer.setCsRemark2(remark2Elt.getText());
			
			// Get the addresses
			ArrayList adresses = parserUtils.parseAddressesForModification(customerElt);
			// A null result explicitly clears the addresses. Otherwise the list is copied into an
			// array.
			if(adresses != null) customer.setAddresses((CustomerAddress[]) adresses.toArray(new CustomerAddress[] {})); 
			else customer.setAddresses(null);
			
			PaymentArrangement myPA = parserUtils.parsePaymentArrangement(customerElt); 
			// A payment arrangement is set only when one is found, so a previous value is not
			// overwritten with null.
			if(myPA != null) customer.setPaymentArrangement(myPA);
			
			// Unlike the payment arrangement, tax exemption is always set, whatever
			// parseTaxExemption returns.
			customer.setTaxExemption(parserUtils.parseTaxExemption(customerElt));			
			
			// Get all additional info from the xml document and add it to the customer object
			List additionalInfoEltList = customerElt.getChildren("additional_info");
			ArrayList additionalInfos = new ArrayList();
			Iterator i = additionalInfoEltList.iterator();
			for ( ; i.hasNext(); ) 
			{
				Element additionalInfoElt = (Element)i.next();
				String name = additionalInfoElt.getChild("name").getText(); //error on name in additional_info;
				String value = additionalInfoElt.getChild("value").getText();
				AdditionalInfo additionalInfo = new AdditionalInfo(name, value);
				additionalInfos.add(additionalInfo);
			} 
			// Always set. A request without additional_info gives an empty array, not null.
			customer.setAdditionalInfos((AdditionalInfo[])additionalInfos.toArray(new AdditionalInfo[] {}));

		} 
        catch (NumberFormatException e) 
        {
            // Only the message is kept in the XMLParserException; the cause is logged here.
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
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
		
		logger.debug("<< parseCustomer()");
		
		return customer;
	}
}
