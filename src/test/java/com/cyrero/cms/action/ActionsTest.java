/*
 * Runs each action through ActionFactory on an XML request file, after plain-text substitutions,
 * against the in-memory CMS client of the Spring context. Each test then checks three things: the
 * exact XML output, the customer, contract, OCC, payment or tickler state read back from that
 * client, and the CMSGMDRequest list of the action just run. The static client is connected once
 * in init and shared by every test. Each helper call to run records the action in last, and count
 * gives every customer() a distinct number. The client's state is never reset, so tests build
 * their own customers and large accounts instead of relying on fixed ids.
 */
package com.cyrero.cms.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.TestConfig;
import com.cyrero.ccl.client.InMemoryCMSClient;
import com.cyrero.ccl.common.CallDetailType;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.ContractReasonStatus;
import com.cyrero.ccl.common.ContractStatus;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.OCC;
import com.cyrero.ccl.common.Service;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.action.exception.UnknowActionException;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.common.CMSGMDRequest;
import com.cyrero.cms.config.ConfigurationProperties;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each action as the daemon runs it (ActionFactory, the CCL path) on the requests of
 * src/test/resources/requests, against the CMS stand-in of the Spring context.
 */
public class ActionsTest {

	/**
	 * Exact output of an action whose result is only the success flag, newlines included.
	 */
	private static final String SUCCESS = "<result>\n<success>true</success>\n</result>";

	/**
	 * Shared by all tests and connected once in init; welcome disconnects it and reconnects it in
	 * a finally block so later tests still find it connected.
	 */
	private static InMemoryCMSClient cms;
	/**
	 * Set by every run, including one called through fails, so tests can read getCmsGmdLink of the
	 * action they just executed.
	 */
	private static Action last;
	/**
	 * Starts at 100 so numbers from customer() never meet the 99 and 77 written by hand in
	 * createCustomer and createContract; the first call uses 100, giving directory number
	 * 336000100.
	 */
	private static int count = 100;

	@BeforeClass
	public static void init() throws Exception {
		// No overrides: the default configuration, which createLargeAccount restores the same way
		// after switching to web-service mode.
		TestConfig.init("ActionsTest", new String[0]);
		// Cast to the in-memory client because the tests read its state back through getCustomer,
		// getContract, getOCCs and getPayments.
		cms = (InMemoryCMSClient) ConfigurationProperties.getInstance().getSpringContext().getBean("cms_client");
		// Actions need a connected client; welcome shows that they fail with "not connected"
		// otherwise.
		cms.connect();
	}

	/** Runs the action on the request file, each text values[i] replaced by values[i + 1]. */
	private static String run(ActionName name, String request, Object[] values) throws Exception {
		// Stays null for actions with no request, such as WELCOME; values is then never read, so
		// it may be null too.
		String xml = null;
		if (request != null) {
			// The "\A" delimiter makes next() return the whole file in one token.
			xml = new Scanner(new File("src/test/resources/requests/" + request + ".xml"), "UTF-8").useDelimiter("\\A").next();
			// values holds pairs; each String.replace changes every occurrence, and each pair
			// works on the text the previous pairs produced, so values must have an even length.
			for (int i = 0; i < values.length; i += 2)
				xml = xml.replace(values[i].toString(), values[i + 1].toString());
		}
		// Assigned before execute, so after a failing run last still refers to the action that
		// threw.
		last = ActionFactory.createAction(name);
		// The 7 is the request id; it shows up in remarks as "Rq id=7" in addServiceList and
		// payments.
		return last.execute(cms, xml, new Integer(7));
	}

	private static String fails(ActionName name, String request, Object[] values) throws Exception {
		// Only ActionException counts as the expected failure; any other exception propagates and
		// fails the test.
		try {
			run(name, request, values);
		} catch (ActionException e) {
			return e.getMessage();
		}
		// fail throws an AssertionError, so the return below is never reached.
		fail(name + " on " + request + " did not fail");
		return null;
	}

	/** The ids of that type in an output. */
	private static List ids(String out, String type) {
		List ids = new ArrayList();
		// Matches only purely numeric ids written exactly as <id type="...">digits</id>, in
		// document order; callers calling get(0) on an empty list get an
		// IndexOutOfBoundsException.
		Matcher m = Pattern.compile("<id type=\"" + type + "\">(\\d+)</id>").matcher(out);
		while (m.find())
			ids.add(Long.valueOf(m.group(1)));
		return ids;
	}

