/*
 * Runs the actions in web-service mode: configure sets every flag in FLAGS to true and points the
 * client at a server started in startServer on a free port. Actions run through ActionFactory on
 * the cms_client bean, and their effects are read back from that same bean. The bean and the
 * server's own client share the CMS through the state file, whose path is set before either client
 * connects. Outputs are compared with what XMLOutputWriter builds, and beans sent over SOAP are
 * compared property by property. configure, freePort, request, run and read are also used by
 * WebServiceFailureTest.
 */
package com.cyrero.cms.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.TestConfig;
import com.cyrero.ccl.client.InMemoryCMSClient;
import com.cyrero.ccl.common.ActionCode;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.OCC;
import com.cyrero.ccl.common.Tickler;
import com.cyrero.cms.action.ActionFactory;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.common.Payment;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.server.CmsManagerServer;
import com.cyrero.cms.ws.stub.CmsManagerProxy;
import com.cyrero.cms.xml.XMLOutputWriter;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.soap.SOAPElement;

import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Every action with a ws.action flag, set itemize on bill, WSClient and CmsManagerProxy against the
 * web service stand-in, started here on a free port on a CMS stand-in of its own that shares the
 * CMS with the cms_client bean through a state file, as the programs started by run.sh do.
 */
public class WebServiceTest {

	/**
	 * Sixteen flags, each set to true by configure.
	 */
	static final String[] FLAGS = { "ws.action.creation.customer", "ws.action.creation.contract",
			"ws.action.creation.occ", "ws.action.creation.large.account", "ws.action.creation.tickler",
			"ws.action.services.delete.list", "ws.action.services.create.list", "ws.action.contract.change.status",
			"ws.action.payment", "ws.action.modification.contract.product",
			"ws.action.modification.contract.information", "ws.action.modification.customer.information",
			"ws.action.modification.service.parameters", "ws.action.family.move.member", "ws.action.convert.LA.flat",
			"ws.action.bill.itemize" };
	/**
	 * Built by the writer, so comparisons follow the writer's format rather than a hand-written
	 * string.
	 */
	static final String SUCCESS = new XMLOutputWriter().formatOutputData(true);

	/**
	 * Started in startServer and stopped in stopServer; port is kept for the proxy test and config
	 * for wsClientMainConnects.
	 */
	private static HttpServer server;
	private static InMemoryCMSClient cms;
	private static File config;
	private static int port;
	private final XMLOutputWriter writer = new XMLOutputWriter();

	/** The configuration: every ws.action flag true, the web service on that port. */
	static File configure(String name, int port, String password) throws Exception {
		// Two entries per flag plus eight for the four settings below: 16 flags give 32 + 8 = 40.
		String[] overrides = new String[FLAGS.length * 2 + 8];
		for (int i = 0; i < FLAGS.length; i++) {
			overrides[2 * i] = FLAGS[i];
			overrides[2 * i + 1] = "true";
		}
		String[] ws = { "ws.ip", "localhost", "ws.port", String.valueOf(port), "cms.username", "wsuser",
				"cms.password", password };
		// The web-service settings go right after the flag pairs.
		System.arraycopy(ws, 0, overrides, FLAGS.length * 2, ws.length);
		return TestConfig.init(name, overrides);
	}

	static int freePort() throws Exception {
		// Port 0 lets the system pick a free port, which is read and then released for the server.
		ServerSocket socket = new ServerSocket(0);
		int free = socket.getLocalPort();
		socket.close();
		return free;
	}

	/** A request of src/test/resources/requests with its ${name} placeholders replaced. */
	static String request(String file, String[] values) {
		// Read from the classpath, unlike ActionsTest, which reads the source directory.
		String text = read(WebServiceTest.class.getResourceAsStream("/requests/" + file));
		for (int i = 0; i < values.length; i += 2)
			text = text.replace("${" + values[i] + "}", values[i + 1]);
		return text;
	}

	static String run(ActionName name, String request) throws Exception {
		// Looked up on each call, so it is the bean of the latest configuration;
		// WebServiceFailureTest reconfigures before calling.
		InMemoryCMSClient client = (InMemoryCMSClient) ConfigurationProperties.getInstance().getSpringContext()
				.getBean("cms_client");
		return ActionFactory.createAction(name).execute(client, request, new Integer(7));
	}

