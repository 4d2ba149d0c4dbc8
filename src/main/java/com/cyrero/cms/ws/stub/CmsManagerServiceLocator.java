/*
 * Builds CmsManager client stubs. The no-argument getter turns the stored address into a URL, and
 * the URL variant creates a stub bound to this locator as its Axis service, so stubs made from one
 * locator share that service. Both getPort methods route any request for the CmsManager interface
 * or port to the same path.
 */
package com.cyrero.cms.ws.stub;

/**
 * Gives the CmsManager port: a CmsManagerSoapBindingStub on the default address or on a given one.
 */
public class CmsManagerServiceLocator extends org.apache.axis.client.Service implements com.cyrero.cms.ws.stub.CmsManagerService {

    public CmsManagerServiceLocator() {
    }

    // Use to get a proxy class for CmsManager
    private java.lang.String CmsManager_address = "http://localhost:8080/bscsWS/services/CmsManager";

    public java.lang.String getCmsManagerAddress() {
        return CmsManager_address;
    }

    public com.cyrero.cms.ws.stub.CmsManager getCmsManager() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(CmsManager_address);
        }
        catch (java.net.MalformedURLException e) {
            // A malformed address string surfaces as a ServiceException that wraps the
            // MalformedURLException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCmsManager(endpoint);
    }

    public com.cyrero.cms.ws.stub.CmsManager getCmsManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            com.cyrero.cms.ws.stub.CmsManagerSoapBindingStub _stub = new com.cyrero.cms.ws.stub.CmsManagerSoapBindingStub(portAddress, this);
            // Sets the name that the stub's createCall later copies onto each Call.
            _stub.setPortName("CmsManager");
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault from building the stub is rethrown as a ServiceException.
            throw new javax.xml.rpc.ServiceException(e);
        }
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // isAssignableFrom accepts CmsManager itself or any interface that extends it; null or any
        // other type falls through to the exception.
        if (serviceEndpointInterface != null && com.cyrero.cms.ws.stub.CmsManager.class.isAssignableFrom(serviceEndpointInterface)) {
            return getCmsManager();
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so a port name with local part CmsManager matches in
        // any namespace; a null name also yields the stub, and the class argument is not
        // consulted.
        if (portName == null || "CmsManager".equals(portName.getLocalPart())) {
            return getCmsManager();
        }
        throw new javax.xml.rpc.ServiceException("There is no port " + portName);
    }

    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("urn:CmsManager", "CmsManagerService");
    }

    public java.util.Iterator getPorts() {
        // A new one-element set is built on every call.
        java.util.HashSet ports = new java.util.HashSet();
        ports.add(new javax.xml.namespace.QName("urn:CmsManager", "CmsManager"));
        return ports.iterator();
    }

}
