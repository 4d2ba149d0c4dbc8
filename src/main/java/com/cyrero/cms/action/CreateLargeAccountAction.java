/*
 * Creates a large account from an XML request and, when the request also carries contracts,
 * creates those contracts under the new customer ID, then formats both sets of IDs as the XML
 * reply. Each of the two steps goes either to the CMSClient or to the WSClient singleton,
 * according to its own ConfigurationProperties switch. The returned contract IDs are also turned
 * into CMSGMDRequest objects stored in cmsGmdLink, which a caller reads through getCmsGmdLink
 * after execute. Parser, CMS and transport failures are all rethrown as ActionException.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.common.Customer;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.common.CMSGMDRequest;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.WSClient;
import com.cyrero.cms.xml.XMLOutputWriter;
import com.cyrero.cms.xml.XMLParser;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CreateLargeAccountAction implements Action {

	private static final Logger logger = Logger.getLogger(CreateLargeAccountAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	
	/**
	 * CMSGMDRequest entries built from the last contract creation; reassigned only when that
	 * creation returned at least one ID, otherwise left as it was.
	 */
	private List cmsGmdLink = null;
	
	public CreateLargeAccountAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}

	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");		
		
		Long customerID = null;
		List coIds = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("creating new large account (without contract)");
			// Large account and contract creation have separate switches, so one request may mix
			// CCL and the web service.
			if (!ConfigurationProperties.getInstance().isWsActionCreationLA()) {
				logger.info("calling CCL");
				customerID = cmsClient.createLargeAccount(customer); 
			}
			else {
				logger.info("calling web service");
				customerID = WSClient.getInstance().createLargeAccount(customer); 
			}
			
			// The contract array's length is read directly, so the parsed customer is expected to
			// hold a non-null array; with zero contracts coIds stays null and the reply carries
			// only the customer ID.
			if (customer.getContracts().length != 0) {
				logger.info("creating contracts for customerID=" + customerID);
				// Both contract backends need the owning account, so the ID just returned is
				// copied onto the customer before either is called.
				customer.setCsId(customerID);
				
				if (!ConfigurationProperties.getInstance().isWsActionCreationContract()) {
					logger.info("calling CCL");
			
					coIds = cmsClient.createContractsAndServices(customer);
				}
				else {
					logger.info("calling web service");
					coIds = WSClient.getInstance().createContract(customer);
				}
				setCmsGmdLink(coIds);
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
		
		String ret = xmlOutputter.formatOutputDataForCustomer(customerID, coIds);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");

		return ret;
	}

	public List getCmsGmdLink() {
		return cmsGmdLink;
	}
	
	@SuppressWarnings("unchecked")
	private void setCmsGmdLink(List coIds) {
		logger.debug(">> setCmsGmdLink()");
		// Each ID is cast to Long, so the list must hold Long values; for example IDs 101 and 102
		// give two entries whose coId is 101 and 102, with no other field set here.
		if ((coIds != null) && (coIds.size() > 0)) {
			cmsGmdLink = new ArrayList();
			for (int i = 0; i < coIds.size(); i++) {
				CMSGMDRequest obj = new CMSGMDRequest();
				obj.setCoId((Long)coIds.get(i));
				
				cmsGmdLink.add(obj);
			}
		}
		logger.debug("<< setCmsGmdLink()");
	}
	
	public boolean isActionGMDRelated(){
		return true;
	}

}
