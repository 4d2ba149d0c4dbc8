package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.xml.exception.XMLParserException;

/**
 * The interface defines methods for parsing XML requests.<br>
 */
public interface XMLParser
{
	/**
	 * Creates an instance of <code>Customer</code> based on content of the XML object
	 * 
	 * @param XMLRequest
	 * @return <code>Customer</code>
	 */
	public Customer parseCustomer(String XMLRequest) throws XMLParserException;

	/**
	 * Creates an instance of <code>CustomerModification</code> based on content of the XML object
	 * 
	 * @param XMLRequest
	 * @return <code>CustomerModification</code>
	 */
	public CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException;

	/**
	 * Creates an instance of <code>Payment</code> based on content of the XML object
	 * 
	 * @param XMLRequest
	 * @return <code>Payment</code>
	 */
	public Payment parsePayment(String XMLRequest) throws XMLParserException;

	/**
	 * Creates an instance of <code>OCC</code> based on content of the XML object
	 * 
	 * @param XMLRequest
	 * @return <code>OCC</code>
	 */
	public OCC parseOCC(String XMLRequest) throws XMLParserException;
	
	/**
	 * Creates an instance of <code>Customer</code> based on content of the XML object
	 * 
	 * @param XMLRequest
	 * @return <code>Customer</code>
	 */
	public Customer parseCMSContract(String XMLRequest) throws XMLParserException;
}
