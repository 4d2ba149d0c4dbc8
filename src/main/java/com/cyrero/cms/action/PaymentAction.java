/*
 * Turns an XML payment request into a recorded payment and reports the outcome as formatted XML.
 * execute parses the request with the supplied XMLParser into a Payment, then hands it to
 * processPayment. processPayment fills in a default remark and then reads a configuration flag.
 * When the flag is off, it writes the payment through the CMSClient with a PAYMENT.WRITE command
 * followed by a commit. When the flag is on, it passes the payment to the WSClient singleton.
 * Parser, CMS, remote and I/O failures reach the caller as an ActionException that carries only
 * text.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.WSClient;
import com.cyrero.cms.xml.XMLOutputWriter;
import com.cyrero.cms.xml.XMLParser;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class PaymentAction implements Action
{
  private static final Logger logger = Logger.getLogger(PaymentAction.class);

  private XMLParser xmlParser = null;
  private XMLOutputWriter xmlOutputter = null;

  /**
   * The caller supplies the parser, while each action instance creates its own output writer.
   */
  public PaymentAction(XMLParser xmlParser)
  {
    this.xmlParser = xmlParser;
    this.xmlOutputter = new XMLOutputWriter();
  }

  /**
   * cmsClient is used only on the CCL path, and tsxId only to build a default remark.
   */
  public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId)
      throws ActionException
  {
    logger.debug(">> execute()");
    boolean result = false;

    try
    {
      // Parse XML structure and extract parameters in payment specific object
      Payment payment = xmlParser.parsePayment(XMLRequest);

      // Business actions
      result = processPayment(cmsClient, payment, tsxId);
    }
    catch (XMLParserException e)
    {
      throw new ActionException(e.getMessage());
    }
    catch (CMSException e)
    {
      throw new ActionException(e.toString());
    }
    catch (RemoteException e)
    {
      throw new ActionException(e.getMessage());
    } catch (IOException e) {
		throw new ActionException(e.getMessage());
	}

    // Reached only when processPayment returned without throwing. On the CCL path the result is
    // then always true; on the web service path it is whatever the service returned.
    String ret = xmlOutputter.formatOutputData(result);
    logger.debug("Return = " + ret);
    logger.debug("<< execute()");
    return ret;
  }


  private boolean processPayment(CMSClient cmsClient, Payment payment,
                                 Integer tsxId) throws CMSException, IOException
  {
    logger.debug(">> processPayment()");
    logger.info("processing payment");
    boolean result = false;

    // A remark that is already set, even an empty one, is kept. For example, with no remark and
    // tsxId 42, the remark becomes "Rq id=42", which is then sent as RT_CAREM or to the service.
    if (payment.getRemark() == null && tsxId != null)
      payment.setRemark("Rq id=" + tsxId.toString());

    // The flag is read from the configuration singleton on every call. A false value selects the
    // direct CCL write below.
    if (!ConfigurationProperties.getInstance().isWsActionPayment())
    {
      logger.info("calling CCL");

      // write the payment through the generic PAYMENT.WRITE command
      try
      {
        HashMap inParams = new HashMap();

        // BT_OHXACT is the only key left out when its value is null. Every other key is put in the
        // map even if its value is null.
        if (payment.getOhxact() != null)
          inParams.put("BT_OHXACT", payment.getOhxact());
        inParams.put("CS_ID", payment.getCsId());
        inParams.put("GLA_CASH", payment.getGlAccount());
        inParams.put("RT_CACHKAMT_PAY", cmsClient.convertToMoneyI(payment.getCachkamtPay()));
        inParams.put("PAYMENT_CURRENCY_ID", payment.getPaymentCurrencyId());
        inParams.put("PAYMENT_MODE", payment.getPaymentMode());
        inParams.put("RT_CACHKNUM", payment.getCachknum());
        inParams.put("TRANSX_CODE", payment.getTransxCode());
        inParams.put("RT_CACHKDATE", cmsClient.convertToDateTimeI(payment.getCachkDate()));
        inParams.put("RT_CARECDATE", cmsClient.convertToDateTimeI(payment.getCarecDate()));
        inParams.put("RT_CAREM", payment.getRemark());
        inParams.put("SYNCHRONOUS_MODE", Boolean.FALSE);

        // The commit runs only after the command succeeds, and result becomes true only after the
        // commit succeeds.
        cmsClient.executeCommand("PAYMENT.WRITE", inParams);
        cmsClient.commit();
        result = true;
      }
      catch (CMSException e)
      {
        // Any CMSException in the try block triggers a rollback before the exception is rethrown
        // for execute to wrap. This covers the money and date conversions as well as the write and
        // the commit. If the rollback itself throws, that exception replaces the original one.
        cmsClient.rollback();
        throw e;
      }
    }
    else
    {
      logger.info("calling web service");
      // No commit or rollback happens on this path; the service call alone decides the result.
      result = WSClient.getInstance().createPayment(payment);
    }

    logger.debug("<< processPayment()");
    return result;
  }

    /**
     * This action never reports itself as linked to a GMD request, so it has no link list to
     * return.
     */
    public boolean isActionGMDRelated()
    {
        return false;
    }

    public List getCmsGmdLink()
    {
        return null;
    }
}