	@BeforeClass
	public static void startServer() throws Exception {
		port = freePort();
		config = configure("ws", port, "wspass");
		// The state file sits next to the configuration and is deleted so each run starts from an
		// empty CMS.
		File state = new File(config.getParentFile(), "cms.state");
		state.delete();
		// Set before both clients connect, so both use the same file.
		System.setProperty("cms.state", state.getPath());
		cms = (InMemoryCMSClient) ConfigurationProperties.getInstance().getSpringContext().getBean("cms_client");
		cms.connect();
		InMemoryCMSClient serverCms = new InMemoryCMSClient();
		serverCms.connect();
		// Username and password match what configure writes.
		server = CmsManagerServer.start(port, "wsuser", "wspass", serverCms);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	/** The first id of that type in an action's output. */
	private static Long id(String output, String type) {
		// Only the first match counts; assertTrue with the output as message shows the whole
		// output when no id is found.
		Matcher matcher = Pattern.compile("type=\"" + type + "\">(\\d+)<").matcher(output);
		assertTrue(output, matcher.find());
		return Long.valueOf(matcher.group(1));
	}

	/**
	 * Boxes the ids as Long so the lists match what XMLOutputWriter expects.
	 */
	private static List list(long[] values) {
		Long[] list = new Long[values.length];
		for (int i = 0; i < values.length; i++)
			list[i] = new Long(values[i]);
		return Arrays.asList(list);
	}

	/**
	 * A one-entry map keyed by contract id, the shape the writer takes for service outputs.
	 */
	private static Map map(Long key, Object value) {
		Map map = new HashMap();
		map.put(key, value);
		return map;
	}

	@Test
	public void everyActionGoesThroughTheWebService() throws Exception {
		// two large accounts, each heading a family, with an on-hold contract
		String output = run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, request("create.large.account.xml", new String[0]));
		Long la1 = id(output, "cs_id");
		Long laContract = id(output, "co_id");
		// The expected output comes from the writer with the id the action returned.
		assertEquals(writer.formatOutputDataForCustomer(la1, list(new long[] { laContract.longValue() })), output);
		assertEquals("ON_HOLD", cms.getContract(laContract).getCoStatus().toString());
		// A second large account; the assertion below requires the two families to differ, since
		// the family move later needs a source and a target.
		Long la2 = id(run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, request("create.large.account.xml", new String[0])), "cs_id");
		Long family1 = cms.getCustomer(la1).getFamilyId();
		Long family2 = cms.getCustomer(la2).getFamilyId();
		assertTrue(family1 != null && family2 != null && !family1.equals(family2));

		// a customer with its contract, then a second contract
		output = run(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION, request("create.customer.xml", new String[0]));
		Long csId = id(output, "cs_id");
		Long coId = id(output, "co_id");
		assertEquals(writer.formatOutputDataForCustomer(csId, list(new long[] { coId.longValue() })), output);
		assertEquals("Martin", cms.getCustomer(csId).getAddresses()[0].getAdrLName());
		assertEquals(2, cms.getContract(coId).getServices().length);
		String cs = csId.toString();
		String co = coId.toString();
		// No other substitution, so the new contract keeps the request's directory number
		// 33600000021.
		output = run(ActionName.CREATE_CONTRACT_ACTION, request("create.contract.xml", new String[] { "csId", cs }));
		Long coId2 = id(output, "co_id");
		assertEquals(writer.formatOutputDataForContracts(list(new long[] { coId2.longValue() })), output);
		assertEquals("33600000021", cms.getContract(coId2).getServices()[0].getDirNum());

		// services added (with an OCC) and deleted
		String[] ids = { "csId", cs, "coId", co, "familyId", family1.toString(), "targetFamilyId", family2.toString() };
		// The add output carries a success flag (TRUE) and the delete output none (null).
		assertEquals(writer.formatOutputDataForServices(map(coId, list(new long[] { 3 })), Boolean.TRUE),
				run(ActionName.ADD_SERVICE_LIST_ACTION, request("add.service.list.xml", ids)));
		assertEquals(3, cms.getContract(coId).getServices().length);
		// Adding the service inserted one OCC.
		assertEquals(1, cms.getOCCs(csId).size());
		assertEquals(writer.formatOutputDataForServices(map(coId, list(new long[] { 3 })), null),
				run(ActionName.DEL_SERVICE_LIST_ACTION, request("del.service.list.xml", ids)));
		assertEquals(2, cms.getContract(coId).getServices().length);

