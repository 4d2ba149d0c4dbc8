/*
 * Declares what the actions need from the CMS. It covers connection handling (ping, connect,
 * disconnect), a session switch by business id, and a generic command call with commit and
 * rollback. It also converts Money and Calendar into CMS-side objects and offers business
 * operations that each take a Customer, an OCC or a Contract.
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

/**
 * Client of the CMS: one connection, its session and the business calls the actions make.
 */
public interface CMSClient {
	public void ping();
	public void connect() throws CMSException;
	public void disconnect();
	public void changeSession(String businessId) throws CMSException;
	/**
	 * Raw HashMap in and out, without type parameters, so callers cast each value they read.
	 */
	public HashMap executeCommand(String command, HashMap params) throws CMSException;
	public void commit() throws CMSException;
	public void rollback() throws CMSException;
	/**
	 * Returns Object, so the caller casts the result to the CMS-side type it expects.
	 */
	public Object convertToMoneyI(Money aMoney);
	public Object convertToDateTimeI(Calendar aDate);
	public Long createCustomer(Customer aCustomer) throws CMSException;
	public Long createLargeAccount(Customer aCustomer) throws CMSException;
	public List createContractsAndServices(Customer aCustomer) throws CMSException;
	/**
	 * CMSPendingStateException is not a subclass of CMSException, so callers must catch both.
	 */
	public Map addServiceList(Customer aCustomer) throws CMSException, CMSPendingStateException;
	public Map deleteServiceList(Customer aCustomer) throws CMSException, CMSPendingStateException;
	public Map changeContractProduct(Customer aCustomer) throws CMSException, CMSPendingStateException;
	public boolean changeContractStatus(Customer aCustomer) throws CMSException, CMSPendingStateException;
	public boolean changeContractInfos(Customer aCustomer) throws CMSException;
	public boolean modifyCustomer(Customer aCustomer) throws CMSException;
	public boolean modifyServiceParameterList(Customer aCustomer) throws CMSException, CMSPendingStateException;
	public List createTickler(Customer aCustomer) throws CMSException;
	public boolean createOCC(OCC aOCC) throws CMSException;
	public Long getCoIdFromContractIdentifier(Contract aContract) throws CMSException;
}
