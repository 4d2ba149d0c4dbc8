/*
 * Parses a customer from the XML request and creates its contracts through either the CCL client
 * or the web-service client, as a configuration flag decides. The returned list of contract ids is
 * formatted as XML and also turned into one link entry per id for getCmsGmdLink.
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

public class CreateContractAction implements Action {

	/**
	 * The logger
	 */
	private static final Logger logger = Logger
			.getLogger(CreateContractAction.class);

	private XMLParser xmlParser = null;
	private XMLOutputWriter xmlOutputter = null;
	private List cmsGmdLink = null;

	public CreateContractAction(XMLParser xmlParser) {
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
		// Filled by whichever client is called, and expected to hold Long values because
		// setCmsGmdLink casts each element.
		List coIds = null;
		try {
			Customer customer = xmlParser.parseCustomer(XMLRequest);
			logger.info("creating new contract");
			if (!ConfigurationProperties.getInstance().isWsActionCreationContract()){
				logger.info("calling CCL");
				coIds = cmsClient.createContractsAndServices(customer);
			}
			else {	
				logger.info("calling web service");
				coIds = WSClient.getInstance().createContract(customer);
			}
			
			// Built from the returned ids, so no client lookup is needed here, unlike the status
			// and service-list actions.
			setCmsGmdLink(coIds);
		} catch (XMLParserException e) {
			throw new ActionException(e.getMessage());
		} catch (CMSException e) {
			throw new ActionException(e.toString());
		} catch (RemoteException e) {
			throw new ActionException(e.getMessage());
		} catch (IOException e) {
			throw new ActionException(e.getMessage());
		}
		ret = xmlOutputter.formatOutputDataForContracts(coIds);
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
	 * Example: ids [10, 11] give two entries with coIds 10 and 11. A null or empty list leaves the
	 * field untouched, so an earlier request's links can remain.
	 */
	private void setCmsGmdLink(List coIds){
		logger.debug(">> setCmsGmdLink()");
		if (coIds != null && coIds.size() > 0 ){
			this.cmsGmdLink = new ArrayList();
			for (int i=0; i<coIds.size(); i++ ) {
				CMSGMDRequest obj = new CMSGMDRequest();
				// A non-Long element throws ClassCastException, which is not converted to
				// ActionException.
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
