/*
 * Builds one shared SOAP client for the CmsManager web service and passes each business call
 * through it. The constructor takes host and port from ConfigurationProperties, checks with a
 * plain HTTP connect that the endpoint answers, then creates the Axis stub for that URL and
 * attaches a security header holding the configured username and password. Most operations hand
 * their argument straight to the stub. Those whose reply is an array of result objects reshape it
 * into Lists, or Maps keyed by contract id. ConfigurationProperties must be initialised before the
 * first getInstance call, as main does, because the constructor reads it.
 */
package com.cyrero.cms.ws;

import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.config.ConfigurationException;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.common.AddServiceListOut;
import com.cyrero.cms.ws.common.ChangeContractProductOut;
import com.cyrero.cms.ws.common.CreateContractOut;
import com.cyrero.cms.ws.common.CreateTicklerOut;
import com.cyrero.cms.ws.common.DelServiceListOut;
import com.cyrero.cms.ws.stub.CmsManagerService;
import com.cyrero.cms.ws.stub.CmsManagerServiceLocator;
import com.cyrero.cms.ws.stub.CmsManagerSoapBindingStub;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.rpc.ServiceException;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.apache.axis.message.SOAPHeaderElement;
import org.apache.log4j.Logger;

public class WSClient {

	/**
	 * Set once in the constructor and used by every operation, so the security header attached
	 * there goes with each later call.
	 */
	private CmsManagerSoapBindingStub cmsManagerSoapBindingStub=null;

	private static final Logger logger = Logger.getLogger(WSClient.class);

	/**
	 * Stays null if the constructor throws, so the next getInstance call tries the whole
	 * connection again.
	 */
	private static WSClient instance=null;

	/**
	 * <p> Get the instance of WSClient
	 */
	public static synchronized WSClient getInstance() throws IOException{	
		// Because the method is synchronized, two threads cannot both see null and build two
		// clients.
		if(instance==null)
			instance=new WSClient();
		return instance;
	}

