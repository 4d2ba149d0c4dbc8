/*
 * Modifies service parameters on the contracts given in an XML customer request and returns the
 * boolean outcome as XML. The change goes to the CMSClient or the WSClient singleton according to
 * the service-parameters switch; afterwards setCmsGmdLink builds one CMSGMDRequest per contract
 * and service pair, read later through getCmsGmdLink. Contract IDs missing from the request are
 * resolved through the CMSClient whichever backend made the change. All failures, including a
 * pending-state error, become ActionException.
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

import org.apache.log4j.Logger;

public class ModifyServiceParameterAction implements Action {

	private static final Logger logger = Logger.getLogger(ModifyServiceParameterAction.class);
	
	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	
	private List cmsGmdLink = null;
	
	public ModifyServiceParameterAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		xmlOutputter = new XMLOutputWriter();
	}

	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");		
				
		boolean result = false;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("modifying existing service parameters");
			if (!ConfigurationProperties.getInstance().isWsActionModificationServiceParameters()) {
				logger.info("calling CCL");
				result = cmsClient.modifyServiceParameterList(customer);
			}
			else {
				logger.info("calling web service");
				result = WSClient.getInstance().modifyServiceParameters(customer);
			}
			// Runs even when the backend returned false, since the result is not checked first; a
			// lookup failure here turns the call into an ActionException.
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
		
		String ret = xmlOutputter.formatOutputData(result);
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

				// A fresh list is built on each call that has contracts; with a null customer or
				// no contracts the list from an earlier call stays in place.
				cmsGmdLink = new ArrayList();
				for (int i = 0; i < contracts.length; i++) {
					Long coId = contracts[i].getCoId();
					if (coId == null) {
						// A contract named without its ID gets the ID through the CMSClient.
						coId = cmsClient.getCoIdFromContractIdentifier(contracts[i]);
					}
					Service[] services = contracts[i].getServices();
					if (services == null) {
						// A contract without services discards all entries built so far and stops
						// the loop, so getCmsGmdLink then returns null.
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
