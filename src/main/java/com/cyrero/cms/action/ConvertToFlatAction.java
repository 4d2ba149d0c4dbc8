/*
 * Converts a customer to a flat subscriber in one of two ways, chosen by a configuration flag. One
 * path writes CUSTOMER_FLAT through the CCL client with the customer's CS_ID and commits. The
 * other path goes through the web-service client. The boolean outcome is formatted as XML, and
 * this action produces no link entries.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.common.Customer;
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

public class ConvertToFlatAction implements Action {

	/**
	 * The logger
	 */
	private static final Logger logger = Logger
			.getLogger(ConvertToFlatAction.class);

	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;

	public ConvertToFlatAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		this.xmlOutputter = new XMLOutputWriter();
	}

	/**
	 * {@inheritDoc}
	 */
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId)
			throws ActionException {
		logger.debug(">> execute()");
		String ret = null;
		boolean result = false;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("converting customer from large account to a flat subscriber");
			if (!ConfigurationProperties.getInstance().isWsActionConvertLAFlat()){
				logger.info("calling CCL");
				result = convertFromLAToFlat(cmsClient, customer);
			}
			else {	
				logger.info("calling web service");
				result = WSClient.getInstance().convertFromLAToFlat(customer);
			}
		} catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		} catch (CMSException e) {
			throw new ActionException(e.toString());
		} catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		} catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		ret = xmlOutputter.formatOutputData(result);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		return ret;
	}
	
	/**
	 * Returns true whenever it returns at all; failure is signalled only by the rethrown
	 * CMSException.
	 */
	private boolean convertFromLAToFlat(CMSClient cmsClient, Customer customer) throws CMSException{
		logger.debug(">> convertFromLAToFlat()");
		try {	
			logger.info("converting customer");
			HashMap inParams = new HashMap();
			// The customer id is the only input parameter; a customer without a csId puts null
			// under CS_ID.
			inParams.put("CS_ID", customer.getCsId());
			// The command and the commit share one try, so a failure in either one triggers the
			// rollback below.
			cmsClient.executeCommand("CUSTOMER_FLAT.WRITE",inParams);
			cmsClient.commit();
		} catch (CMSException e) {
			// Rolls back before rethrowing the original exception; if rollback itself throws, that
			// exception propagates instead.
			cmsClient.rollback();
			throw e;
		}
		logger.debug("<< convertFromLAToFlat()");
		return true;
	}
	/**
	 * {@inheritDoc}
	 */
	public List getCmsGmdLink() {
		// Together with isActionGMDRelated returning false, no link list is ever built for a
		// conversion.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isActionGMDRelated() {
		return false;
	}

}