	private WSClient() throws IOException {

		CmsManagerService cmsManagerService;
		URL url=null;

		try { 

			url=new URL("http://"+ConfigurationProperties.getInstance().getWsIp()+":"+ConfigurationProperties.getInstance().getWsPort()+"/bscsWS/services/CmsManager");
			// the probe connection is released once it has reached the server
			HttpURLConnection probe = (HttpURLConnection) url.openConnection();
			// An unreachable server makes connect throw an IOException, which none of the catches
			// below handles. It therefore leaves the constructor directly and no instance is
			// stored.
			probe.connect();
			probe.disconnect();
			
			logger.info("Connection to web service's server is established");

			cmsManagerService= new CmsManagerServiceLocator();

			// The locator is given the probed URL, so the stub talks to the configured host rather
			// than to any address the service description holds.
			cmsManagerSoapBindingStub = (CmsManagerSoapBindingStub) cmsManagerService.getCmsManager(url);

			// WS-Security UsernameToken header sent with every call
			SOAPHeaderElement oHeaderElement = new SOAPHeaderElement(
				"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd",
				"Security");

			// Builds the nesting Security > UsernameToken > Username and Password, with both
			// values read from configuration as text nodes.
			SOAPElement UsernameToken = oHeaderElement.addChildElement("UsernameToken");

			SOAPElement Username = UsernameToken.addChildElement("Username");
			Username.addTextNode(ConfigurationProperties.getInstance().getCmsUsername());
			
			SOAPElement Password = UsernameToken.addChildElement("Password");
			Password.addTextNode(ConfigurationProperties.getInstance().getCmsPassword());
		
			cmsManagerSoapBindingStub.setHeader(oHeaderElement);
		}
		catch (MalformedURLException mue) {
			logger.error("Error: host URL not correctly formatted:"+ConfigurationProperties.getInstance().getWsIp()+":"+ConfigurationProperties.getInstance().getWsPort());
			// The original exception is rethrown as is. MalformedURLException is an IOException,
			// so it fits the constructor's throws clause.
			throw mue;
		} 
		catch (ServiceException se) {
			logger.error("problem trying to get port type");
			// Only the message of the ServiceException is kept in the new IOException. The same
			// applies to the SOAPException below.
			throw new IOException(se.getMessage());
		} 
		catch (SOAPException e) {
			logger.error("problem trying to set the header");
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Turns the reply into a map from co_id to a map from action to a list of services. For
	 * example, one result with co_id 5 and two entries (action a1 with services 1 and 2, action a2
	 * with service 3) gives {5={a1=[1,2], a2=[3]}}. If a co_id repeats across results, or an
	 * action repeats within one result, the later entry replaces the earlier one.
	 */
	public Map changeContractProduct(Customer customer )throws RemoteException{

		ChangeContractProductOut[] changeContractProductOuts = cmsManagerSoapBindingStub.changeContractProduct(customer);

		Map map=new HashMap();

		for (int i = 0; i<changeContractProductOuts.length; i++) {
			Map contractsMap=new HashMap();
			for(int j=0;j<changeContractProductOuts[i].getCmsContractMap().length;j++){

				List list=new LinkedList();
				for(int k=0;k<changeContractProductOuts[i].getCmsContractMap()[j].getServices().length;k++){
					list.add(changeContractProductOuts[i].getCmsContractMap()[j].getServices()[k]);
				}

				contractsMap.put(changeContractProductOuts[i].getCmsContractMap()[j].getAction(),list);
			}
			map.put(changeContractProductOuts[i].getCo_id(),contractsMap);
		}
		return map;
	}

	public boolean convertFromLAToFlat(Customer customer ) throws RemoteException{
		return cmsManagerSoapBindingStub.convertFromLAToFlat(customer);
	}

	public boolean setItemizeOnBill(Customer customer ) throws RemoteException{
		// The whole customer is written to the debug log before the call is sent.
		logger.debug(customer.toString());
		return cmsManagerSoapBindingStub.setItemizeOnBill(customer);
	}

	public Long createCustomer(Customer customer ) throws RemoteException{
		// The value returned by the stub is boxed as a new Long, which is the contract id the
		// Action interface documents.
		return new Long(cmsManagerSoapBindingStub.createCustomer(customer));
	}

	/**
	 * Returns only the co_id of each result, in the same order as the reply. Duplicates are kept.
	 */
	public List createContract(Customer customer ) throws RemoteException{
		CreateContractOut[] createContractOuts =cmsManagerSoapBindingStub.createContract(customer);
		List list=new LinkedList();
		for(int i=0;i<createContractOuts.length;i++){
			list.add(createContractOuts[i].getCo_id());
		}
		return list;
	}


	/**
	 * Maps each co_id to the list of service ids in its result. A co_id that appears twice keeps
	 * only the last list.
	 */
	public Map delServiceList(Customer customer ) throws RemoteException{
		DelServiceListOut[] delServiceListOuts =cmsManagerSoapBindingStub.delServiceList(customer);

		Map map=new HashMap();

		for(int i=0;i<delServiceListOuts.length;i++){
			List list=new LinkedList();
			for(int j=0;j<delServiceListOuts[i].getListServices().length;j++){
				list.add(delServiceListOuts[i].getListServices()[j]);
			}
			map.put(delServiceListOuts[i].getCo_id(),list);
		}

		return map;
	}


	/**
	 * Reshapes the reply the same way as delServiceList: co_id maps to a list of service ids, and
	 * a later duplicate co_id replaces an earlier one.
	 */
	public Map addServiceList(Customer customer ) throws RemoteException{
		AddServiceListOut[] addServiceListOuts =cmsManagerSoapBindingStub.addServiceList(customer);
		Map map=new HashMap();

		for(int i=0;i<addServiceListOuts.length;i++){
			List list=new LinkedList();
			for(int j=0;j<addServiceListOuts[i].getListServices().length;j++){
				list.add(addServiceListOuts[i].getListServices()[j]);
			}
			map.put(addServiceListOuts[i].getCo_id(),list);
		}
		return map;
	}


	public boolean changeContractStatus(Customer customer ) throws RemoteException{
		return cmsManagerSoapBindingStub.changeContractStatus(customer);
	}


	public boolean createPayment(Payment payment ) throws RemoteException{
		return cmsManagerSoapBindingStub.createPayment(payment);
	}


	public boolean createOCC(OCC occ ) throws RemoteException{
		return cmsManagerSoapBindingStub.createOCC(occ);
	}


	public boolean familyMove(CustomerModification customer ) throws RemoteException{
		return cmsManagerSoapBindingStub.familyMove(customer);
	}


	public boolean modifyCustomer(Customer customer) throws RemoteException{
		return cmsManagerSoapBindingStub.modifyCustomer(customer);
	}

	public Long createLargeAccount(Customer customer ) throws RemoteException{
		return new Long(cmsManagerSoapBindingStub.createLargeAccount(customer));
	}


	/**
	 * Copies the tickler ids from the single result into a list, keeping their order.
	 */
	public List createTickler(Customer customer ) throws RemoteException{
		CreateTicklerOut createTicklerOut =cmsManagerSoapBindingStub.createTickler(customer);
		
		List list=new LinkedList();
		for(int i=0;i<createTicklerOut.getTickerIds().length;i++){
			list.add(createTicklerOut.getTickerIds()[i]);
		}
		return list;
	}

	public boolean modifyContract(Customer customer ) throws RemoteException{
		return cmsManagerSoapBindingStub.modifyContract(customer);
	}

	public boolean modifyServiceParameters( Customer customer ) throws RemoteException {
		return cmsManagerSoapBindingStub.modifyServiceParameters(customer);
	}


	/**
	 * Command-line check that loads the configuration and builds the client, which runs the
	 * connection probe.
	 */
	public static void main(String[] args) throws RemoteException, ConfigurationException {

		// Has to run before getInstance, because the constructor reads the host, port and
		// credentials from this configuration.
		ConfigurationProperties.init("conf/CMSInterface.properties");		

		try {
			WSClient.getInstance();
		} catch (IOException e) {
			System.out.println("Ca marche pas");
			e.printStackTrace();
		}

	}

}
