/*
 * Checks that the CMS answers. It pings through the CMSClient, runs a WELCOMEPROCS.READ command
 * with no parameters, and commits. If any of these steps throws a CMSException, the transaction is
 * rolled back and the caller receives an ActionException.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.cms.action.exception.ActionException;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>Dummy class checking whether the CMS is up.</p>
 */
public class WelcomeAction implements Action
{
  private static final Logger logger = Logger.getLogger(WelcomeAction.class);

  public WelcomeAction()
  {
  }

  public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId)
      throws ActionException
  {
    logger.debug(">> execute()");
    try
    {
      // Business action
      ProcessWelcome(cmsClient);
    }
    catch (CMSException e)
    {
      throw new ActionException(e.toString());
    }
    logger.debug("<< execute()");
    // Success is signalled by an empty string, not by output from XMLOutputWriter as in the other
    // actions.
    return "";
  }

  private void ProcessWelcome(CMSClient cmsClient) throws CMSException
  {
    logger.debug(">> ProcessWelcome()");
  
    try
    {
	    // to test the connection
	    cmsClient.ping();
	    
	    // execute any transaction
	    HashMap inParams = new HashMap();
	    // The command result is discarded; only whether the call throws matters.
	    cmsClient.executeCommand("WELCOMEPROCS.READ", inParams);
	    cmsClient.commit();
   }
   catch (CMSException e)
   {
     cmsClient.rollback();
     throw e;
   }

    logger.debug("<< ProcessWelcome()");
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
