package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.xml.exception.XMLParserException;

/**
 * This class is an adapter for XMLParser interface.
 */
public abstract class FamilyMoveXMLParserAdapter implements XMLParser
{
    /**
     * parse a customer string
     * 
     * @param XMLRequest
     *            The XML as a string to be parsed
     * @return A customer
     * @throws XMLParserException
     */
    public Customer parseCustomer(String XMLRequest) throws XMLParserException
    {
        // Default for each parse method here: reject the call with an XMLParserException, so a
        // subclass overrides only the formats it actually handles.
        throw new XMLParserException("unsupported operation");
    }

    /**
     * parse a payment string
     * 
     * @param XMLRequest
     *            The XML as a string to be parsed
     * @return A payment
     * @throws XMLParserException
     */
    public Payment parsePayment(String XMLRequest) throws XMLParserException
    {
        throw new XMLParserException("unsupported operation");
    }

    /**
     * parse a occ string
     * 
     * @param XMLRequest
     *            The XML as a string to be parsed
     * @return An occ
     * @throws XMLParserException
     */
    final public OCC parseOCC(String XMLRequest) throws XMLParserException
    {
        // parseOCC is final, so no family-move parser can replace it and OCC parsing always fails
        // with this exception.
        throw new XMLParserException("unsupported operation");
    }

    /**
     * parse a contract modification string
     * 
     * @param XMLRequest
     *            The XML as a string to be parsed
     * @return A customer
     * @throws XMLParserException
     */
    public Customer parseCMSContract(String XMLRequest)
            throws XMLParserException
    {
        // Non-final like parseCustomer and parsePayment, so a subclass may override it.
        throw new XMLParserException("unsupported operation");
    }
}
