/*
 * Updates an existing customer from an XML customer request and returns the boolean outcome as
 * XML. The update runs through CMSClient.modifyCustomer or the WSClient singleton, chosen by the
 * customer-information switch in ConfigurationProperties, and any parse, CMS or transport failure
 * is rethrown as ActionException. No GMD link is produced.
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
import java.util.List;

import org.apache.log4j.Logger;

public class ModifyCustomerAction implements Action {

	private static final Logger logger = Logger.getLogger(ModifyCustomerAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
		
	public ModifyCustomerAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}
	
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		boolean result = false;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("modifying existing customer");
			if (!ConfigurationProperties.getInstance().isWsActionModificationCustomerInformation()) {
				logger.info("calling CCL");
				result = cmsClient.modifyCustomer(customer); 
			}
			else {
				logger.info("calling web service");
				result = WSClient.getInstance().modifyCustomer(customer);
			}
		}
		catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		}
		catch (CMSException e) {
			// toString() keeps the CMS exception class in the message, unlike the getMessage()
			// used elsewhere.
			throw new ActionException(e.toString());
		} 
		catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		}
		catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		
		// A false from the backend is reported in the reply rather than thrown.
		String ret = xmlOutputter.formatOutputData(result);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		return ret;
	}
	
	public List getCmsGmdLink() {
		return null;
	}

	public boolean isActionGMDRelated() {
		return false;
	}
}
