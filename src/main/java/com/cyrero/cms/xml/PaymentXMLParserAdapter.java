package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.xml.exception.XMLParserException;

/**
 * This class is an adapter for XMLParser interface.
 */
public abstract class PaymentXMLParserAdapter implements XMLParser
{
    /**
    * parse a customer string
    * @param XMLRequest The XML as a string to be parsed
    * @return A customer
    * @throws XMLParserException
    */
    final public Customer parseCustomer(String XMLRequest) throws XMLParserException
    {
        // All four methods are final and always throw, so a payment parser can only provide
        // parsePayment.
        throw new XMLParserException("unsupported operation");
    }
   
    /**
     * parse a occ string
     * @param XMLRequest The XML as a string to be parsed
     * @return An occ
     * @throws XMLParserException
     */
    final public OCC parseOCC(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }
   
    /**
     * parse a contract modification string
     * @param XMLRequest The XML as a string to be parsed
     * @return Nothing
     * @throws XMLParserException
     */
    final public Customer parseCMSContract(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }
    
    /**
     * parse a customer modification string
     * @param XMLRequest The XML as a string to be parsed
     * @return Nothing
     * @throws XMLParserException
     */  
    final public CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }
}
