package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.xml.exception.XMLParserException;

/**
 * This class is an adapter for XMLParser interface.
 */
public abstract class OCCXMLParserAdapter implements XMLParser
{
    /**
    * parse a customer string
    * @param XMLRequest The XML as a string to be parsed
    * @return A customer
    * @throws XMLParserException
    */
    public Customer parseCustomer(String XMLRequest) throws XMLParserException
    {
        // Not final, so an OCC parser subclass may still take on customer, payment or customer
        // modification parsing.
        throw new XMLParserException("unsupported operation");
    }
   
    /**
     * parse a payment string
     * @param XMLRequest The XML as a string to be parsed
     * @return A payment
     * @throws XMLParserException
     */
    public Payment parsePayment(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }
   
    /**
     * parse a contract modification string
     * @param XMLRequest The XML as a string to be parsed
     * @return A customer
     * @throws XMLParserException
     */
    final public Customer parseCMSContract(String XMLRequest) throws XMLParserException
    {
        // parseCMSContract is the only final method here, so contract modification is always
        // rejected.
        throw new XMLParserException("unsupported operation");
    }
    
    /**
     * parse a customer modification string
     * @param XMLRequest The XML as a string to be parsed
     * @return A customer modification
     * @throws XMLParserException
     */  
    public CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }
}