		// service parameters, contract product, contract and customer information
		assertEquals(SUCCESS, run(ActionName.MODIFY_SERVICE_PARAMETER_ACTION, request("modify.service.parameter.xml", ids)));
		assertEquals("OFF", cms.getContract(coId).getServices()[1].getParameters()[0].getValue());
		Map services = new HashMap();
		// A product change drops and re-adds sncodes 1 and 2, under these two keys.
		services.put("Services added", list(new long[] { 1, 2 }));
		services.put("Services dropped", list(new long[] { 1, 2 }));
		assertEquals(writer.formatOutputDataForContractProductChange(map(coId, services)),
				run(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION, request("modify.contract.product.xml", ids)));
		assertEquals(new Long(2), cms.getContract(coId).getRpCode());
		assertEquals(SUCCESS, run(ActionName.MODIFY_CONTRACT_ACTION, request("modify.contract.xml", ids)));
		assertEquals("shop", cms.getContract(coId).getAdditionalInfos()[0].getValue());
		assertEquals(SUCCESS, run(ActionName.MODIFY_CUSTOMER_ACTION, request("modify.customer.xml", ids)));
		assertEquals(family1, cms.getCustomer(csId).getFamilyId());
		assertEquals("PG2", cms.getCustomer(csId).getPrgCode());

		// tickler, OCC inserted and deleted, payment, itemize on bill
		output = run(ActionName.CREATE_TICKLER, request("create.tickler.xml", ids));
		Long tkId = id(output, "tk_id");
		assertEquals(writer.formatOutputDataForTicklers(list(new long[] { tkId.longValue() })), output);
		assertEquals("SYSTEM", cms.getTickler(tkId).getTicklerCode());
		assertEquals(SUCCESS, run(ActionName.OCC_ACTION, request("occ.xml", ids)));
		// The OCC from occ.xml comes second, after the one from the service addition.
		assertEquals(2, cms.getOCCs(csId).size());
		OCC occ = (OCC) cms.getOCCs(csId).get(1);
		assertEquals("FU", occ.getFeeClass().toString());
		// Deleting by the sequence number just read leaves only the first OCC.
		assertEquals(SUCCESS, run(ActionName.OCC_ACTION, request("occ.delete.xml",
				new String[] { "csId", cs, "seqNo", occ.getSeqNo().toString() })));
		assertEquals(1, cms.getOCCs(csId).size());
		assertEquals(SUCCESS, run(ActionName.ADVANCE_PAYMENT_ACTION, request("payment.xml", ids)));
		Map payment = (Map) cms.getPayments(csId).get(0);
		assertEquals("CE2CO", payment.get("TRANSX_CODE"));
		assertEquals("REF1", payment.get("RT_CACHKNUM"));
		assertEquals(SUCCESS, run(ActionName.SET_ITEMIZE_ON_BILL_ACTION, request("itemize.bill.xml", ids)));
		assertEquals("ENABLE", cms.getContract(coId).getItemize().getAction().toString());