	/** A new customer with one active contract (sncodes 1 and 2 in package 1) of directory number
	 * 336000n and SIM 89330000000000n: {csId, coId, n}. */
	private static Long[] customer() throws Exception {
		// Post-increment: the first call uses 100 and the next 101.
		int n = count++;
		// The request's directory number and SIM both end in "00011"; replacing that text with n,
		// for example 100, gives 336000100 and a SIM ending in 100.
		String out = run(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION, "create.customer", new Object[] { "00011<", n + "<" });
		// The first cs_id and co_id of the output; the result holds {csId, coId, n}, and the n is
		// used for msisdn lookups.
		return new Long[] { (Long) ids(out, "cs_id").get(0), (Long) ids(out, "co_id").get(0), new Long(n) };
	}

	/** A new large account heading a family, with an ON_HOLD contract: {csId, coId}. */
	private static Long[] largeAccount() throws Exception {
		// No substitutions, so every call sends the same request; each call still yields a new
		// customer and contract.
		String out = run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, "create.large.account", new Object[0]);
		return new Long[] { (Long) ids(out, "cs_id").get(0), (Long) ids(out, "co_id").get(0) };
	}

	private static Object[] co(Long coId) {
		// A one-pair substitution list for run, putting a contract id in place of the ${coId}
		// placeholder.
		return new Object[] { "${coId}", coId };
	}

	private static Object[] cs(Long csId) {
		// Same as co, for the ${csId} placeholder.
		return new Object[] { "${csId}", csId };
	}

	private static String contractOutput(Long coId) {
		// The contract fragment as the outputs write it, ending with a newline; callers wrap it in
		// their own customer or result elements.
		return "<contract>\n<id type=\"co_id\">" + coId + "</id>\n</contract>\n";
	}

	@Test
	public void createCustomer() throws Exception {
		// "99<" gives directory number 33600099, which is checked below; 99 lies below count's
		// starting value, so no customer() collides with it.
		String out = run(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION, "create.customer", new Object[] { "00011<", "99<" });
		Long csId = (Long) ids(out, "cs_id").get(0);
		Long coId = (Long) ids(out, "co_id").get(0);
		// For a new customer the contract element sits inside the customer element, right after
		// its id.
		assertEquals("<result>\n<customer>\n<id type=\"cs_id\">" + csId + "</id>" + contractOutput(coId) + "\n</customer>\n</result>", out);
		// The action queues a CMSGMDRequest carrying the new contract id.
		assertEquals(coId, ((CMSGMDRequest) last.getCmsGmdLink().get(0)).getCoId());
		Customer customer = cms.getCustomer(csId);
		assertEquals("PG1", customer.getPrgCode());
		assertEquals("Martin", customer.getAddresses()[0].getAdrLName());
		Contract contract = cms.getContract(coId);
		assertEquals(ContractStatus.ACTIVATION, contract.getCoStatus());
		assertEquals("33600099", contract.getServices()[0].getDirNum());
		// The second service of the request carries a parameter whose value is ON;
		// modifyServiceParameter later turns it OFF.
		assertEquals("ON", contract.getServices()[1].getParameters()[0].getValue());
	}

	@Test
	public void createLargeAccount() throws Exception {
		String out = run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, "create.large.account", new Object[0]);
		Long head = (Long) ids(out, "cs_id").get(0);
		Long coId = (Long) ids(out, "co_id").get(0);
		assertEquals("<result>\n<customer>\n<id type=\"cs_id\">" + head + "</id>" + contractOutput(coId) + "\n</customer>\n</result>", out);
		// A new large account heads a family, so its family id must be set.
		Long family = cms.getCustomer(head).getFamilyId();
		assertNotNull(family);
		assertEquals(ContractStatus.ON_HOLD, cms.getContract(coId).getCoStatus());
		assertEquals("PORT1", cms.getContract(coId).getDevice().getPortNumber());

		// Turns the request into a family member: it puts the head's id as customer_id_high before
		// the level code, changes level 10 to 40, and swaps parent_family_ind for the head's
		// family id.
		out = run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, "create.large.account", new Object[] {
				"<cs_level_code>10<", "<customer_id_high>" + head + "</customer_id_high><cs_level_code>40<",
				"<parent_family_ind>true</parent_family_ind>", "<family_id>" + family + "</family_id>" });
		Customer member = cms.getCustomer((Long) ids(out, "cs_id").get(0));
		assertEquals(head, member.getCsIdHigh());
		assertEquals("40", member.getCsLevelCode());
		assertEquals(family, member.getFamilyId());

		// its own ws.action flag sends it to the web service, none on port 1
		TestConfig.init("ActionsTest", new String[] { "ws.action.creation.large.account", "true", "ws.port", "1" });
		try {
			// With the flag on, the action opens a web-service connection, and its message reports
			// the refused connection.
			assertTrue(fails(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT, "create.large.account", new Object[0]).indexOf("Connection refused") >= 0);
		} finally {
			// In a finally block so a failed assertion cannot leave web-service mode switched on
			// for the tests that follow.
			TestConfig.init("ActionsTest", new String[0]);
		}
	}

	@Test
	public void createContract() throws Exception {
		Long[] customer = customer();
		// Besides the customer id, "00021<" becomes "77<" so the new directory number and SIM end
		// in 77, and call_detail D with billing_medium 2 are inserted after submarket_code.
		String out = run(ActionName.CREATE_CONTRACT_ACTION, "create.contract", new Object[] { "${csId}", customer[0], "00021<", "77<",
				"</submarket_code>", "</submarket_code><call_detail>D</call_detail><billing_medium>2</billing_medium>" });
		Long coId = (Long) ids(out, "co_id").get(0);
		assertEquals("<result>\n" + contractOutput(coId) + "</result>", out);
		assertEquals(coId, ((CMSGMDRequest) last.getCmsGmdLink().get(0)).getCoId());
		// A bare Contract used only as a lookup key, by SIM (storage medium) number.
		Contract contract = new Contract();
		contract.setIdentifierType(ContractIdentifierType.STORAGE_MEDIUM_NUMBER);
		contract.setIdentifierValue("8933000000000077");
		assertEquals(coId, cms.getCoIdFromContractIdentifier(contract));
		assertEquals(ContractStatus.ACTIVATION, cms.getContract(coId).getCoStatus());
		// The request's call_detail "D" maps to DETAILED.
		assertEquals(CallDetailType.DETAILED, cms.getContract(coId).getCallDetail().getType());
		assertEquals(new Long(2), cms.getContract(coId).getCallDetail().getMedium());
	}

	@Test
	public void addServiceList() throws Exception {
		Long[] customer = customer();
		// Adds sncode 3 to a contract that holds sncodes 1 and 2 from customer().
		String out = run(ActionName.ADD_SERVICE_LIST_ACTION, "add.service.list", new Object[] { "${coId}", customer[1], "${csId}", customer[0] });
		// Unlike the delete output below, the add output carries a success element inside the
		// customer.
		assertEquals("<result>\n<customer>\n<contract>\n<id type=\"co_id\">" + customer[1] + "</id>\n<service>\n<sncode>3</sncode>\n</service>\n"
				+ "</contract>\n<success>true</success>\n\n</customer>\n</result>", out);
		CMSGMDRequest link = (CMSGMDRequest) last.getCmsGmdLink().get(0);
		assertEquals(customer[1], link.getCoId());
		assertEquals(new Long(3), link.getSnCode());
		Service[] services = cms.getContract(customer[1]).getServices();
		// Index 2 because the new service is appended after sncodes 1 and 2.
		assertEquals(new Long(3), services[2].getSnCode());
		// Adding the service also inserted an OCC for the customer, with the request id in its
		// remark.
		OCC occ = (OCC) cms.getOCCs(customer[0]).get(0);
		assertEquals(new Long(3), occ.getSnCode());
		assertEquals("Rq id=7", occ.getRemark());
	}

	@Test
	public void delServiceList() throws Exception {
		Long[] customer = customer();
		// Changes the request's sncode 3 to 2 so it deletes a service the contract has, which
		// leaves only sncode 1.
		String out = run(ActionName.DEL_SERVICE_LIST_ACTION, "del.service.list", new Object[] { "${coId}", customer[1], "<sncode>3<", "<sncode>2<" });
		assertEquals("<result>\n<customer>\n<contract>\n<id type=\"co_id\">" + customer[1] + "</id>\n<service>\n<sncode>2</sncode>\n</service>\n"
				+ "</contract>\n\n</customer>\n</result>", out);
		assertEquals(new Long(2), ((CMSGMDRequest) last.getCmsGmdLink().get(0)).getSnCode());
		Service[] services = cms.getContract(customer[1]).getServices();
		assertEquals(1, services.length);
		assertEquals(new Long(1), services[0].getSnCode());
	}

	@Test
	public void changeContractStatus() throws Exception {
		Long[] customer = customer();
		// Fetched once; the assertions on this object after each action rely on getContract
		// handing back the same object the actions change.
		Contract contract = cms.getContract(customer[1]);
		// by directory number: suspend, then a suspended contract takes no new service
		Object[] byNumber = new Object[] { "type=\"co_id\">${coId}", "type=\"msisdn\">336000" + customer[2] };
		assertEquals(SUCCESS, run(ActionName.SUSPEND_CONTRACT_ACTION, "change.contract.status", byNumber));
		assertEquals(customer[1], ((CMSGMDRequest) last.getCmsGmdLink().get(0)).getCoId());
		assertEquals(ContractStatus.SUSPENDED, contract.getCoStatus());
		assertEquals(ContractReasonStatus.SUSPENDING, contract.getReason());
		// A suspended contract refuses the added service, and the message says it is not active.
		assertTrue(fails(ActionName.ADD_SERVICE_LIST_ACTION, "add.service.list", new Object[] { "${coId}", customer[1], "${csId}", customer[0] })
				.indexOf("is not active") >= 0);

		assertEquals(SUCCESS, run(ActionName.REACTIVATE_CONTRACT_ACTION, "change.contract.status", co(customer[1])));
		assertEquals(ContractStatus.ACTIVATION, contract.getCoStatus());
		assertEquals(ContractReasonStatus.REACTIVATING, contract.getReason());

		// The deactivate request carries custom reason 5, which is why the reason is CUSTOM.
		assertEquals(SUCCESS, run(ActionName.DEACTIVATE_CONTRACT_ACTION, "change.contract.status.deactivate", co(customer[1])));
		assertEquals(ContractStatus.DEACTIVE, contract.getCoStatus());
		assertEquals(ContractReasonStatus.CUSTOM, contract.getReason());
		assertEquals(new Long(5), contract.getCustomReason());
		// Once DEACTIVE, a contract cannot be activated again.
		assertTrue(fails(ActionName.ACTIVATE_CONTRACT_ACTION, "change.contract.status", co(customer[1])).indexOf("is DEACTIVE") >= 0);

		// Activation is checked on an ON_HOLD contract, which only a large account provides here.
		Long onHold = largeAccount()[1];
		assertEquals(SUCCESS, run(ActionName.ACTIVATE_CONTRACT_ACTION, "change.contract.status", co(onHold)));
		assertEquals(ContractStatus.ACTIVATION, cms.getContract(onHold).getCoStatus());
		assertEquals(ContractReasonStatus.ACTIVATING, cms.getContract(onHold).getReason());
	}

	@Test
	public void modifyContractProduct() throws Exception {
		Long coId = customer()[1];
		String out = run(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION, "modify.contract.product", co(coId));
		StringBuffer services = new StringBuffer();
		// Builds the expected four services: i = 0 and 1 give "added" sncodes 1 and 2, i = 2 and 3
		// give "dropped" sncodes 1 and 2.
		for (int i = 0; i < 4; i++)
			services.append("<service>\n<action>" + (i < 2 ? "added" : "dropped") + "</action>\n<sncode>" + (i % 2 + 1) + "</sncode>\n</service>\n");
		assertEquals("<result>\n<contract>\n<id type=\"co_id\">" + coId + "</id>\n" + services + "</contract>\n\n</result>", out);
		Contract contract = cms.getContract(coId);
		// The request moves the contract to rate plan 2, and the second service to service package
		// 2.
		assertEquals(new Long(2), contract.getRpCode());
		assertEquals(new Long(2), contract.getServices()[1].getSpCode());
	}

	@Test
	public void modifyContract() throws Exception {
		Long coId = customer()[1];
		assertEquals(SUCCESS, run(ActionName.MODIFY_CONTRACT_ACTION, "modify.contract", co(coId)));
		Contract contract = cms.getContract(coId);
		assertEquals("channel", contract.getAdditionalInfos()[0].getName());
		assertEquals("shop", contract.getAdditionalInfos()[0].getValue());
		// a request is read against its schema alone: a document type declaration is refused
		String message = fails(ActionName.MODIFY_CONTRACT_ACTION, "modify.contract", new Object[] { "${coId}", coId,
				"<customer>", "<!DOCTYPE customer [<!ENTITY shop \"shop\">]>\n<customer>" });
		assertTrue(message, message.indexOf("DOCTYPE is disallowed") >= 0);
	}

	@Test
	public void modifyCustomer() throws Exception {
		Long csId = customer()[0];
		// The family of a fresh large account, substituted as ${familyId} so the customer joins
		// it.
		Long family = cms.getCustomer(largeAccount()[0]).getFamilyId();
		assertEquals(SUCCESS, run(ActionName.MODIFY_CUSTOMER_ACTION, "modify.customer", new Object[] { "${csId}", csId, "${familyId}", family }));
		Customer customer = cms.getCustomer(csId);
		assertEquals("PG2", customer.getPrgCode());
		assertEquals(family, customer.getFamilyId());
		assertEquals("New Street", customer.getAddresses()[0].getAdrStreet());
		assertEquals("business", customer.getAdditionalInfos()[0].getValue());
		assertEquals(new Long(1), customer.getBillingAccount().getBaId());
	}

	@Test
	public void modifyServiceParameter() throws Exception {
		Long coId = customer()[1];
		assertEquals(SUCCESS, run(ActionName.MODIFY_SERVICE_PARAMETER_ACTION, "modify.service.parameter", co(coId)));
		assertEquals(coId, ((CMSGMDRequest) last.getCmsGmdLink().get(0)).getCoId());
		assertEquals("OFF", cms.getContract(coId).getServices()[1].getParameters()[0].getValue());
		// The parameter was replaced, not added next to the old one.
		assertEquals(1, cms.getContract(coId).getServices()[1].getParameters().length);
	}

	@Test
	public void payments() throws Exception {
		Long csId = customer()[0];
		ActionName[] invoices = { ActionName.INVOICE_PAYMENT1_ACTION, ActionName.INVOICE_PAYMENT2_ACTION };
		ActionName[] others = { ActionName.ADVANCE_PAYMENT_ACTION, ActionName.DEPOSIT_PAYMENT_ACTION,
				ActionName.OCC_ADVANCE_PAYMENT_ACTION, ActionName.CREATE_FURTHER_CHARGE_ACTION };
		// Both invoice actions read payment.invoice, and the four others read payment, all for the
		// same customer.
		for (int i = 0; i < invoices.length; i++)
			assertEquals(SUCCESS, run(invoices[i], "payment.invoice", cs(csId)));
		for (int i = 0; i < others.length; i++)
			assertEquals(SUCCESS, run(others[i], "payment", cs(csId)));
		List payments = cms.getPayments(csId);
		List codes = new ArrayList();
		for (int i = 0; i < payments.size(); i++) {
			HashMap payment = (HashMap) payments.get(i);
			codes.add(payment.get("TRANSX_CODE"));
			// The payment with check number REF1 must carry the request's amount and remark; each
			// other payment must carry open transaction 1001 and the request id as remark.
			if ("REF1".equals(payment.get("RT_CACHKNUM"))) {
				assertEquals(new BigDecimal("12.5"), ((HashMap) payment.get("RT_CACHKAMT_PAY")).get("AMOUNT"));
				assertEquals("test payment", payment.get("RT_CAREM"));
			} else {
				assertEquals(new Long(1001), payment.get("BT_OHXACT"));
				assertEquals("Rq id=7", payment.get("RT_CAREM"));
			}
		}
		// Sorted so the check does not depend on the order of getPayments; there are six codes,
		// one per action, with CE2CO twice.
		Collections.sort(codes);
		assertEquals("[CE2CO, CE2CO, CE2DP, CE2IN-X1, CE2IN-X2, CR-FC]", codes.toString());
	}

	@Test
	public void occ() throws Exception {
		Long[] customer = customer();
		assertEquals(SUCCESS, run(ActionName.OCC_ACTION, "occ", new Object[] { "${csId}", customer[0], "${coId}", customer[1] }));
		OCC occ = (OCC) cms.getOCCs(customer[0]).get(0);
		assertEquals(new Integer(100), occ.getFreeUnits());
		assertEquals("free units", occ.getRemark());
		// The delete request names the OCC by customer and the sequence number the client
		// assigned.
		Object[] delete = new Object[] { "${csId}", customer[0], "${seqNo}", occ.getSeqNo() };
		assertEquals(SUCCESS, run(ActionName.OCC_ACTION, "occ.delete", delete));
		assertEquals(0, cms.getOCCs(customer[0]).size());
		// A second delete of the same sequence number finds nothing and fails.
		assertTrue(fails(ActionName.OCC_ACTION, "occ.delete", delete).indexOf("unknown OCC seqno") >= 0);
	}

	@Test
	public void createTickler() throws Exception {
		Long[] customer = customer();
		String out = run(ActionName.CREATE_TICKLER, "create.tickler", new Object[] { "${csId}", customer[0], "${coId}", customer[1] });
		Long tkId = (Long) ids(out, "tk_id").get(0);
		assertEquals("<result>\n<tickler>\n<id type=\"tk_id\">" + tkId + "</id>\n</tickler>\n\n</result>", out);
		assertEquals("SYSTEM", cms.getTickler(tkId).getTicklerCode());
		// The tickler is attached to the contract, and its identifier value is the co_id as text.
		assertEquals(customer[1].toString(), cms.getTickler(tkId).getIdentifierValue());
	}

	@Test
	public void familyMove() throws Exception {
		// Kept as an object; the final assertion on moved relies on getCustomer handing back the
		// object the action changes.
		Customer moved = cms.getCustomer(largeAccount()[0]);
		Long source = moved.getFamilyId();
		// A second large account supplies a different family as the target.
		Long target = cms.getCustomer(largeAccount()[0]).getFamilyId();
		assertEquals(SUCCESS, run(ActionName.FAMILY_MOVE_ACTION, "family.move", new Object[] {
				"${csId}", moved.getCsId(), "${familyId}", source, "${targetFamilyId}", target }));
		assertEquals(target, moved.getFamilyId());
	}

	@Test
	public void convertToFlat() throws Exception {
		Long csId = largeAccount()[0];
		assertEquals(SUCCESS, run(ActionName.CONVERT_TO_FLAT_ACTION, "convert.to.flat", cs(csId)));
		assertNull(cms.getCustomer(csId).getCsLevelCode());
		// After the conversion the level code is gone, so a second conversion is refused.
		assertTrue(fails(ActionName.CONVERT_TO_FLAT_ACTION, "convert.to.flat", cs(csId)).indexOf("is not a large account") >= 0);
	}

	@Test
	public void welcome() throws Exception {
		// WELCOME takes no request and gives an empty output while the client is connected.
		assertEquals("", run(ActionName.WELCOME, null, null));
		// Disconnects the shared client; the finally block reconnects it whatever the assertion
		// does.
		cms.disconnect();
		try {
			assertTrue(fails(ActionName.WELCOME, null, null).indexOf("not connected") >= 0);
		} finally {
			cms.connect();
		}
	}

	@Test
	public void errors() throws Exception {
		Long[] customer = customer();
		// Removing the rate_plan_code element makes the request invalid, and the message names the
		// element.
		String message = fails(ActionName.CREATE_CONTRACT_ACTION, "create.contract", new Object[] {
				"${csId}", customer[0], "<rate_plan_code>1</rate_plan_code>", "" });
		assertTrue(message, message.indexOf("rate_plan_code") >= 0);
		message = fails(ActionName.SUSPEND_CONTRACT_ACTION, "change.contract.status", co(new Long(999999)));
		assertTrue(message, message.indexOf("unknown contract : CO_ID=999999") >= 0);
		// The exact message for itemize on bill when it runs through the CCL path.
		assertEquals("This action cannot be called with the CCL. A web service should be set up.",
				fails(ActionName.SET_ITEMIZE_ON_BILL_ACTION, "itemize.bill", co(customer[1])));
		try {
			// createActionName accepts the id 25, but ActionFactory has no action for it and
			// throws.
			ActionFactory.createAction(ActionName.createActionName(25));
			fail();
		} catch (UnknowActionException e) {
			assertEquals("unknown action ID : 25", e.getMessage());
		}
	}
}
