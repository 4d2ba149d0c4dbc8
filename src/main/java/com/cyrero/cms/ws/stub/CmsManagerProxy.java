/*
 * Wraps a CmsManager stub from CmsManagerServiceLocator and forwards every interface call to it
 * unchanged, while letting callers set or read the service endpoint address. Both constructors run
 * _initCmsManagerProxy. When an endpoint was given, it overrides the stub's address property;
 * otherwise the stub's default address is copied into _endpoint. Each forwarding method and
 * getCmsManager retries initialisation while the stub is still null, so a lookup that failed at
 * construction can succeed on a later call. The stub and the endpoint string are the only state
 * the methods share.
 */
package com.cyrero.cms.ws.stub;

public class CmsManagerProxy implements com.cyrero.cms.ws.stub.CmsManager {
  /**
   * Endpoint address; null until a constructor or setEndpoint supplies it or initialisation copies
   * the stub's default.
   */
  private String _endpoint = null;
  /**
   * Stub every call is forwarded to; stays null while the locator lookup fails.
   */
  private com.cyrero.cms.ws.stub.CmsManager cmsManager = null;
  
  public CmsManagerProxy() {
    _initCmsManagerProxy();
  }
  
  public CmsManagerProxy(String endpoint) {
    _endpoint = endpoint;
    _initCmsManagerProxy();
  }
  
  /**
   * Gets a fresh stub from a new locator, then syncs the endpoint one way. A non-null _endpoint is
   * pushed into the stub's javax.xml.rpc.service.endpoint.address property, and a null _endpoint
   * is filled from that property.
   */
  private void _initCmsManagerProxy() {
    // A ServiceException from the locator is swallowed, leaving cmsManager null for the next call
    // to retry.
    try {
      cmsManager = (new com.cyrero.cms.ws.stub.CmsManagerServiceLocator()).getCmsManager();
      if (cmsManager != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)cmsManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)cmsManager)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * The address is stored even while the stub is null; a later _initCmsManagerProxy then applies
   * it, because _endpoint is no longer null.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (cmsManager != null)
      ((javax.xml.rpc.Stub)cmsManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Returns null if initialisation fails again.
   */
  public com.cyrero.cms.ws.stub.CmsManager getCmsManager() {
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager;
  }
  
  /**
   * Each operation lazily builds the stub, then passes the argument through and returns the remote
   * result. If the stub is still null after the retry, the dereference below raises
   * NullPointerException, not RemoteException.
   */
  public com.cyrero.cms.ws.common.ChangeContractProductOut[] changeContractProduct(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.changeContractProduct(customer);
  }
  
  public boolean convertFromLAToFlat(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.convertFromLAToFlat(customer);
  }
  
  public long createCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createCustomer(customer);
  }
  
  public long createLargeAccount(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createLargeAccount(customer);
  }
  
  public boolean createOCC(com.cyrero.ccl.common.OCC occ) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createOCC(occ);
  }
  
  public boolean createPayment(com.cyrero.cms.common.Payment payment) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createPayment(payment);
  }
  
  public boolean familyMove(com.cyrero.ccl.common.CustomerModification customerModification) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.familyMove(customerModification);
  }
  
  public boolean modifyContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.modifyContract(customer);
  }
  
  public boolean modifyCustomer(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.modifyCustomer(customer);
  }
  
  public boolean modifyServiceParameters(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.modifyServiceParameters(customer);
  }
  
  public boolean setItemizeOnBill(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.setItemizeOnBill(customer);
  }
  
  public boolean changeContractStatus(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.changeContractStatus(customer);
  }
  
  public com.cyrero.cms.ws.common.AddServiceListOut[] addServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.addServiceList(customer);
  }
  
  public com.cyrero.cms.ws.common.CreateContractOut[] createContract(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createContract(customer);
  }
  
  public com.cyrero.cms.ws.common.CreateTicklerOut createTickler(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.createTickler(customer);
  }
  
  public com.cyrero.cms.ws.common.DelServiceListOut[] delServiceList(com.cyrero.ccl.common.Customer customer) throws java.rmi.RemoteException{
    if (cmsManager == null)
      _initCmsManagerProxy();
    return cmsManager.delServiceList(customer);
  }
  
  
}