		// status changes
		assertEquals(SUCCESS, run(ActionName.SUSPEND_CONTRACT_ACTION, request("change.contract.status.xml", ids)));
		assertEquals("SUSPENDED", cms.getContract(coId).getCoStatus().toString());
		assertEquals(SUCCESS, run(ActionName.REACTIVATE_CONTRACT_ACTION, request("change.contract.status.xml", ids)));
		assertEquals("REACTIVATING", cms.getContract(coId).getReason().toString());
		assertEquals(SUCCESS, run(ActionName.DEACTIVATE_CONTRACT_ACTION, request("change.contract.status.deactivate.xml", ids)));
		assertEquals("DEACTIVE", cms.getContract(coId).getCoStatus().toString());
		// A deactivated contract cannot be suspended.
		try {
			run(ActionName.SUSPEND_CONTRACT_ACTION, request("change.contract.status.xml", ids));
			fail("a deactivated contract was suspended");
		} catch (ActionException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("cannot change to SUSPENDED") >= 0);
		}

		// family move, then the second large account (no member) converted to flat
		assertEquals(SUCCESS, run(ActionName.FAMILY_MOVE_ACTION, request("family.move.xml", ids)));
		assertEquals(family2, cms.getCustomer(csId).getFamilyId());
		// la2 has no family member, so it can be converted to flat.
		assertEquals(SUCCESS, run(ActionName.CONVERT_TO_FLAT_ACTION, request("convert.to.flat.xml",
				new String[] { "csId", la2.toString() })));
		assertNull(cms.getCustomer(la2).getCsLevelCode());
	}

	/** Sets every writable property: texts, numbers, dates, a constant of its class, beans and arrays of two. */
	private static Object fill(Class type, int[] n) throws Exception {
		// n is a one-element array so every value filled, however deep, takes the next number;
		// with n starting at 1000 the first text is "text1001".
		n[0]++;
		if (type == String.class)
			return "text" + n[0];
		if (type == Long.class)
			return new Long(n[0]);
		if (type == Integer.class)
			return new Integer(n[0]);
		if (type == Double.class || type == double.class)
			return new Double(n[0] + 0.25);
		if (type == Boolean.class)
			return Boolean.valueOf(n[0] % 2 == 0);
		if (type == Calendar.class) {
			Calendar date = Calendar.getInstance();
			// n days after the epoch, at 86400000 ms a day.
			date.setTimeInMillis(n[0] * 86400000L);
			return date;
		}
		if (type.isArray()) {
			// Arrays always get two elements, each filled in turn.
			Object array = Array.newInstance(type.getComponentType(), 2);
			for (int i = 0; i < 2; i++)
				Array.set(array, i, fill(type.getComponentType(), n));
			return array;
		}
		// A type with public fields is taken as a class of constants; a static one is chosen by n
		// modulo their count.
		if (type.getFields().length > 0)
			return type.getFields()[n[0] % type.getFields().length].get(null);
		Object bean = type.newInstance();
		// Stopping at Object skips getClass; every property with a setter is filled recursively.
		PropertyDescriptor[] properties = Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
		for (int i = 0; i < properties.length; i++) {
			if (properties[i].getWriteMethod() != null)
				properties[i].getWriteMethod().invoke(bean, new Object[] { fill(properties[i].getPropertyType(), n) });
		}
		return bean;
	}

	/** Every property, recursively; constants by their text form, dates by their time. */
	private static String dump(Object value) throws Exception {
		if (value instanceof Calendar)
			return String.valueOf(((Calendar) value).getTimeInMillis());
		// Values with public fields print by their text form, like java.lang values, so a constant
		// compares by name.
		if (value == null || value.getClass().getName().startsWith("java.lang.") || value.getClass().getFields().length > 0)
			return String.valueOf(value);
		StringBuffer text = new StringBuffer("{");
		if (value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++)
				text.append(dump(Array.get(value, i))).append(' ');
		} else {
			PropertyDescriptor[] properties = Introspector.getBeanInfo(value.getClass(), Object.class).getPropertyDescriptors();
			for (int i = 0; i < properties.length; i++)
				text.append(properties[i].getName()).append('=').append(dump(properties[i].getReadMethod().invoke(value, new Object[0]))).append(' ');
		}
		return text.append('}').toString();
	}

	@Test
	public void beansGoOverSoapWhole() throws Exception {
		// The WSClient instance built from the current configuration, which points at the server
		// of startServer.
		WSClient client = WSClient.getInstance();
		int[] n = { 1000 };
		Customer customer = (Customer) fill(Customer.class, n);
		// These properties are cleared before the call, and the stored customer is compared with
		// what remains.
		customer.setFamilyId(null);
		customer.setContracts(null);
		customer.setTicklers(null);
		customer.setOcc(null);
		Long csId = client.createCustomer(customer);
		Customer stored = cms.getCustomer(csId);
		// The id comes from the service, so it is copied onto the sent bean before the comparison.
		customer.setCsId(csId);
		assertEquals(dump(customer), dump(stored));

		Customer owner = new Customer();
		owner.setCsId(csId);
		Contract[] contracts = (Contract[]) fill(Contract[].class, n);
		owner.setContracts(contracts);
		List coIds = client.createContract(owner);
		for (int i = 0; i < contracts.length; i++) {
			Contract contract = cms.getContract((Long) coIds.get(i));
			// Id, status and reason are set by the service, so they are copied from the stored
			// contract.
			contracts[i].setCoId(contract.getCoId());
			contracts[i].setCoStatus(contract.getCoStatus());
			contracts[i].setReason(contract.getReason());
			assertEquals(dump(contracts[i]), dump(contract));
		}

		owner.setContracts(null);
		owner.setTicklers((Tickler[]) fill(Tickler[].class, n));
		// Both tickler identifier types are cleared before the call; only the second tickler is
		// compared.
		owner.getTicklers()[0].setIdentifierType(null);
		owner.getTicklers()[1].setIdentifierType(null);
		List tkIds = client.createTickler(owner);
		assertEquals(dump(owner.getTicklers()[1]), dump(cms.getTickler((Long) tkIds.get(1))));

		OCC occ = (OCC) fill(OCC.class, n);
		occ.setCsId(csId);
		occ.setCoId(contracts[0].getCoId());
		// The OCC is tied to the first contract created above and to its first service.
		occ.setSnCode(contracts[0].getServices()[0].getSnCode());
		occ.setActionCode(ActionCode.INSERT);
		assertTrue(client.createOCC(occ));
		OCC storedOcc = (OCC) cms.getOCCs(csId).get(0);
		// The sequence number is set by the service and copied before the comparison.
		occ.setSeqNo(storedOcc.getSeqNo());
		assertEquals(dump(occ), dump(storedOcc));

		Payment payment = (Payment) fill(Payment.class, n);
		payment.setCsId(csId);
		assertTrue(client.createPayment(payment));
		Map written = (Map) cms.getPayments(csId).get(0);
		// Pairs of a column name the client writes and the value it should hold: the amount goes
		// through convertToMoneyI, and the dates go in as Date.
		Object[] expected = { "BT_OHXACT", payment.getOhxact(), "GLA_CASH", payment.getGlAccount(),
				"RT_CACHKAMT_PAY", cms.convertToMoneyI(payment.getCachkamtPay()), "PAYMENT_CURRENCY_ID",
				payment.getPaymentCurrencyId(), "PAYMENT_MODE", payment.getPaymentMode(), "RT_CACHKNUM",
				payment.getCachknum(), "TRANSX_CODE", payment.getTransxCode(), "RT_CACHKDATE",
				payment.getCachkDate().getTime(), "RT_CARECDATE", payment.getCarecDate().getTime(), "RT_CAREM",
				payment.getRemark() };
		for (int i = 0; i < expected.length; i += 2)
			assertEquals((String) expected[i], expected[i + 1], written.get(expected[i]));
	}

	@Test
	public void proxyWithAnEndpointCallsAnOperation() throws Exception {
		// An endpoint built from the test's port, instead of the one in the configuration.
		CmsManagerProxy proxy = new CmsManagerProxy("http://localhost:" + port + CmsManagerServer.PATH);
		// A WS-Security header with a UsernameToken holding the credentials the server expects.
		SOAPHeaderElement security = new SOAPHeaderElement(
				"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security");
		SOAPElement token = security.addChildElement("UsernameToken");
		token.addChildElement("Username").addTextNode("wsuser");
		token.addChildElement("Password").addTextNode("wspass");
		((Stub) proxy.getCmsManager()).setHeader(security);
		Customer customer = new Customer();
		customer.setCsPassword("secret");
		// The proxy returns the new id as a primitive long.
		long csId = proxy.createCustomer(customer);
		assertEquals("secret", cms.getCustomer(new Long(csId)).getCsPassword());
	}

	static String read(java.io.InputStream in) {
		// The "\A" delimiter reads the whole stream; an empty stream has no token and gives "".
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	/** WSClient's main, run in its own JVM from a directory holding conf/CMSInterface.properties. */
	@Test
	public void wsClientMainConnects() throws Exception {
		// A directory of its own beside the configuration, holding conf and log as the main method
		// expects.
		File dir = new File(config.getParentFile(), "main");
		new File(dir, "conf").mkdirs();
		new File(dir, "log").mkdirs();
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(config);
		properties.load(in);
		in.close();
		// The log goes into this directory so the last assertion can read it.
		properties.setProperty("log4j.appender.FILE.File", new File(dir, "log/main.log").getAbsolutePath());
		// The same settings as this test, written where the child process will read them.
		FileOutputStream out = new FileOutputStream(new File(dir, "conf/CMSInterface.properties"));
		properties.store(out, null);
		out.close();
		// Same JVM and classpath as the test, with the launcher class starting WSClient and the
		// main directory as working directory.
		Process process = new ProcessBuilder(new String[] { System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.cyrero.launcher.JavaRuntime", "1.5",
				"com.cyrero.cms.ws.WSClient" }).directory(dir).redirectErrorStream(true).start();
		// Read to the end before waitFor, so the child cannot block on a full output pipe.
		String printed = read(process.getInputStream());
		assertEquals(printed, 0, process.waitFor());
		// The printed text is the message, so a failure shows what the child wrote.
		assertTrue(printed, printed.indexOf("Ca marche pas") < 0);
		// The log must record that the connection to the server was established.
		assertTrue(read(new FileInputStream(new File(dir, "log/main.log"))).indexOf("Connection to web service's server is established") >= 0);
	}
}
