/*
 * Handles a request to turn itemized billing on or off for a customer. It parses the XML into a
 * Customer and applies it only through the WSClient singleton, returning the boolean outcome
 * formatted as XML. There is no CMSClient path: with the web service flag off, the action always
 * fails with an ActionException.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.common.Customer;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.WSClient;
import com.cyrero.cms.xml.XMLOutputWriter;
import com.cyrero.cms.xml.XMLParser;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Class enabling or disabling itemized billing for a customer.</p>
 */
public class SetItemizeOnBillAction implements Action
{
  private static final Logger logger = Logger.getLogger(SetItemizeOnBillAction.class);

  private XMLParser xmlParser = null;
  private XMLOutputWriter xmlOutputter = null;


  public SetItemizeOnBillAction(XMLParser xmlParser)
  {
    this.xmlParser = xmlParser;
    this.xmlOutputter = new XMLOutputWriter();
  }

  /**
   * cmsClient and tsxId are accepted to fit the Action signature, but this action never uses them.
   */
  public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId)
      throws ActionException
  {
    logger.debug(">> execute()");
    boolean result = false;

    try
    {
      // Parse XML structure and extract parameters in customer specific object
      Customer customer = xmlParser.parseCustomer(XMLRequest);

      // Business action
      logger.info("setting itemize bill");
      // The request is parsed before the flag is checked, so a malformed request reports a parse
      // error even when the flag is off. The ActionException thrown in this branch matches none of
      // the catch clauses below, so it reaches the caller unchanged.
      if (!ConfigurationProperties.getInstance().isWsActionBillItemize())
      {
        logger.info("cannot call CCL for this action");
        throw new ActionException("This action cannot be called with the CCL." +
                " A web service should be set up.");
      }
      else
      {
        logger.info("calling web service");
        result = WSClient.getInstance().setItemizeOnBill(customer);
      }
    }
    catch (XMLParserException e)
    {
      throw new ActionException(e.getMessage());
    }
    catch (RemoteException e)
    {
      throw new ActionException(e.getMessage());
    } catch (IOException e) {
		throw new ActionException(e.getMessage());
	}

    // A false result from the service is still formatted and returned; it is not turned into an
    // exception.
    String ret = xmlOutputter.formatOutputData(result);
    logger.debug("Return = " + ret);
    logger.debug("<< execute()");
    return ret;
  }

    public boolean isActionGMDRelated()
    {
        return false;
    }

    public List getCmsGmdLink()
    {
        return null;
    }
}
