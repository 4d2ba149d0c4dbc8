/*
 * Moves one customer from a source family to a target family, as read from an XML modification
 * request, and answers with a boolean formatted as XML. With the family-move web-service switch
 * off, processFamilyMove sends the FAMILY_MEMBER.MOVE command through the CMSClient and commits it
 * itself, rolling back on failure; with it on, the WSClient singleton performs the move and its
 * boolean is used. Errors surface as ActionException, and the action produces no GMD link.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.cms.action.exception.ActionException;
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

public class FamilyMoveAction implements Action {
	
	private static final Logger logger = Logger.getLogger(FamilyMoveAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
		
	public FamilyMoveAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}
	
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		boolean result = false;
		try {
			CustomerModification customer = xmlParser.parseCustomerModification(XMLRequest);
			logger.info("Moving family");
			if (!ConfigurationProperties.getInstance().isWsActionFamilyMoveMember()) {
				logger.info("calling CCL");
				result = processFamilyMove(cmsClient, customer);
			}
			else {
				logger.info("calling web service");
				result =  WSClient.getInstance().familyMove(customer);
			}
		}
		catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		}
		catch (CMSException e) {
			throw new ActionException(e.toString());
		} 
		catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		}
		catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		
		// On the CCL path this value is always true, because processFamilyMove either returns true
		// or throws.
		String ret = xmlOutputter.formatOutputData(result);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		return ret; 
	}
			
	/**
	 * Moves the customer from the source family to the target family
	 * through the FAMILY_MEMBER.MOVE command, rolling back on failure.
	 * 
	 * @param cmsClient client CMS
	 * @param customer customer object
	 * @return true when the move was committed
	 * @throws CMSException
	 */
	private boolean processFamilyMove(CMSClient cmsClient, CustomerModification customer) throws CMSException {
		logger.debug(">> processFamilyMove()");	

		logger.info("processing moving");
		
		try {
			// The command takes a list of member maps even for a single member, so the one CS_ID
			// map is wrapped in a one-element array under LIST_OF_MEMBERS.
			HashMap inParams = new HashMap();
			HashMap members = new HashMap();
			members.put("CS_ID",customer.getCsId());
			inParams.put("LIST_OF_MEMBERS",new HashMap[] { members });
			inParams.put("SOURCE_FAMILY_ID",customer.getSourceFamilyId());
			inParams.put("TARGET_FAMILY_ID",customer.getTargetFamilyId());
			cmsClient.executeCommand("FAMILY_MEMBER.MOVE", inParams);
			// The action commits on its own here, so the move is persisted before execute formats
			// the reply.
			cmsClient.commit();
		}
		catch (CMSException e) {
			// Only a CMSException triggers the rollback; it is rethrown unchanged so execute
			// reports it through its CMSException catch.
			cmsClient.rollback();
			throw e;
		}
		logger.debug("<< processFamilyMove()");

		// Reached only when both the command and the commit succeeded.
		return true;
	}

	public List getCmsGmdLink() {
		return null;
	}

	public boolean isActionGMDRelated() {
		return false;
	}
}
