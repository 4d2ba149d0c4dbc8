/*
 * Implements CMSClient with no backend behind it. Each operation either does nothing or only
 * writes entry and exit debug lines, then returns a fixed result: null for objects, false for
 * booleans, nothing for void. Apart from the static logger it holds no state, so calls can come in
 * any order and nothing done by one call is seen by a later one. The constructor logs at info
 * level that it is meant for a test environment only.
 */
package com.cyrero.ccl.client;

import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Money;
import com.cyrero.ccl.common.OCC;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CMSClientTestImpl implements CMSClient {
	/**
	 * Shared log4j logger; the >> and << prefixes mark where a method is entered and left.
	 */
	private static final Logger logger = Logger.getLogger(CMSClientTestImpl.class);
	
	public CMSClientTestImpl() {
		logger.info(">> CMSClientTestImpl() (TEST ENVIRONMENT ONLY)");
	}

	public void ping() {
		logger.debug(">> ping()");
		logger.debug("<< ping()");		
	}
	
	public void connect() throws CMSException {
		logger.debug(">> connect()");
		logger.debug("<< connect()");
	}
	
	public void disconnect() {
		logger.debug(">> disconnect()");
		logger.debug("<< disconnect()");
	}
	
	/**
	 * Reports false even after connect(), because connect() records nothing, so a caller that
	 * checks the connection would treat this client as disconnected.
	 */
	public boolean isConnectionOk() {
		return false;
	}
	
	/**
	 * All three converters return null for any argument, so parameters built from them carry null
	 * values.
	 */
	public Object convertToMoneyI (Money aMoney) {
		return null;
	}
	
	public Object convertToDateI (Calendar aDate) {
		return null;
	}
	
	public Object convertToDateTimeI (Calendar aDate) {
		return null;
	}
	
	/**
	 * Only the command name is logged; params are ignored, and the null result carries no reply
	 * keys for the caller to read.
	 */
	public HashMap executeCommand(String command, HashMap params) throws CMSException {
		logger.debug(">> executeCommand() : string="+command);
		
		logger.debug("<< executeCommand()");
		return null;
	}
	
	public void commit() throws CMSException{
		logger.debug(">> commit()");
		logger.debug("<< commit()");
	}
	
	public void rollback() throws CMSException{
		logger.debug(">> rollback()");
		logger.debug("<< rollback()");
	}
	
	/**
	 * setAutoCommit and changeSession neither log nor throw, so configuring the session has no
	 * observable effect.
	 */
	public void setAutoCommit (boolean isAutoCommitOn) {
		return;
	}

	public void changeSession (String businessId) throws CMSException {
		return;
	}

	/**
	 * The create methods return null instead of a generated id or list, whatever the customer data
	 * holds.
	 */
	public Long createCustomer(Customer aCustomer) throws CMSException {
		logger.debug(">> createCustomer()");
		logger.debug("<< createCustomer()");
		return null;
	}
	
	public Long createLargeAccount(Customer aCustomer) throws CMSException {
		logger.debug(">> createLargeAccount()");
		logger.debug("<< createLargeAccount()");
		return null;
	}
	
	public Long createContractAndServices(Customer aCustomer) throws CMSException {
		logger.debug(">> createContractAndServices()");
		logger.debug("<< createContractAndServices()");
		return null;
	}
	
	public List createContractsAndServices(Customer aCustomer) throws CMSException {
		logger.debug(">> createContractsAndServices()");
		logger.debug("<< createContractsAndServices()");
		return null;
	}
	
	public Map addServiceList(Customer aCustomer) throws CMSException, CMSPendingStateException{
		logger.debug(">> addServiceList()");
		logger.debug("<< addServiceList()");
		return null;
	}
	
	public Map deleteServiceList (Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> deleteServiceList()");
		logger.debug("<< deleteServiceList()");
		return null;
	}
	
	/**
	 * The boolean change and modify methods report false for every input, and the Map-returning
	 * ones return null.
	 */
	public boolean changeContractStatus(Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> changeContractStatus()");
		logger.debug("<< changeContractStatus()");
		return false;
	}
	
	public void changeDirectoryNumber(Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> changeDirectoryNumber()");
		logger.debug("<< changeDirectoryNumber()");
	}

	public void changeCustomerAddress(Customer aCustomer) throws CMSException {
		logger.debug(">> changeCustomerAddress()");
		logger.debug("<< changeCustomerAddress()");
	}

	public Long changeContractOwner(Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> changeContractOwner()");
		logger.debug("<< changeContractOwner()");
		return null;
	}

	public void changeContractInstallationAddress(Customer aCustomer) throws CMSException {
		logger.debug(">> changeContractInstallationAddress()");
		logger.debug("<< changeContractInstallationAddress()");
	}

	public void changeContractServicePackage(Customer aCustomer) throws CMSException {
		logger.debug(">> changeContractServicePackage()");
		logger.debug("<< changeContractServicePackage()");
	}

	public boolean modifyCustomer(Customer aCustomer) throws CMSException {
		logger.debug(">> modifyCustomer()");
		logger.debug("<< modifyCustomer()");
		return false;
	}
	
	public List createTickler(Customer aCustomer) throws CMSException {
		logger.debug(">> createTickler()");
		logger.debug("<< createTickler()");
		return null;
	}
	
	public boolean changeContractInfos(Customer aCustomer) throws CMSException {
		logger.debug(">> changeContractInfos()");
		logger.debug("<< changeContractInfos()");
		return false;
	}

	public boolean createOCC(OCC aOCC) throws CMSException {
		logger.debug(">> createOCC()");
		logger.debug("<< createOCC()");
		return false;
	}
	
	public boolean modifyServiceParameterList (Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> modifyServiceParameterList()");
		logger.debug("<< modifyServiceParameterList()");
		return false;
	}
	
	public Map changeContractProduct (Customer aCustomer) throws CMSException, CMSPendingStateException {
		logger.debug(">> changeContractProduct()");
		logger.debug("<< changeContractProduct()");
		return null;
	}
	
	/**
	 * No lookup is done; every contract maps to a null id.
	 */
	public Long getCoIdFromContractIdentifier (Contract aContract) throws CMSException {
		logger.debug(">> getCoIdFromContractIdentifier()");
		logger.debug("<< getCoIdFromContractIdentifier()");
		return null;
	}
}
