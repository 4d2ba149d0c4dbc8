/*
 * Base class for parsers that only build Customer objects. It implements XMLParser by making the
 * payment, OCC, CMS contract and customer-modification parse methods final, and each of them
 * always throws XMLParserException "unsupported operation". Subclasses therefore cannot override
 * those four methods and supply parseCustomer instead.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.xml.exception.XMLParserException;

public abstract class CustomerXMLParserAdapter implements XMLParser {

	public final Payment parsePayment(String XMLRequest) throws XMLParserException{
		throw new XMLParserException("unsupported operation");
	}
	
	public final OCC parseOCC(String XMLRequest) throws XMLParserException{
		throw new XMLParserException("unsupported operation");
	}
	
	public final Customer parseCMSContract(String XMLRequest) throws XMLParserException{
		throw new XMLParserException("unsupported operation");
	}
	
	public final CustomerModification parseCustomerModification(String XMLRequest) throws XMLParserException{
		throw new XMLParserException("unsupported operation");
	}
}
