/*
 * Builds a Payment from a payment request validated against the payment schema. Each parser
 * instance is fixed to one transaction code at construction and stamps it on every payment it
 * parses. Required children are read directly, while ohxact, cachkdate, carecdate and remark are
 * optional. A missing date falls back to the current time. Number, JDOM and I/O failures become
 * XMLParserException, and a bad date text raises one with its own message.
 */
package com.cyrero.cms.xml;

import com.cyrero.ccl.common.Money;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.common.TransactionCode;
import com.cyrero.cms.common.Utils;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.util.Calendar;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * This class is in charge of parsing an CMS payment xml string and building a payment.
 */
public class PaymentXMLParser extends PaymentXMLParserAdapter
{
    private final static Logger logger = Logger.getLogger(PaymentXMLParser.class);

    public static final String PAYMENT_XSD = "xsd/payment.xsd";

    /**
     * Set only by the constructor and read by every parsePayment call, so one instance serves a
     * single kind of payment.
     */
    private TransactionCode transactionCode = null;

    /**
     * Creates a PaymentXMLParser adapted to the kind of payment tested
     */    
    
    public PaymentXMLParser(TransactionCode code)
    {
        transactionCode = code;
    }
    
    /**
     * parse a payment string
     * 
     * @param XMLRequest
     * @return A payment
     * @throws XMLParserException
     */
    public Payment parsePayment(String XMLRequest) throws XMLParserException
    {
        logger.debug(">> parsePayment() : transactionCode=" + transactionCode);
        logger.info("parsing payment XML");

        Payment payment = new Payment();
        SAXBuilder builder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
        builder.setFeature("http://apache.org/xml/features/validation/schema", true);
        // do not resolve external entities
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // A document that carries any DOCTYPE is rejected, so only the fixed schema governs the
        // request.
        builder.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        builder.setProperty("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation", PAYMENT_XSD);

        StringReader XMLReader = new StringReader(XMLRequest);

        try
        {
            Document document = builder.build(XMLReader);
            Element paymentElt = document.getRootElement();

            // fills the payment object
            payment.setTransxCode(transactionCode);

            // Required children such as this one are read with no null check, so a missing element
            // gives a NullPointerException, not an XMLParserException.
            payment.setCsId(new Long(paymentElt.getChild("cs_id").getText()));

            Element transactionElt = paymentElt.getChild("ohxact");
            if (transactionElt != null)
            {
                payment.setOhxact(new Long(transactionElt.getText()));
            }

            payment.setGlAccount(paymentElt.getChild("glacode").getText());

            // Double.parseDouble accepts text such as "12.50" and gives 12.5, which is paired with
            // the currency text below; non-numeric text throws NumberFormatException, handled by
            // the outer catch.
            double money_amount = Double.parseDouble(paymentElt.getChild(
                    "amount").getText());
            String money_currency = paymentElt.getChild("currency").getText();
            Money money = new Money(money_amount, money_currency);

            payment.setCachkamtPay(money);
            payment.setPaymentCurrencyId(new Long(paymentElt.getChild(
                    "currency_id").getText()));
            payment.setPaymentMode(paymentElt.getChild("payment_mode").getText());

            payment.setCachknum(paymentElt.getChild("reference").getText());

            // Get the cachkdate or set current date
            Element cachkDateElt = paymentElt.getChild("cachkdate");
            Calendar cachkDateCalendar;

            // For example, a cachkdate element is converted through Utils.stringDateToCalendar,
            // while a request without it gets the time of parsing.
            if (cachkDateElt != null)
            {
                String cachkDate = cachkDateElt.getText();
                try
                {
                    cachkDateCalendar = Utils.stringDateToCalendar(cachkDate);
                } catch (ParseException e)
                {
                    // The ParseException is not kept; only the raw date text goes into the
                    // message, and nothing is logged for it.
                    throw new XMLParserException("cachkDate is invalid : "
                            + cachkDate);
                }
            } 
            else
            {
                // Calendar.getInstance gives the current moment in the default time zone and
                // locale.
                cachkDateCalendar = Calendar.getInstance();
            }
            payment.setCachkDate(cachkDateCalendar);

            // Get the carec_date or set current date
            Element carecDateElt = paymentElt.getChild("carecdate");
            Calendar carecDateCalendar;
            if (carecDateElt != null)
            {
                String carecDate = carecDateElt.getText();
                try
                {
                    carecDateCalendar = Utils.stringDateToCalendar(carecDate);
                } catch (ParseException e)
                {
                    throw new XMLParserException("carecDate is invalid : "
                            + carecDate);
                }
            } else
            {
                // A separate call from the cachkdate default, so when both dates are missing the
                // two calendars may differ by a few milliseconds.
                carecDateCalendar = Calendar.getInstance();
            }
            payment.setCarecDate(carecDateCalendar);

            Element remarkElt = paymentElt.getChild("remark");
            if (remarkElt != null)
            {
                payment.setRemark(remarkElt.getText());
            }

        } catch (NumberFormatException e)
        {
            // Raised by the Long and Double conversions above; the cause is logged but not
            // chained.
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (JDOMException e)
        {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        } catch (IOException e)
        {
            logger.error("XML parsing failed", e);
            throw new XMLParserException(e.getMessage());
        }

        logger.debug("<< parsePayment()");
        // The payment is returned only once every required field has been set, since any failure
        // leaves the method by an exception.
        return payment;

    }
}
