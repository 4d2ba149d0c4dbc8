/*
 * Changes contract information described by an XML contract request and returns the boolean
 * outcome as XML. The change goes to the CMSClient's changeContractInfos or to the WSClient
 * singleton according to the contract-information switch in ConfigurationProperties; parse, CMS
 * and transport errors become ActionException. No GMD link is built.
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

public class ModifyContractAction implements Action {

	private static final Logger logger = Logger.getLogger(ModifyContractAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
		
	public ModifyContractAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}
	
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		boolean result = false;
		try {
			Customer customer = xmlParser.parseCMSContract(XMLRequest);
			logger.info("Changing Contract Information");
			// Writes the whole parsed request at debug level, so its toString() output reaches the
			// log whenever debug is enabled.
			logger.debug(customer.toString());
			if (!ConfigurationProperties.getInstance().isWsActionModificationContractInformation()) {
				logger.info("calling CCL");
				result = cmsClient.changeContractInfos(customer);
			}
			else {
				logger.info("calling web service");
				result =  WSClient.getInstance().modifyContract(customer);
			}
		}
		catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		}
		catch (CMSException e) {
			// toString() keeps the CMS exception class in the message, unlike the getMessage()
			// used by the other catches.
			throw new ActionException(e.toString());
		} 
		catch (RemoteException e) {
			// Ordered before IOException, which RemoteException extends.
			throw new ActionException(e.getMessage());
		}
		catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		
		// A false answer from the backend is reported in the reply, not thrown; only exceptions
		// skip this formatting.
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
