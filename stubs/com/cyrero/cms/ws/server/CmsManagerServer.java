// Stand-in for the web service server (http://ws.ip:ws.port/bscsWS/services/CmsManager): serves
// CmsManager's 16 operations over SOAP (Axis' own server engine behind a small HTTP server) on top
// of the CMS stand-in InMemoryCMSClient, and refuses (SOAP fault) a call whose WS-Security
// UsernameToken differs from the user name and password it was started with.
// Usage: CmsManagerServer <port> <user name> <password>
package com.cyrero.cms.ws.server;

import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.client.CMSPendingStateException;
import com.cyrero.ccl.client.InMemoryCMSClient;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.CustomerModification;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.ws.Action;
import com.cyrero.cms.ws.common.AddServiceListOut;
import com.cyrero.cms.ws.common.ChangeContractProductOut;
import com.cyrero.cms.ws.common.CreateContractOut;
import com.cyrero.cms.ws.common.CreateTicklerOut;
import com.cyrero.cms.ws.common.DelServiceListOut;
import com.cyrero.cms.ws.common.ServicesMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.BasicServerConfig;
import org.apache.axis.encoding.TypeMapping;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BaseDeserializerFactory;
import org.apache.axis.encoding.ser.BaseSerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.message.SOAPHeaderElement;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class CmsManagerServer implements Action {

	public static final String PATH = "/bscsWS/services/CmsManager";
	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	/** The operations' namespace and the arrays' one, as in CmsManagerSoapBindingStub. */
	private static final String NAMESPACE = "urn:CmsManager";

	private InMemoryCMSClient cms;

	public CmsManagerServer(InMemoryCMSClient cms) {
		this.cms = cms;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 3) {
			System.err.println("Usage: CmsManagerServer <port> <user name> <password>");
			System.exit(1);
		}
		BasicConfigurator.configure();
		Logger.getRootLogger().setLevel(Level.INFO);
		InMemoryCMSClient cms = new InMemoryCMSClient();
		cms.connect();
		start(Integer.parseInt(args[0]), args[1], args[2], cms);
		System.out.println("CmsManager web service stand-in on http://localhost:" + args[0] + PATH);
	}

	/**
	 * Serves the operations on that port until the returned server is stopped.
	 */
	public static HttpServer start(int port, final String user, final String password, InMemoryCMSClient cms) throws Exception {
		final CmsManagerServer implementation = new CmsManagerServer(cms);
		SOAPService service = new SOAPService(new RPCProvider() {
			public void invoke(MessageContext msgContext) throws AxisFault {
				checkCredentials(msgContext, user, password);
				super.invoke(msgContext);
			}

			protected Object makeNewServiceObject(MessageContext msgContext, String clsName) {
				return implementation;
			}
		});
		service.getServiceDescription().setDefaultNamespace(NAMESPACE);
		TypeMapping mapping = service.getTypeMappingRegistry().getOrMakeTypeMapping(Constants.URI_SOAP11_ENC);
		Method[] methods = Action.class.getMethods();
		String operations = "";
		for (int i = 0; i < methods.length; i++) {
			operations += methods[i].getName() + " ";
			map(mapping, methods[i].getReturnType());
			map(mapping, methods[i].getParameterTypes()[0]);
		}
		service.setOption("className", CmsManagerServer.class.getName());
		service.setOption("allowedMethods", operations);
		BasicServerConfig config = new BasicServerConfig();
		config.deployService("CmsManager", service);
		final AxisServer engine = new AxisServer(config);

		HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext(PATH, new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer;
				int status = 200;
				if (!"POST".equals(exchange.getRequestMethod())) {
					exchange.getResponseHeaders().set("Content-Type", "text/plain");
					answer = "CmsManager web service stand-in: POST SOAP requests here\n".getBytes("UTF-8");
				} else {
					MessageContext msgContext = new MessageContext(engine);
					msgContext.setRequestMessage(new Message(exchange.getRequestBody(), false,
							exchange.getRequestHeaders().getFirst("Content-Type"), null));
					msgContext.setTargetService("CmsManager");
					Message response;
					try {
						engine.invoke(msgContext);
						response = msgContext.getResponseMessage();
					} catch (AxisFault fault) {
						response = new Message(fault);
						status = 500;
					}
					exchange.getResponseHeaders().set("Content-Type", response.getContentType(msgContext.getSOAPConstants()));
					try {
						answer = response.getSOAPPartAsBytes();
					} catch (AxisFault fault) {
						throw new IOException(fault.toString());
					}
				}
				exchange.sendResponseHeaders(status, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		http.start();
		return http;
	}

	/**
	 * The WS-Security header that WSClient sets: Security/UsernameToken/Username and Password.
	 */
	private static void checkCredentials(MessageContext msgContext, String user, String password) throws AxisFault {
		SOAPHeaderElement security = msgContext.getRequestMessage().getSOAPEnvelope().getHeaderByName(WSSE, "Security");
		String given = null;
		if (security != null) {
			security.setProcessed(true);
			SOAPElement token = child(security, "UsernameToken");
			given = text(child(token, "Username")) + "/" + text(child(token, "Password"));
		}
		if (!(user + "/" + password).equals(given))
			throw new AxisFault("Authentication failed: wrong or missing UsernameToken");
	}

	private static SOAPElement child(SOAPElement parent, String name) {
		for (Iterator i = parent == null ? null : parent.getChildElements(); i != null && i.hasNext();) {
			Object node = i.next();
			if (node instanceof SOAPElement && name.equals(((SOAPElement) node).getElementName().getLocalName()))
				return (SOAPElement) node;
		}
		return null;
	}

	private static String text(SOAPElement element) {
		return element == null ? null : element.getValue();
	}

	/**
	 * Registers a carried type as CmsManagerSoapBindingStub does: beans and constant classes (those
	 * with fromString) under the namespace of their package, arrays as urn:CmsManager ArrayOfX.
	 */
	private static void map(TypeMapping mapping, Class type) throws Exception {
		QName qName;
		Class serializer;
		Class deserializer;
		if (type.isArray()) {
			map(mapping, type.getComponentType());
			qName = new QName(NAMESPACE, "ArrayOf" + type.getComponentType().getSimpleName());
			serializer = ArraySerializerFactory.class;
			deserializer = ArrayDeserializerFactory.class;
		} else if (type.getName().startsWith("com.cyrero.")) {
			String[] parts = type.getPackage().getName().split("\\.");
			String namespace = "http://";
			for (int i = parts.length - 1; i >= 0; i--)
				namespace += parts[i] + (i > 0 ? "." : "");
			qName = new QName(namespace, type.getSimpleName());
			boolean constant = true;
			try {
				type.getMethod("fromString", new Class[] { String.class });
			} catch (NoSuchMethodException e) {
				constant = false;
			}
			serializer = constant ? EnumSerializerFactory.class : BeanSerializerFactory.class;
			deserializer = constant ? EnumDeserializerFactory.class : BeanDeserializerFactory.class;
		} else {
			return;
		}
		if (mapping.isRegistered(type, qName))
			return;
		mapping.register(type, qName, BaseSerializerFactory.createFactory(serializer, type, qName),
				BaseDeserializerFactory.createFactory(deserializer, type, qName));
		if (serializer == BeanSerializerFactory.class) {
			PropertyDescriptor[] properties = Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
			for (int i = 0; i < properties.length; i++)
				map(mapping, properties[i].getPropertyType());
		}
	}

	private static RemoteException fault(Exception e) {
		return new AxisFault(e.toString());
	}

	private static Long[] longs(List list) {
		return (Long[]) list.toArray(new Long[list.size()]);
	}

	/* the operations, as the actions' CCL paths do them */

	public Long createCustomer(Customer customer) throws RemoteException {
		try {
			return cms.createCustomer(customer);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public Long createLargeAccount(Customer customer) throws RemoteException {
		try {
			return cms.createLargeAccount(customer);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public CreateContractOut[] createContract(Customer customer) throws RemoteException {
		try {
			List coIds = cms.createContractsAndServices(customer);
			CreateContractOut[] out = new CreateContractOut[coIds.size()];
			for (int i = 0; i < out.length; i++)
				out[i] = new CreateContractOut((Long) coIds.get(i));
			return out;
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public AddServiceListOut[] addServiceList(Customer customer) throws RemoteException {
		try {
			Map result = cms.addServiceList(customer);
			AddServiceListOut[] out = new AddServiceListOut[result.size()];
			Iterator coIds = result.keySet().iterator();
			for (int i = 0; i < out.length; i++) {
				Long coId = (Long) coIds.next();
				out[i] = new AddServiceListOut(coId, longs((List) result.get(coId)));
			}
			return out;
		} catch (CMSException e) {
			throw fault(e);
		} catch (CMSPendingStateException e) {
			throw fault(e);
		}
	}

	public DelServiceListOut[] delServiceList(Customer customer) throws RemoteException {
		try {
			Map result = cms.deleteServiceList(customer);
			DelServiceListOut[] out = new DelServiceListOut[result.size()];
			Iterator coIds = result.keySet().iterator();
			for (int i = 0; i < out.length; i++) {
				Long coId = (Long) coIds.next();
				out[i] = new DelServiceListOut(coId, longs((List) result.get(coId)));
			}
			return out;
		} catch (CMSException e) {
			throw fault(e);
		} catch (CMSPendingStateException e) {
			throw fault(e);
		}
	}

	/**
	 * Each contract's map ("Services added" / "Services dropped" to sncodes) as ServicesMap entries.
	 */
	public ChangeContractProductOut[] changeContractProduct(Customer customer) throws RemoteException {
		try {
			Map result = cms.changeContractProduct(customer);
			ChangeContractProductOut[] out = new ChangeContractProductOut[result.size()];
			Iterator coIds = result.keySet().iterator();
			for (int i = 0; i < out.length; i++) {
				Long coId = (Long) coIds.next();
				Map services = (Map) result.get(coId);
				ServicesMap[] maps = new ServicesMap[services.size()];
				Iterator actions = services.keySet().iterator();
				for (int j = 0; j < maps.length; j++) {
					String action = (String) actions.next();
					maps[j] = new ServicesMap(action, longs((List) services.get(action)));
				}
				out[i] = new ChangeContractProductOut(maps, coId);
			}
			return out;
		} catch (CMSException e) {
			throw fault(e);
		} catch (CMSPendingStateException e) {
			throw fault(e);
		}
	}

	public boolean changeContractStatus(Customer customer) throws RemoteException {
		try {
			return cms.changeContractStatus(customer);
		} catch (CMSException e) {
			throw fault(e);
		} catch (CMSPendingStateException e) {
			throw fault(e);
		}
	}

	public boolean modifyContract(Customer customer) throws RemoteException {
		try {
			return cms.changeContractInfos(customer);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public boolean modifyCustomer(Customer customer) throws RemoteException {
		try {
			return cms.modifyCustomer(customer);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public boolean modifyServiceParameters(Customer customer) throws RemoteException {
		try {
			return cms.modifyServiceParameterList(customer);
		} catch (CMSException e) {
			throw fault(e);
		} catch (CMSPendingStateException e) {
			throw fault(e);
		}
	}

	public CreateTicklerOut createTickler(Customer customer) throws RemoteException {
		try {
			return new CreateTicklerOut(longs(cms.createTickler(customer)));
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public boolean createOCC(OCC occ) throws RemoteException {
		try {
			return cms.createOCC(occ);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public boolean setItemizeOnBill(Customer customer) throws RemoteException {
		try {
			return cms.setItemizeOnBill(customer);
		} catch (CMSException e) {
			throw fault(e);
		}
	}

	public boolean createPayment(Payment payment) throws RemoteException {
		HashMap inParams = new HashMap();
		if (payment.getOhxact() != null)
			inParams.put("BT_OHXACT", payment.getOhxact());
		inParams.put("CS_ID", payment.getCsId());
		inParams.put("GLA_CASH", payment.getGlAccount());
		inParams.put("RT_CACHKAMT_PAY", cms.convertToMoneyI(payment.getCachkamtPay()));
		inParams.put("PAYMENT_CURRENCY_ID", payment.getPaymentCurrencyId());
		inParams.put("PAYMENT_MODE", payment.getPaymentMode());
		inParams.put("RT_CACHKNUM", payment.getCachknum());
		inParams.put("TRANSX_CODE", payment.getTransxCode());
		inParams.put("RT_CACHKDATE", cms.convertToDateTimeI(payment.getCachkDate()));
		inParams.put("RT_CARECDATE", cms.convertToDateTimeI(payment.getCarecDate()));
		inParams.put("RT_CAREM", payment.getRemark());
		inParams.put("SYNCHRONOUS_MODE", Boolean.FALSE);
		return command("PAYMENT.WRITE", inParams);
	}

	public boolean familyMove(CustomerModification customerModification) throws RemoteException {
		HashMap members = new HashMap();
		members.put("CS_ID", customerModification.getCsId());
		HashMap inParams = new HashMap();
		inParams.put("LIST_OF_MEMBERS", new HashMap[] { members });
		inParams.put("SOURCE_FAMILY_ID", customerModification.getSourceFamilyId());
		inParams.put("TARGET_FAMILY_ID", customerModification.getTargetFamilyId());
		return command("FAMILY_MEMBER.MOVE", inParams);
	}

	public boolean convertFromLAToFlat(Customer customer) throws RemoteException {
		HashMap inParams = new HashMap();
		inParams.put("CS_ID", customer.getCsId());
		return command("CUSTOMER_FLAT.WRITE", inParams);
	}

	private boolean command(String command, HashMap inParams) throws RemoteException {
		try {
			cms.executeCommand(command, inParams);
			cms.commit();
			return true;
		} catch (CMSException e) {
			throw fault(e);
		}
	}
}
