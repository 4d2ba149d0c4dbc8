/*
 * Parses a customer from the XML request and adds the services listed on its contracts, through
 * either the CCL client or the web-service client as a configuration flag decides. It then records
 * one link entry per contract and service code for getCmsGmdLink. When the customer carries an
 * OCC, it hands that OCC to OCCAction.processOCC. The reply XML combines the add result map with
 * the OCC outcome.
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

public class AddServiceListAction implements Action {

	/**
	 * The logger
	 */
	private static final Logger logger = Logger
			.getLogger(AddServiceListAction.class);

	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	/**
	 * Rebuilt only when the customer has contracts, and set to null if any contract lacks
	 * services; otherwise it keeps the value left by an earlier request.
	 */
	private List cmsGmdLink = null;

	public AddServiceListAction(XMLParser xmlParser) {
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
		Map result = null;
		// Left null when the customer has no OCC, and handed to the output writer as null.
		Boolean occResult = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);

			logger.info("adding services");
			if (!ConfigurationProperties.getInstance().isWsActionServicesListCreate()){
				logger.info("calling CCL");
				result = cmsClient.addServiceList(customer);
			}	
			else {
				logger.info("calling web service");
				result = WSClient.getInstance().addServiceList(customer);
			}

			// Runs after the add, so links are recorded only when the add itself did not throw.
			setCmsGmdLink(cmsClient, customer);

			if (customer.getOcc() != null){
				logger.info("adding OCC");
				// Given a null parser, since only processOCC is called here and it receives the
				// already-parsed OCC.
				OCCAction occAction = new OCCAction(null);
				occResult = new Boolean (occAction.processOCC(cmsClient, customer.getOcc(), tsxId));
			}
			
		} catch (XMLParserException e) {
			// Each failure becomes an ActionException carrying text only; the cause and its stack
			// trace are dropped.
			throw new ActionException(e.getMessage());
		} catch (CMSException e) {
			throw new ActionException(e.toString());
		} catch (CMSPendingStateException e) {
			throw new ActionException(e.getMessage());
		} catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		} catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		ret = xmlOutputter.formatOutputDataForServices(result, occResult);
		logger.debug("Return = " + ret);
		logger.debug("<< execute()");
		return ret;
	}
	/**
	 * {@inheritDoc}
	 */
	public List getCmsGmdLink() {
		return this.cmsGmdLink;
	}
	
	/**
	 * Example: two contracts with 2 and 3 services give 5 entries, ordered by contract and then by
	 * service. A contract without a coId has it looked up through the client, which can throw
	 * CMSException.
	 */
	private void setCmsGmdLink(CMSClient cmsClient, Customer customer) throws CMSException{
		logger.debug(">> setCmsGmdLink()");
		if (customer != null ) {
			Contract[] contracts = customer.getContracts();
			if (contracts != null && contracts.length > 0){
				this.cmsGmdLink = new ArrayList();
				for (int i=0; i<contracts.length; i++ ){
					Long coId = contracts[i].getCoId();
					if (coId == null)
						coId = cmsClient.getCoIdFromContractIdentifier(contracts[i]);
					
					Service[] services = contracts[i].getServices();
					// A single contract with no services discards all entries built so far and
					// ends the loop, so the whole request reports null links.
					if (services == null) {
						this.cmsGmdLink = null;
						logger.error("Could not find services for contract"+"="+coId.toString());
						break;
					}
					for(int j=0; j<services.length; j++ ){
						CMSGMDRequest obj = new CMSGMDRequest();
						obj.setCoId(coId);
						obj.setSnCode(services[j].getSnCode());
						this.cmsGmdLink.add(obj);
					}
				}
			}
		}
		logger.debug("<< setCmsGmdLink()");
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isActionGMDRelated() {
		return true;
	}

}
