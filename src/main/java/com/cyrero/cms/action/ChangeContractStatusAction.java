/*
 * Parses a customer from the XML request and asks either the CCL client or the web-service client,
 * chosen by a configuration flag, to change the status of its contracts. The boolean outcome is
 * returned formatted as XML. After the call it records one link entry per contract for
 * getCmsGmdLink. Each entry holds only the contract id, with no service code set.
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

import org.apache.log4j.Logger;

public class ChangeContractStatusAction implements Action {

	/**
	 * The logger
	 */
	private static final Logger logger = Logger
			.getLogger(ChangeContractStatusAction.class);

	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	/**
	 * Replaced on each execute whose customer has contracts; otherwise it keeps whatever an
	 * earlier request left, or null.
	 */
	private List cmsGmdLink = null;

	public ChangeContractStatusAction(XMLParser xmlParser) {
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
			logger.info("changing contract status");
			logger.debug(customer.toString());
			if (!ConfigurationProperties.getInstance().isWsActionContractChangeStatus()){
				logger.info("calling CCL");
				result = cmsClient.changeContractStatus(customer);
			}
			else {	
				logger.info("calling web service");
				result = WSClient.getInstance().changeContractStatus(customer);
			}

			// Runs only after the status change succeeds. Contracts lacking a coId are resolved
			// through the client, which may throw CMSException and turn an already completed
			// change into an ActionException.
			setCmsGmdLink(cmsClient, customer);
		} catch (XMLParserException e) {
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
		// Exceptions never reach this line, so result is false only when the called client itself
		// returned false.
		ret = xmlOutputter.formatOutputData(result);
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
	 * Example: two contracts where the second lacks a coId give two entries, and the second entry
	 * carries the id found by getCoIdFromContractIdentifier.
	 */
	private void setCmsGmdLink(CMSClient cmsClient, Customer customer) throws CMSException{
		logger.debug(">> setCmsGmdLink()");
		if (customer != null ) {
			Contract[] contracts = customer.getContracts();
			if (contracts != null && contracts.length > 0){
				this.cmsGmdLink = new ArrayList();
				for (int i=0; i<contracts.length; i++ ){
					CMSGMDRequest obj = new CMSGMDRequest();
					Long coId = contracts[i].getCoId();
					if (coId == null)
						coId = cmsClient.getCoIdFromContractIdentifier(contracts[i]);
					obj.setCoId(coId);
					this.cmsGmdLink.add(obj);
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
