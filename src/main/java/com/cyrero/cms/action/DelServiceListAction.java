/*
 * Deletes a list of services from the contracts named in an XML request and returns the backend's
 * result map as XML. The deletion goes to the CMSClient or the WSClient singleton according to the
 * services-list-delete switch; afterwards setCmsGmdLink walks the same parsed contracts and builds
 * one CMSGMDRequest per contract and service, which callers read through getCmsGmdLink. Contract
 * IDs missing from the request are looked up through the CMSClient even when the web service did
 * the deletion. Every failure, including a pending-state error, ends as ActionException.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.client.CMSPendingStateException;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Service;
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

public class DelServiceListAction implements Action {

	private static final Logger logger = Logger.getLogger(DelServiceListAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	
	private List cmsGmdLink = null;
	
	public DelServiceListAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}
	

	@SuppressWarnings("unchecked")
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		
		Map result = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("deleting services list");
			if (!ConfigurationProperties.getInstance().isWsActionServicesListDelete()) {
				logger.info("calling CCL");
			
				result = cmsClient.deleteServiceList(customer); 
			}
			else {
				logger.info("calling web service");
				result = WSClient.getInstance().delServiceList(customer);
			}
			
			// Runs only after the deletion returned; a CMSException from a contract ID lookup here
			// still turns the whole call into an ActionException although the deletion has already
			// happened.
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
		
		String ret = xmlOutputter.formatOutputDataForServices(result, null);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		
		return ret;
	}

	public List getCmsGmdLink() {
		return cmsGmdLink;
	}
	
	@SuppressWarnings("unchecked")
	private void setCmsGmdLink(CMSClient cmsClient, Customer customer ) throws CMSException {
		logger.debug(">> setCmsGmdLink()");
		if (customer != null) {
			Contract[] contracts = customer.getContracts();
			if (contracts != null && contracts.length > 0) {

				// A fresh list is built on each call that has contracts; with a null customer or
				// no contracts the list from an earlier call stays in place.
				cmsGmdLink = new ArrayList();
				for (int i = 0; i < contracts.length; i++) {
					Long coId = contracts[i].getCoId();
					// A request may identify a contract without giving its ID, so the ID is
					// resolved through the CMSClient.
					if (coId == null) {
						coId = cmsClient.getCoIdFromContractIdentifier(contracts[i]);
					}
					Service[] services = contracts[i].getServices();
					// A contract without services discards every entry built so far and stops the
					// loop, so getCmsGmdLink then returns null.
					if (services == null) {
						cmsGmdLink = null;
						logger.error("Could not find services for contract=" + coId.toString());
						break;
					}
					// Example: contract 10 with services of snCode 1 and 2 and contract 11 with
					// snCode 3 yield three entries, (10,1), (10,2) and (11,3).
					for (int j = 0; j < services.length; j++) {
						CMSGMDRequest obj = new CMSGMDRequest();
						obj.setCoId(coId);
						obj.setSnCode(services[j].getSnCode());

						cmsGmdLink.add(obj);
					}
				}
			}
		}
		logger.debug("<< setCmsGmdLink()");
	}
	
	public boolean isActionGMDRelated(){
		return true;
	}

}
