package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.common.OCC;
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
 * <p>Class managing the creation of an OCC by the application.</p>
 */
public class OCCAction implements Action
{
  private static final Logger logger = Logger.getLogger(OCCAction.class);

  private XMLParser xmlParser = null;
  private XMLOutputWriter xmlOutputter = null;

  /**
   * The parser is supplied by the caller, while each action builds its own output writer.
   */
  public OCCAction(XMLParser xmlParser)
  {
    this.xmlParser = xmlParser;
    this.xmlOutputter = new XMLOutputWriter();
  }

  /**
   * <p>Method executing the action by formatting and checking the parameters
   *    and by calling the corresponding CCL method.</p>
   * @param cmsClient - the CCL client
   * @param XMLRequest - the XML transaction structure
   * @param tsxId - the transaction Id
   * @return A String containing formatted output.
   * @throws ActionException
   */
  public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException
  {
    // Only the message text is kept when a failure is turned into an ActionException; the
    // underlying exception is not attached as the cause.
    logger.debug(">> execute()");
    boolean result = false;
    try
    {
      // Parse XML structure and extract parameters in OCC specific object
      OCC occ = xmlParser.parseOCC(XMLRequest);

      // Business transaction processing
      result = processOCC(cmsClient, occ, tsxId);
    }
    catch (XMLParserException e)
    {
      throw new ActionException(e.getMessage());
    }
    catch(CMSException e)
    {
      // toString rather than getMessage, so the reported text also carries the exception class
      // name.
      throw new ActionException(e.toString());
    }
    catch (RemoteException e)
    {
      throw new ActionException(e.getMessage());
    } catch (IOException e) {
		throw new ActionException(e.getMessage());
	}
    String ret = xmlOutputter.formatOutputData(result);
    logger.debug("Return = " + ret);
    logger.debug("<< execute()");
    return ret;
  }

  /**
   * <p>Method creating the OCC.</p>
   * @param cmsClient - the CCL client
   * @param occ - the OCC description.
   * @param tsxId - the transaction Id.
   * @return a boolean showing the result of the call to the CCL.
   * @throws CMSException
   */
  public boolean processOCC(CMSClient cmsClient, OCC occ, Integer tsxId)
      throws CMSException, IOException
  {
    logger.debug(">> processOCC()");
    logger.info("processing OCC");
    boolean result = false;

    // A default remark is set only when the request gave none and a transaction id exists, e.g.
    // tsxId 42 gives "Rq id=42". An existing remark is never overwritten, and a null tsxId leaves
    // the remark null.
    if (occ.getRemark() == null && tsxId != null)
      occ.setRemark("Rq id=" + tsxId.toString());

    // The configuration flag is read on every call and decides whether the CCL or the web service
    // creates the OCC.
    if (!ConfigurationProperties.getInstance().isWsActionCreationOcc())
    {
      logger.info("calling CCL");
      result = cmsClient.createOCC(occ);
    }
    else
    {
      logger.info("calling web service");
      result = WSClient.getInstance().createOCC(occ);
    }

    logger.debug("<< processOCC()");
    return result;
  }

    public boolean isActionGMDRelated()
    {
        return false;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public List getCmsGmdLink()
    {
        return null;
    }
}
