/*
 * Checks that ParserUtils turns JDOM elements into OCC, Contract, contract-id, role and address
 * values, and that a missing or unknown value makes it throw an XMLParserException whose message
 * names the element or text in angle brackets, such as "<invoice_id>". Test input is written as
 * space-separated name=value strings, which addAll turns into child elements. occ wraps such a
 * list in a fixed OCC header (customer 42 and the three codes) and a fee_amount. assertAllRequired
 * rebuilds that OCC once for each listed child, leaves that child out, and passes the result to
 * assertFails. The tests share only the parser field.
 */
package com.cyrero.cms.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.ccl.common.ActionCode;
import com.cyrero.ccl.common.AddressCustomerType;
import com.cyrero.ccl.common.AddressRole;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.ContractReasonStatus;
import com.cyrero.ccl.common.ContractStatus;
import com.cyrero.ccl.common.ContractType;
import com.cyrero.ccl.common.CustomerAddress;
import com.cyrero.ccl.common.FeeClass;
import com.cyrero.ccl.common.FeeType;
import com.cyrero.ccl.common.OCC;
import com.cyrero.cms.xml.exception.XMLParserException;

import java.util.ArrayList;

import org.jdom.Element;
import org.junit.Test;

public class ParserUtilsTest {

	/**
	 * Child lists for the fee classes, in addAll's name=value form. A value can hold no space, and
	 * every pair needs an '=', because assertAllRequired cuts the name at it.
	 */
	private static final String INVOICE = "invoice_id=11";
	private static final String CALL = "co_id=1 rate_plan_code=2 rate_plan_version=3 service_package_code=4 sncode=5"
			+ " record_id=6 record_sub_id=7 base_part_id=8 charge_part_id=9";
	private static final String EVS = "rate_plan_code=2 rate_plan_version=3 service_package_code=4 sncode=5 event_code=10";
	private static final String FU = "co_id=1 fu_pack_id=12 num_fu=13";

	private final ParserUtils parser = new ParserUtils();

	/** Adds a child with the given text to parent and returns the child. */
	private static Element add(Element parent, String name, String text) {
		Element child = new Element(name).setText(text);
		parent.addContent(child);
		return child;
	}

