/*
 * Creates ticklers for the customer described by an XML request and returns their IDs formatted as
 * XML. The creation goes to the CMSClient or to the WSClient singleton according to the tickler
 * switch in ConfigurationProperties, and any parse, CMS or transport error is rethrown as
 * ActionException. The action takes no part in GMD linking: getCmsGmdLink gives null and
 * isActionGMDRelated gives false.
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

public class CreateTicklerAction implements Action {

	private static final Logger logger = Logger.getLogger(CreateTicklerAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	
		
	public CreateTicklerAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}
		
	@SuppressWarnings("unchecked")
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		List tkIds = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("creating new tickler");
			if (!ConfigurationProperties.getInstance().isWsActionCreationTickler()) {
				logger.info("calling CCL");
			
				// Whichever backend runs, its list of tickler IDs is passed unchanged to
				// formatOutputDataForTicklers.
				tkIds = cmsClient.createTickler(customer);
			}
			else {
				logger.info("calling web service");
				tkIds = WSClient.getInstance().createTickler(customer);
			}
		}
		catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		}
		catch (CMSException e) {
			// toString() is used here so the CMS exception class appears in the message along with
			// its text.
			throw new ActionException(e.toString());
		} 
		catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		}
		catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		
		String ret = xmlOutputter.formatOutputDataForTicklers(tkIds);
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
