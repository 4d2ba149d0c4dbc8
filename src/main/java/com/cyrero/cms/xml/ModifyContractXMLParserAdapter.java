package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.xml.exception.XMLParserException;

/**
 * This class is an adapter for XMLParser interface.
 */
public abstract class ModifyContractXMLParserAdapter implements XMLParser
{
    /**
    * parse a customer string
    * @param XMLRequest The XML as a string to be parsed
    * @return A customer
    * @throws XMLParserException
    */
    final public Customer parseCustomer(String XMLRequest) throws XMLParserException
    {
        // Every method except parseCMSContract is final and always throws. A subclass can
        // therefore implement contract modification and nothing else.
        throw new XMLParserException("unsupported operation");
    }
   
    /**
     * parse a payment string
     * @param XMLRequest The XML as a string to be parsed
     * @return A payment
     * @throws XMLParserException
     */
    final public Payment parsePayment(String XMLRequest) throws XMLParserException
    {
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
     * parse a customer modification string
     * @param XMLRequest The XML as a string to be parsed
     * @return A customer modification
     * @throws XMLParserException
     */  
    final public CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException
    {
        // This method is also final, so customer modification requests always fail on a contract
        // parser.
        throw new XMLParserException("unsupported operation");
    }
}
