/*
 * Creates a customer from the XML request and, when the request also lists contracts, creates them
 * under the new customer id. Customer creation and contract creation each pick the CCL client or
 * the web-service client from their own configuration flag, so the two steps can take different
 * paths. The reply XML carries the customer id and any contract ids. Only the contract ids feed
 * getCmsGmdLink.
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

public class CreateCustomerAction implements Action {

	/** The logger */
	private static final Logger logger = Logger.getLogger(CreateCustomerAction.class);

	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	private List cmsGmdLink = null;

	public CreateCustomerAction(XMLParser xmlParser) {
		this.xmlParser = xmlParser;
		this.xmlOutputter = new XMLOutputWriter();

	}
    
    
	/**
	 * {@inheritDoc}
	 */
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxId) throws ActionException {
		logger.debug(">> execute()");
		String ret = null;
		Long customerID = null;
    	// Stays null when the request has no contracts, and is passed to the output writer that
    	// way.
    	List coIds = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("creating new customer (without contract)");
			if (!ConfigurationProperties.getInstance().isWsActionCreationCustomer()){
				logger.info("calling CCL");
				customerID = cmsClient.createCustomer(customer);
			}
			else {	
				logger.info("calling web service");
				customerID = WSClient.getInstance().createCustomer(customer);
			}
				
			// Needs a non-null contracts array; an empty one skips contract creation. If the
			// customer was created but contract creation then fails, the failure leaves as
			// ActionException and the new customer id is not returned.
			if (customer.getContracts().length != 0){
				logger.info("creating contracts for customerID="+customerID);
				// The new id is stored on the parsed customer so that the contract call ties the
				// contracts to the customer just created.
				customer.setCsId(customerID);
				
				if (!ConfigurationProperties.getInstance().isWsActionCreationContract()){
					logger.info("calling CCL");
					coIds = cmsClient.createContractsAndServices(customer);
				}
				else {	
					logger.info("calling web service");
					coIds = WSClient.getInstance().createContract(customer);
				}
				setCmsGmdLink(coIds);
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
		ret = xmlOutputter.formatOutputDataForCustomer(customerID, coIds);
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
	 * Same rule as in CreateContractAction: one entry per id, and a null or empty list leaves the
	 * field as it was.
	 */
	private void setCmsGmdLink(List coIds){
		logger.debug(">> setCmsGmdLink()");
		if (coIds != null && coIds.size() > 0 ){
			this.cmsGmdLink = new ArrayList();
			for (int i=0; i<coIds.size(); i++ ) {
				CMSGMDRequest obj = new CMSGMDRequest();
				obj.setCoId((Long)coIds.get(i));
				this.cmsGmdLink.add(obj);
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