	/** Adds the name=value pairs of children to parent, leaving out the one named skip. */
	private static Element addAll(Element parent, String children, String skip) {
		// With "id=42 action_code=INSERT", split gives two pairs, which become <id>42</id> and
		// <action_code>INSERT</action_code>.
		String[] pairs = children.split(" ");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			// eq > 0 drops tokens with no name, such as the single empty token that splitting ""
			// yields. A null skip equals no name, so nothing is left out.
			if (eq > 0 && !pairs[i].substring(0, eq).equals(skip)) {
				add(parent, pairs[i].substring(0, eq), pairs[i].substring(eq + 1));
			}
		}
		return parent;
	}

	/** An OCC of customer 42 with the given codes and children, always with a fee_amount of 1250 EUR. */
	private static Element occ(ActionCode action, FeeType type, FeeClass feeClass, String children, String skip) {
		Element e = new Element("occ");
		// The codes go in as their toString text. These header children are added with no skip, so
		// assertAllRequired never removes them.
		addAll(e, "id=42 action_code=" + action + " fee_type=" + type + " fee_class=" + feeClass, null);
		addAll(e, children, skip);
		// fee_amount is always present and always last, with amount and currency as children. The
		// tests expect getAmount to return it only for the CALL and EVS_OCC classes.
		Element fee = add(e, "fee_amount", null);
		addAll(fee, "amount=1250 currency=EUR", null);
		return e;
	}

	private OCC parse(FeeClass feeClass, String children) throws XMLParserException {
		return parser.parseOCC(occ(ActionCode.INSERT, FeeType.ONE_TIME, feeClass, children, null));
	}

	/** Leaves out each child of children in turn: each must fail naming that child. */
	private void assertAllRequired(ActionCode action, FeeType type, FeeClass feeClass, String children) {
		String[] pairs = children.split(" ");
		for (int i = 0; i < pairs.length; i++) {
			// For INVOICE ("invoice_id=11") this builds one OCC without invoice_id and expects a
			// message holding "<invoice_id>".
			String name = pairs[i].substring(0, pairs[i].indexOf('='));
			assertFails("<" + name + ">", occ(action, type, feeClass, children, name));
		}
	}

	private void assertFails(String inMessage, Element occ) {
		try {
			parser.parseOCC(occ);
			// fail throws an AssertionError, which the catch below does not take, so a parse that
			// succeeds fails the test.
			fail("no XMLParserException for " + inMessage);
		} catch (XMLParserException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf(inMessage) >= 0);
		}
	}

	@Test
	public void eachFeeClassNeedsItsChildrenAndYieldsThem() throws Exception {
		// remark is not in the INVOICE list, so it is optional: it is given here, and
		// assertAllRequired never removes it.
		OCC occ = parse(FeeClass.INVOICE, INVOICE + " remark=hello");
		assertEquals(new Long(42), occ.getCsId());
		assertSame(ActionCode.INSERT, occ.getActionCode());
		assertSame(FeeType.ONE_TIME, occ.getFeeType());
		assertSame(FeeClass.INVOICE, occ.getFeeClass());
		assertEquals(new Long(11), occ.getInvId());
		assertEquals("hello", occ.getRemark());
		// The fee_amount that occ always adds is not taken for an INVOICE fee, and num_periods
		// stays null for a ONE_TIME fee.
		assertNull(occ.getAmount());
		assertNull(occ.getNumPeriods());
		assertAllRequired(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.INVOICE, INVOICE);

		occ = parse(FeeClass.CALL, CALL);
		assertEquals(new Long(1), occ.getCoId());
		assertEquals(new Long(2), occ.getRpCode());
		assertEquals(new Long(3), occ.getRpVsCode());
		assertEquals(new Long(4), occ.getSpCode());
		assertEquals(new Long(5), occ.getSnCode());
		assertEquals(new Integer(6), occ.getRecordId());
		assertEquals(new Integer(7), occ.getRecordSubId());
		assertEquals(new Integer(8), occ.getBasePartId());
		assertEquals(new Integer(9), occ.getChargePartId());
		assertEquals(1250, occ.getAmount().getAmount(), 0);
		assertEquals("EUR", occ.getAmount().getCurrency());
		assertNull(occ.getInvId());
		assertAllRequired(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.CALL, CALL);

		occ = parse(FeeClass.EVS_OCC, EVS);
		assertEquals(new Long(2), occ.getRpCode());
		assertEquals(new Long(3), occ.getRpVsCode());
		assertEquals(new Long(4), occ.getSpCode());
		assertEquals(new Long(5), occ.getSnCode());
		assertEquals(new Long(10), occ.getEvCode());
		assertEquals(1250, occ.getAmount().getAmount(), 0);
		assertNull(occ.getCoId());
		assertAllRequired(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.EVS_OCC, EVS);

		occ = parse(FeeClass.EVS_SYS, EVS);
		assertEquals(new Long(3), occ.getRpVsCode());
		assertEquals(new Long(10), occ.getEvCode());
		// As with INVOICE, the fee_amount in the XML is not taken for EVS_SYS.
		assertNull(occ.getAmount());
		// Built with UPDATE, so the same children must be required for an update as for the insert
		// parsed above.
		assertAllRequired(ActionCode.UPDATE, FeeType.ONE_TIME, FeeClass.EVS_SYS, EVS);

		occ = parse(FeeClass.FU, FU);
		assertEquals(new Long(1), occ.getCoId());
		assertEquals(new Integer(12), occ.getFuPackId());
		assertEquals(new Integer(13), occ.getFreeUnits());
		assertNull(occ.getAmount());
		assertAllRequired(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.FU, FU);
	}

	@Test
	public void deleteNeedsOnlyANumericSeqno() throws Exception {
		// On DELETE, a RECURRING CALL with no num_periods and none of the CALL children still
		// parses. Only the seqno is kept, and the remark given is dropped.
		OCC occ = parser.parseOCC(occ(ActionCode.DELETE, FeeType.RECURRING, FeeClass.CALL, "seqno=77 remark=x", null));
		assertSame(ActionCode.DELETE, occ.getActionCode());
		assertEquals(new Long(77), occ.getSeqNo());
		assertNull(occ.getCoId());
		assertNull(occ.getNumPeriods());
		assertNull(occ.getRemark());
		// The empty list adds no children beyond the header and fee_amount, so the message must
		// name <seqno>.
		assertFails("<seqno>", occ(ActionCode.DELETE, FeeType.ONE_TIME, FeeClass.INVOICE, "", null));
		// A seqno that is not a number must fail with a message quoting its text.
		assertFails("abc", occ(ActionCode.DELETE, FeeType.ONE_TIME, FeeClass.INVOICE, "seqno=abc", null));
	}

	@Test
	public void recurringNeedsNumPeriodsWhateverItsClass() throws Exception {
		OCC occ = parser.parseOCC(occ(ActionCode.INSERT, FeeType.RECURRING, FeeClass.FU, FU + " num_periods=3", null));
		assertSame(FeeType.RECURRING, occ.getFeeType());
		assertEquals(new Integer(3), occ.getNumPeriods());
		assertEquals(new Integer(13), occ.getFreeUnits());
		// Leaves out invoice_id and then num_periods: either one missing must make the parse fail.
		assertAllRequired(ActionCode.INSERT, FeeType.RECURRING, FeeClass.INVOICE, INVOICE + " num_periods=3");
	}

	@Test
	public void unknownCodesFail() {
		Element occ = occ(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.INVOICE, INVOICE, null);
		occ.getChild("action_code").setText("X");
		assertFails("<X>", occ);
		occ = occ(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.INVOICE, INVOICE, null);
		occ.getChild("fee_type").setText("Y");
		assertFails("<Y>", occ);
		occ = occ(ActionCode.INSERT, FeeType.ONE_TIME, FeeClass.INVOICE, INVOICE, null);
		// The text "invoice" is expected to be unknown as a fee class, just as X and Y are for the
		// other two codes.
		occ.getChild("fee_class").setText("invoice");
		assertFails("<invoice>", occ);
	}

	@Test
	public void contractIsOnHoldOnlyForTheExactOnHoldStatus() throws Exception {
		Element contracts = new Element("contracts");
		String codes = "rate_plan_code=1 network_code=2 market_code=3 submarket_code=4";
		// The first status is the ON_HOLD constant's text, the second the literal on_hold, and the
		// third has no status at all.
		addAll(add(contracts, "contract", null), codes + " status=" + ContractStatus.ON_HOLD, null);
		addAll(add(contracts, "contract", null), codes + " status=on_hold", null);
		addAll(add(contracts, "contract", null), codes, null);

		ArrayList result = parser.parseContracts(contracts);
		assertEquals(3, result.size());
		// Only the first contract is expected to be ON_HOLD with reason ON_HOLD; the other two
		// fall back to ACTIVATION with reason ACTIVATING. All three get type CUSTOMER, no device
		// and an empty, not null, services array.
		for (int i = 0; i < 3; i++) {
			Contract contract = (Contract) result.get(i);
			assertSame(i == 0 ? ContractStatus.ON_HOLD : ContractStatus.ACTIVATION, contract.getCoStatus());
			assertSame(i == 0 ? ContractReasonStatus.ON_HOLD : ContractReasonStatus.ACTIVATING, contract.getReason());
			assertSame(ContractType.CUSTOMER, contract.getType());
			assertEquals(new Long(1), contract.getRpCode());
			assertEquals(new Long(2), contract.getPlCode());
			assertEquals(new Long(3), contract.getScCode());
			assertEquals(new Long(4), contract.getSubmId());
			assertNull(contract.getDevice());
			assertEquals(0, contract.getServices().length);
		}
	}

	@Test
	public void contractIdTypes() throws Exception {
		String[] types = {"co_id", "msisdn", "sim"};
		ContractIdentifierType[] expected = {ContractIdentifierType.CO_ID, ContractIdentifierType.DIRECTORY_NUMBER,
				ContractIdentifierType.STORAGE_MEDIUM_NUMBER};
		for (int i = 0; i < types.length; i++) {
			Element e = new Element("contract_id");
			add(e, "id", "4711").setAttribute("type", types[i]);
			// The result is a two-element list: the identifier type, then the id text as a String.
			ArrayList id = parser.parseContractId(e);
			assertSame(expected[i], id.get(0));
			assertEquals("4711", id.get(1));
		}
		Element e = new Element("contract_id");
		// CO_ID in capitals must be refused even though co_id is accepted, so the type text has to
		// match exactly.
		add(e, "id", "4711").setAttribute("type", "CO_ID");
		try {
			parser.parseContractId(e);
			fail();
		} catch (XMLParserException expectedException) {
			assertTrue(expectedException.getMessage().indexOf("<CO_ID>") >= 0);
		}
		try {
			parser.parseContractId(new Element("contract_id"));
			fail();
		} catch (XMLParserException expectedException) {
			assertTrue(expectedException.getMessage().indexOf("<id>") >= 0);
		}
	}

	@Test
	public void rolesResolveByFirstLetterInOrder() throws Exception {
		Element roles = new Element("roles");
		add(roles, "role", AddressRole.LEGAL.toString());
		// This is the BILLING constant's text with "illing" appended. Going by the test name, only
		// the first letter counts, so it still gives BILLING.
		add(roles, "role", AddressRole.BILLING + "illing");
		add(roles, "role", AddressRole.CONTACT.toString());
		AddressRole[] result = parser.parseRoles(roles);
		assertEquals(3, result.length);
		assertSame(AddressRole.LEGAL, result[0]);
		assertSame(AddressRole.BILLING, result[1]);
		assertSame(AddressRole.CONTACT, result[2]);
		// An empty roles element gives a zero-length array, not null.
		assertEquals(0, parser.parseRoles(new Element("roles")).length);
		// One unknown role among three known ones makes the whole call fail, naming <X>.
		add(roles, "role", "X");
		try {
			parser.parseRoles(roles);
			fail();
		} catch (XMLParserException e) {
			assertTrue(e.getMessage().indexOf("<X>") >= 0);
		}
	}

	/** A customer element with an address holding roles, custtype and the required fields. */
	private static Element customer(String custtype, String skip) {
		Element customer = new Element("customer");
		// skip removes one field from the pair list. roles is not in that list, so the check below
		// handles it.
		Element address = addAll(add(customer, "address", null), "custtype=" + custtype + " first_name=Ann"
				+ " last_name=Lee street=Main house_no=5 zip_code=1000 city=Town country_id=49", skip);
		if (!"roles".equals(skip)) {
			add(add(address, "roles", null), "role", AddressRole.BILLING.toString());
		}
		return customer;
	}

	@Test
	public void addressNeedsRolesAndAKnownCusttype() throws Exception {
		ArrayList result = parser.parseAddresses(customer(AddressCustomerType.COMPANY.toString(), null));
		assertEquals(1, result.size());
		CustomerAddress address = (CustomerAddress) result.get(0);
		assertSame(AddressCustomerType.COMPANY, address.getAdrCustType());
		assertEquals(1, address.getAdrRoles().length);
		assertSame(AddressRole.BILLING, address.getAdrRoles()[0]);
		assertEquals("Ann", address.getAdrFName());
		assertEquals("Lee", address.getAdrLName());
		assertEquals("Main", address.getAdrStreet());
		assertEquals("5", address.getAdrStreetNo());
		assertEquals("1000", address.getAdrZip());
		assertEquals("Town", address.getAdrCity());
		assertEquals(new Long(49), address.getCountryId());
		// A customer element with no address gives null, whereas parseRoles gives an empty array.
		assertNull(parser.parseAddresses(new Element("customer")));

		// The custtype Z is unknown in every case. With roles missing, the message must name
		// <roles> even though Z is also wrong; with custtype missing, it must name <custtype>;
		// with every field present, it must name <Z>.
		String[] cases = {"roles", "custtype", null};
		for (int i = 0; i < cases.length; i++) {
			try {
				parser.parseAddresses(customer("Z", cases[i]));
				fail(cases[i]);
			} catch (XMLParserException e) {
				assertTrue(e.getMessage(), e.getMessage().indexOf(cases[i] == null ? "<Z>" : "<" + cases[i] + ">") >= 0);
			}
		}
	}
}
