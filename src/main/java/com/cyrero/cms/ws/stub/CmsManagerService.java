/*
 * JAX-RPC service interface yielding the CmsManager port, either at its configured address or at a
 * given URL.
 */
package com.cyrero.cms.ws.stub;

public interface CmsManagerService extends javax.xml.rpc.Service {
    public java.lang.String getCmsManagerAddress();

    public CmsManager getCmsManager() throws javax.xml.rpc.ServiceException;

    public CmsManager getCmsManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
