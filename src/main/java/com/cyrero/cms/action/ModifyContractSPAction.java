/*
 * Changes the product of one or more contracts from an XML contract request and returns the
 * backend's result map formatted as XML. The change goes to the CMSClient or the WSClient
 * singleton according to the contract-product switch; afterwards setCmsGmdLink records one
 * CMSGMDRequest per contract, carrying only the contract ID, for callers of getCmsGmdLink.
 * Contract IDs absent from the request are resolved through the CMSClient whichever backend made
 * the change. Failures, including a pending-state error, become ActionException.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.client.CMSPendingStateException;
import com.cyrero.ccl.common.Contract;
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
import java.util.Map;

import org.apache.log4j.Logger;

public class ModifyContractSPAction implements Action {

	private static final Logger logger = Logger.getLogger(ModifyContractSPAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	
	private List cmsGmdLink = null;
	
	public ModifyContractSPAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}

	@SuppressWarnings("unchecked")
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		Map result = null;
		try {
			Customer customer = xmlParser.parseCMSContract(XMLRequest);
			logger.info("Changing Contract Service package");
			logger.debug(customer.toString());
			if (!ConfigurationProperties.getInstance().isWsActionModificationContractProduct()) {
				logger.info("calling CCL");
				result = cmsClient.changeContractProduct(customer);
			}
			else {
				logger.info("calling web service");
				result = WSClient.getInstance().changeContractProduct(customer);
			}
			// Called only once the product change returned; a lookup failure here still fails the
			// whole call although the change was already made.
			setCmsGmdLink(cmsClient, customer);
		}
		catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		}
		catch (CMSException e) {
			throw new ActionException(e.toString());
		} 
		catch (CMSPendingStateException e) {
			throw new ActionException(e.getMessage());
		} 
		catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		}
		catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		
		String ret = xmlOutputter.formatOutputDataForContractProductChange(result);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		
		return ret;
	}
	
	public List getCmsGmdLink() {
		return cmsGmdLink;
	}
	
	@SuppressWarnings("unchecked")
	private void setCmsGmdLink(CMSClient cmsClient, Customer customer) throws CMSException {
		logger.debug(">> setCmsGmdLink()");
		if (customer != null) {
			Contract[] contracts = customer.getContracts();
			if (contracts != null && contracts.length > 0) {
				
				// Rebuilt on each call that has contracts; a null customer or empty contract array
				// leaves the earlier list in place.
				cmsGmdLink = new ArrayList();
				for (int i = 0; i < contracts.length; i++) {
					CMSGMDRequest obj = new CMSGMDRequest();
					Long coId = contracts[i].getCoId();
					// The request may identify a contract without its ID, in which case the ID is
					// fetched through the CMSClient.
					if (coId == null) {
						coId = cmsClient.getCoIdFromContractIdentifier(contracts[i]);
					}
					obj.setCoId(coId);					

					// No snCode is set for this action; for example contracts 10 and 11 give two
					// entries with coId 10 and 11.
					cmsGmdLink.add(obj);
				}
			}		
		}
		logger.debug("<< setCmsGmdLink()");
	}
	
	public boolean isActionGMDRelated(){
		return true;
	}


}
