/*
 * Declares the remote operations of the CMS web service port as a java.rmi.Remote interface, each
 * taking one request object (a Customer, OCC, Payment or CustomerModification) and possibly
 * throwing RemoteException. CmsManagerProxy implements it by forwarding every call to a stub
 * obtained from CmsManagerServiceLocator, so callers can code against this interface whether they
 * hold the proxy or the raw stub.
 */
package com.cyrero.cms.ws.stub;

public interface CmsManager extends java.rmi.Remote {
	/**
	 * changeContractProduct, addServiceList, createContract and delServiceList return arrays of
	 * output objects, and createTickler returns a single one.
	 */
	public com.cyrero.cms.ws.common.ChangeContractProductOut[] changeContractProduct(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean convertFromLAToFlat(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	/**
	 * createCustomer and createLargeAccount return a long instead of a boolean like the other
	 * single-object operations.
	 */
	public long createCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public long createLargeAccount(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean createOCC(com.cyrero.ccl.common.OCC occ) throws java.rmi.RemoteException;
	public boolean createPayment(com.cyrero.cms.common.Payment payment) throws java.rmi.RemoteException;
	public boolean familyMove(com.cyrero.ccl.common.CustomerModification customerModification) throws java.rmi.RemoteException;
	public boolean modifyContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean modifyCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean modifyServiceParameters(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean setItemizeOnBill(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public boolean changeContractStatus(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public com.cyrero.cms.ws.common.AddServiceListOut[] addServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public com.cyrero.cms.ws.common.CreateContractOut[] createContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public com.cyrero.cms.ws.common.CreateTicklerOut createTickler(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
	public com.cyrero.cms.ws.common.DelServiceListOut[] delServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException;
}
