// Stand-in for the CMS server behind CMSClient: keeps customers (large accounts and families
// too), contracts with their services and device, ticklers, OCCs and payments in memory, gives
// ids from sequences and refuses what this state forbids, as the CMS does.
// Contract status: a new contract is ACTIVATION (active) or ON_HOLD; ACTIVATION is reached from
// ON_HOLD or SUSPENDED, SUSPENDED only from ACTIVATION, DEACTIVE from any other status and is
// final. Only an active contract takes a change of services, product or service parameters.
// Every call changes the state at once and only after all its checks passed; commit and
// rollback only check the session.
// With the system property cms.state (run.sh sets it), the state is the one that file holds, shared
// by every process and kept across restarts: each call reads it, runs and writes it back under a
// file lock. Each client keeps its own session (connected, business unit, SESSION.CHANGE values).
package com.cyrero.ccl.client;

import com.cyrero.ccl.common.ActionCode;
import com.cyrero.ccl.common.AdditionalInfo;
import com.cyrero.ccl.common.Contract;
import com.cyrero.ccl.common.ContractIdentifierType;
import com.cyrero.ccl.common.ContractReasonStatus;
import com.cyrero.ccl.common.ContractStatus;
import com.cyrero.ccl.common.Customer;
import com.cyrero.ccl.common.Money;
import com.cyrero.ccl.common.OCC;
import com.cyrero.ccl.common.Parameter;
import com.cyrero.ccl.common.Service;
import com.cyrero.ccl.common.Tickler;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

public class InMemoryCMSClient implements CMSClient {
	private static final Logger logger = Logger.getLogger(InMemoryCMSClient.class);
	/** One call at a time in this JVM (the file lock is the processes' one); the state file it holds. */
	private static final ReentrantLock lock = new ReentrantLock();
	private static RandomAccessFile stateFile = null;

	private boolean connected = false;
	private String businessId = null;
	private HashMap session = new HashMap();

	private Map customers = new HashMap();		// csId -> Customer
	private Set largeAccounts = new HashSet();	// csIds
	private Set families = new HashSet();		// family ids
	private Map contracts = new HashMap();		// coId -> Contract
	private Map owners = new HashMap();			// coId -> csId
	private Map ticklers = new HashMap();		// tickler id -> Tickler
	private Map occs = new HashMap();			// seqno -> OCC
	private Map payments = new HashMap();		// payment id -> HashMap of PAYMENT.WRITE values

	private long nextCsId = 1;
	private long nextCoId = 1;
	private long nextTkId = 1;
	private long nextOccSeqNo = 1;
	private long nextPaymentId = 1;
	private long nextFamilyId = 1;

	/**
	 * The CMS already holds one customer (id 1), as a live CMS holds many: the one that the sample
	 * of GuiLogicTest gives its contracts to.
	 */
	public InMemoryCMSClient() {
		Customer customer = new Customer();
		customer.setCsId(new Long(nextCsId++));
		customers.put(customer.getCsId(), customer);
	}

	public synchronized void ping() {
		logger.debug("ping : connected=" + connected);
	}

	public synchronized void connect() throws CMSException {
		connected = true;
	}

	public synchronized void disconnect() {
		connected = false;
	}

	public synchronized void changeSession(String businessId) throws CMSException {
		checkSession();
		if (businessId == null || businessId.length() == 0)
			throw new CMSException("no business id");
		this.businessId = businessId;
	}

	public synchronized void commit() throws CMSException {
		checkSession();
	}

	public synchronized void rollback() throws CMSException {
		checkSession();
	}

	/**
	 * The CMS form of an amount: a map AMOUNT (BigDecimal), CURRENCY.
	 */
	public Object convertToMoneyI(Money aMoney) {
		if (aMoney == null)
			return null;
		HashMap money = new HashMap();
		money.put("AMOUNT", BigDecimal.valueOf(aMoney.getAmount()));
		money.put("CURRENCY", aMoney.getCurrency());
		return money;
	}

	public Object convertToDateTimeI(Calendar aDate) {
		return aDate == null ? null : aDate.getTime();
	}

	public synchronized HashMap executeCommand(String command, HashMap params) throws CMSException {
		begin();
		try {
			checkSession();
			HashMap result = new HashMap();
			if ("SESSION.CHANGE".equals(command)) {
				HashMap[] values = (HashMap[]) params.get("values");
				if (values == null)
					throw new CMSException("SESSION.CHANGE : no values");
				for (int i = 0; i < values.length; i++)
					session.put(values[i].get("KEY"), values[i].get("VALUE"));
				result.putAll(session);
			} else if ("WELCOMEPROCS.READ".equals(command)) {
				result.putAll(session);
				result.put("BUSINESS_UNIT", businessId);
			} else if ("PAYMENT.WRITE".equals(command)) {
				customer(params.get("CS_ID"));
				Object money = params.get("RT_CACHKAMT_PAY");
				if (!(money instanceof Map) || ((BigDecimal) ((Map) money).get("AMOUNT")).signum() <= 0)
					throw new CMSException("PAYMENT.WRITE : the amount must be positive");
				if (params.get("TRANSX_CODE") == null || params.get("GLA_CASH") == null)
					throw new CMSException("PAYMENT.WRITE : no transaction code or GL account");
				Long id = new Long(nextPaymentId++);
				HashMap payment = new HashMap(params);
				payment.put("CADXACT", id);
				payments.put(id, payment);
				result.put("CADXACT", id);
			} else if ("CUSTOMER_FLAT.WRITE".equals(command)) {
				Customer customer = customer(params.get("CS_ID"));
				if (!largeAccounts.contains(customer.getCsId()))
					throw new CMSException("customer " + customer.getCsId() + " is not a large account");
				for (Iterator i = customers.values().iterator(); i.hasNext();) {
					if (customer.getCsId().equals(((Customer) i.next()).getCsIdHigh()))
						throw new CMSException("large account " + customer.getCsId() + " still has members");
				}
				largeAccounts.remove(customer.getCsId());
				customer.setCsIdHigh(null);
				customer.setCsLevelCode(null);
				result.put("CS_ID", customer.getCsId());
			} else if ("FAMILY_MEMBER.MOVE".equals(command)) {
				HashMap[] members = (HashMap[]) params.get("LIST_OF_MEMBERS");
				Object source = params.get("SOURCE_FAMILY_ID");
				Object target = params.get("TARGET_FAMILY_ID");
				if (members == null || !families.contains(target))
					throw new CMSException("FAMILY_MEMBER.MOVE : unknown target family " + target);
				List moved = new ArrayList();
				for (int i = 0; i < members.length; i++) {
					Customer customer = customer(members[i].get("CS_ID"));
					if (source == null || !source.equals(customer.getFamilyId()))
						throw new CMSException("customer " + customer.getCsId() + " is not in family " + source);
					moved.add(customer);
				}
				for (Iterator i = moved.iterator(); i.hasNext();)
					((Customer) i.next()).setFamilyId((Long) target);
				result.put("NUMBER_OF_MEMBERS", new Integer(moved.size()));
			} else {
				throw new CMSException("unknown command : " + command);
			}
			return result;
		} finally {
			end();
		}
	}

	public synchronized Long createCustomer(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			if (aCustomer.getFamilyId() != null && !families.contains(aCustomer.getFamilyId()))
				throw new CMSException("unknown family : " + aCustomer.getFamilyId());
			return store(aCustomer);
		} finally {
			end();
		}
	}

	/**
	 * A large account under csIdHigh (a large account), heading a new family when parentFamilyInd.
	 */
	public synchronized Long createLargeAccount(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			if (aCustomer.getCsIdHigh() != null && !largeAccounts.contains(customer(aCustomer.getCsIdHigh()).getCsId()))
				throw new CMSException("customer " + aCustomer.getCsIdHigh() + " is not a large account");
			if (Boolean.TRUE.equals(aCustomer.getParentFamilyInd())) {
				aCustomer.setFamilyId(new Long(nextFamilyId++));
				families.add(aCustomer.getFamilyId());
			} else if (aCustomer.getFamilyId() != null && !families.contains(aCustomer.getFamilyId())) {
				throw new CMSException("unknown family : " + aCustomer.getFamilyId());
			}
			Long csId = store(aCustomer);
			largeAccounts.add(csId);
			return csId;
		} finally {
			end();
		}
	}

	public synchronized List createContractsAndServices(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			customer(aCustomer.getCsId());
			Contract[] list = contracts(aCustomer);
			Set numbers = new HashSet();
			for (int i = 0; i < list.length; i++) {
				if (list[i].getRpCode() == null)
					throw new CMSException("no rate plan for contract " + (i + 1));
				checkServices(null, list[i].getServices(), numbers);
				String sm = list[i].getDevice() == null ? null : list[i].getDevice().getStorageMediumNumber();
				if (sm != null && (!numbers.add("SM " + sm) || find(ContractIdentifierType.STORAGE_MEDIUM_NUMBER, sm, true) != null))
					throw new CMSException("storage medium " + sm + " is in use");
			}
			List coIds = new ArrayList();
			for (int i = 0; i < list.length; i++) {
				Long coId = new Long(nextCoId++);
				list[i].setCoId(coId);
				boolean onHold = is(list[i].getCoStatus(), ContractStatus.ON_HOLD);
				list[i].setCoStatus(onHold ? ContractStatus.ON_HOLD : ContractStatus.ACTIVATION);
				list[i].setReason(onHold ? ContractReasonStatus.ON_HOLD : ContractReasonStatus.ACTIVATING);
				if (list[i].getServices() == null)
					list[i].setServices(new Service[0]);
				contracts.put(coId, list[i]);
				owners.put(coId, aCustomer.getCsId());
				coIds.add(coId);
			}
			logger.info("customer " + aCustomer.getCsId() + " : contracts " + coIds);
			return coIds;
		} finally {
			end();
		}
	}

	public synchronized Map addServiceList(Customer aCustomer) throws CMSException, CMSPendingStateException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = findActive(list);
			Set numbers = new HashSet();
			for (int i = 0; i < list.length; i++)
				checkServices(found[i], list[i].getServices(), numbers);
			Map result = new LinkedHashMap();
			for (int i = 0; i < list.length; i++) {
				List services = new ArrayList(Arrays.asList(found[i].getServices()));
				List added = new ArrayList();
				Service[] given = services(list[i]);
				for (int j = 0; j < given.length; j++) {
					services.add(given[j]);
					added.add(given[j].getSnCode());
				}
				found[i].setServices((Service[]) services.toArray(new Service[0]));
				result.put(found[i].getCoId(), added);
			}
			return result;
		} finally {
			end();
		}
	}

	public synchronized Map deleteServiceList(Customer aCustomer) throws CMSException, CMSPendingStateException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = findActive(list);
			List[] deleted = new List[list.length];
			for (int i = 0; i < list.length; i++) {
				deleted[i] = new ArrayList();
				Service[] given = services(list[i]);
				for (int j = 0; j < given.length; j++) {
					if (deleted[i].contains(service(found[i], given[j].getSnCode()).getSnCode()))
						throw new CMSException("service " + given[j].getSnCode() + " is given twice");
					deleted[i].add(given[j].getSnCode());
				}
			}
			Map result = new LinkedHashMap();
			for (int i = 0; i < list.length; i++) {
				List services = new ArrayList(Arrays.asList(found[i].getServices()));
				for (Iterator j = deleted[i].iterator(); j.hasNext();)
					services.remove(service(found[i], (Long) j.next()));
				found[i].setServices((Service[]) services.toArray(new Service[0]));
				result.put(found[i].getCoId(), deleted[i]);
			}
			return result;
		} finally {
			end();
		}
	}

	/**
	 * A new rate plan (targetRpCode) and/or a package change: the services of package sourceSpCode
	 * move to package targetSpCode, so they are dropped from the one and added in the other.
	 */
	public synchronized Map changeContractProduct(Customer aCustomer) throws CMSException, CMSPendingStateException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = findActive(list);
			List[] moved = new List[list.length];
			for (int i = 0; i < list.length; i++) {
				moved[i] = new ArrayList();
				if (list[i].getSourceSpCode() != null && list[i].getTargetSpCode() != null) {
					Service[] services = found[i].getServices();
					for (int j = 0; j < services.length; j++) {
						if (list[i].getSourceSpCode().equals(services[j].getSpCode()))
							moved[i].add(services[j]);
					}
					if (moved[i].isEmpty())
						throw new CMSException("contract " + found[i].getCoId() + " has no service in package " + list[i].getSourceSpCode());
				} else if (list[i].getTargetRpCode() == null) {
					throw new CMSException("no new rate plan or service package for contract " + found[i].getCoId());
				}
			}
			Map result = new LinkedHashMap();
			for (int i = 0; i < list.length; i++) {
				if (list[i].getTargetRpCode() != null)
					found[i].setRpCode(list[i].getTargetRpCode());
				List snCodes = new ArrayList();
				for (Iterator j = moved[i].iterator(); j.hasNext();) {
					Service service = (Service) j.next();
					service.setSpCode(list[i].getTargetSpCode());
					snCodes.add(service.getSnCode());
				}
				Map services = new HashMap();
				services.put("Services added", snCodes);
				services.put("Services dropped", new ArrayList(snCodes));
				result.put(found[i].getCoId(), services);
			}
			return result;
		} finally {
			end();
		}
	}

	public synchronized boolean changeContractStatus(Customer aCustomer) throws CMSException, CMSPendingStateException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = new Contract[list.length];
			for (int i = 0; i < list.length; i++) {
				found[i] = contract(list[i]);
				ContractStatus from = found[i].getCoStatus();
				ContractStatus to = list[i].getCoStatus();
				boolean allowed;
				if (is(to, ContractStatus.ACTIVATION))
					allowed = is(from, ContractStatus.ON_HOLD) || is(from, ContractStatus.SUSPENDED);
				else if (is(to, ContractStatus.SUSPENDED))
					allowed = is(from, ContractStatus.ACTIVATION);
				else if (is(to, ContractStatus.DEACTIVE))
					allowed = !is(from, ContractStatus.DEACTIVE);
				else
					throw new CMSException("unknown contract status : " + to);
				if (!allowed)
					throw new CMSPendingStateException("contract " + found[i].getCoId() + " is " + from + " : cannot change to " + to);
			}
			for (int i = 0; i < list.length; i++) {
				found[i].setCoStatus(status(list[i].getCoStatus()));
				found[i].setReason(list[i].getReason());
				found[i].setCustomReason(list[i].getCustomReason());
			}
			return true;
		} finally {
			end();
		}
	}

	/**
	 * Sets the additional infos given (by name) on contracts that are not deactivated.
	 */
	public synchronized boolean changeContractInfos(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = new Contract[list.length];
			for (int i = 0; i < list.length; i++) {
				found[i] = contract(list[i]);
				if (is(found[i].getCoStatus(), ContractStatus.DEACTIVE))
					throw new CMSException("contract " + found[i].getCoId() + " is deactivated");
			}
			for (int i = 0; i < list.length; i++) {
				Map infos = new LinkedHashMap();
				AdditionalInfo[] old = found[i].getAdditionalInfos();
				for (int j = 0; old != null && j < old.length; j++)
					infos.put(old[j].getName(), old[j]);
				AdditionalInfo[] given = list[i].getAdditionalInfos();
				for (int j = 0; given != null && j < given.length; j++)
					infos.put(given[j].getName(), given[j]);
				found[i].setAdditionalInfos((AdditionalInfo[]) infos.values().toArray(new AdditionalInfo[0]));
			}
			return true;
		} finally {
			end();
		}
	}

	public synchronized boolean modifyCustomer(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			Customer customer = customer(aCustomer.getCsId());
			if (aCustomer.getFamilyId() != null && !families.contains(aCustomer.getFamilyId()))
				throw new CMSException("unknown family : " + aCustomer.getFamilyId());
			copy(aCustomer, customer);
			return true;
		} finally {
			end();
		}
	}

	/**
	 * Sets each parameter given (by id and number) on the services given of active contracts.
	 */
	public synchronized boolean modifyServiceParameterList(Customer aCustomer) throws CMSException, CMSPendingStateException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = findActive(list);
			for (int i = 0; i < list.length; i++) {
				Service[] given = services(list[i]);
				for (int j = 0; j < given.length; j++)
					service(found[i], given[j].getSnCode());
			}
			for (int i = 0; i < list.length; i++) {
				Service[] given = services(list[i]);
				for (int j = 0; j < given.length; j++) {
					Service service = service(found[i], given[j].getSnCode());
					List parameters = new ArrayList();
					if (service.getParameters() != null)
						parameters.addAll(Arrays.asList(service.getParameters()));
					Parameter[] values = given[j].getParameters();
					for (int k = 0; values != null && k < values.length; k++) {
						for (Iterator p = parameters.iterator(); p.hasNext();) {
							Parameter old = (Parameter) p.next();
							if (same(old.getPrmId(), values[k].getPrmId()) && same(old.getPrmNo(), values[k].getPrmNo()))
								p.remove();
						}
						parameters.add(values[k]);
					}
					service.setParameters((Parameter[]) parameters.toArray(new Parameter[0]));
				}
			}
			return true;
		} finally {
			end();
		}
	}

	/**
	 * Each tickler goes to the customer given, or to the owner of the contract it names.
	 */
	public synchronized List createTickler(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			Tickler[] given = aCustomer.getTicklers();
			if (given == null || given.length == 0)
				throw new CMSException("no tickler");
			for (int i = 0; i < given.length; i++) {
				Long csId = aCustomer.getCsId();
				if (given[i].getIdentifierType() != null) {
					Long coId = contract(given[i].getIdentifierType(), given[i].getIdentifierValue()).getCoId();
					if (csId != null && !csId.equals(owners.get(coId)))
						throw new CMSException("contract " + coId + " is not a contract of customer " + csId);
					csId = (Long) owners.get(coId);
				}
				customer(csId);
				if (given[i].getTicklerCode() == null)
					throw new CMSException("no tickler code");
			}
			List tkIds = new ArrayList();
			for (int i = 0; i < given.length; i++) {
				Long tkId = new Long(nextTkId++);
				ticklers.put(tkId, given[i]);
				tkIds.add(tkId);
			}
			return tkIds;
		} finally {
			end();
		}
	}

	/**
	 * Inserts (new seqno), updates or deletes (by seqno) an OCC of the customer.
	 */
	public synchronized boolean createOCC(OCC aOCC) throws CMSException {
		begin();
		try {
			checkSession();
			customer(aOCC.getCsId());
			if (aOCC.getCoId() != null) {
				Contract contract = contract(ContractIdentifierType.CO_ID, aOCC.getCoId().toString());
				if (!aOCC.getCsId().equals(owners.get(contract.getCoId())))
					throw new CMSException("contract " + contract.getCoId() + " is not a contract of customer " + aOCC.getCsId());
				if (aOCC.getSnCode() != null)
					service(contract, aOCC.getSnCode());
			}
			if (is(aOCC.getActionCode(), ActionCode.INSERT)) {
				aOCC.setSeqNo(new Long(nextOccSeqNo++));
			} else {
				OCC old = (OCC) occs.get(aOCC.getSeqNo());
				if (old == null || !old.getCsId().equals(aOCC.getCsId()))
					throw new CMSException("unknown OCC seqno " + aOCC.getSeqNo() + " for customer " + aOCC.getCsId());
				if (is(aOCC.getActionCode(), ActionCode.DELETE)) {
					occs.remove(aOCC.getSeqNo());
					return true;
				}
			}
			occs.put(aOCC.getSeqNo(), aOCC);
			return true;
		} finally {
			end();
		}
	}

	/**
	 * Sets each contract's itemize (action and value): the web service's set itemize on bill.
	 */
	public synchronized boolean setItemizeOnBill(Customer aCustomer) throws CMSException {
		begin();
		try {
			checkSession();
			Contract[] list = contracts(aCustomer);
			Contract[] found = new Contract[list.length];
			for (int i = 0; i < list.length; i++) {
				if (list[i].getItemize() == null)
					throw new CMSException("no itemize for contract " + (i + 1));
				found[i] = contract(list[i]);
			}
			for (int i = 0; i < list.length; i++)
				found[i].setItemize(list[i].getItemize());
			return true;
		} finally {
			end();
		}
	}

	public synchronized Long getCoIdFromContractIdentifier(Contract aContract) throws CMSException {
		begin();
		try {
			checkSession();
			return contract(aContract).getCoId();
		} finally {
			end();
		}
	}

	/* read access to the state, for tests */

	public synchronized Customer getCustomer(Long csId) throws CMSException {
		begin();
		try {
			return (Customer) customers.get(csId);
		} finally {
			end();
		}
	}

	public synchronized Contract getContract(Long coId) throws CMSException {
		begin();
		try {
			return (Contract) contracts.get(coId);
		} finally {
			end();
		}
	}

	public synchronized Tickler getTickler(Long tkId) throws CMSException {
		begin();
		try {
			return (Tickler) ticklers.get(tkId);
		} finally {
			end();
		}
	}

	public synchronized List getOCCs(Long csId) throws CMSException {
		begin();
		try {
			List result = new ArrayList();
			for (Iterator i = occs.values().iterator(); i.hasNext();) {
				OCC occ = (OCC) i.next();
				if (occ.getCsId().equals(csId))
					result.add(occ);
			}
			return result;
		} finally {
			end();
		}
	}

	public synchronized List getPayments(Long csId) throws CMSException {
		begin();
		try {
			List result = new ArrayList();
			for (Iterator i = payments.values().iterator(); i.hasNext();) {
				HashMap payment = (HashMap) i.next();
				if (payment.get("CS_ID").equals(csId))
					result.add(payment);
			}
			return result;
		} finally {
			end();
		}
	}

	/* state */

	/**
	 * Takes the CMS for a call: with the system property cms.state, reads the state of that file
	 * (a fresh CMS when it is empty or missing) under its lock.
	 */
	private void begin() throws CMSException {
		lock.lock();
		String name = System.getProperty("cms.state");
		if (name == null)
			return;
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(name, "rw");
			file.getChannel().lock();
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			restore(data.length == 0 ? new InMemoryCMSClient().state()
					: (Object[]) new ObjectInputStream(new ByteArrayInputStream(data)).readObject());
			stateFile = file;
		} catch (Exception e) {
			close(file);
			lock.unlock();
			throw new CMSException("CMS state " + name + " (delete it for a fresh CMS) : " + e);
		}
	}

	/**
	 * Ends a call: writes the state back to the file and releases it.
	 */
	private void end() throws CMSException {
		try {
			if (stateFile != null) {
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(data);
				out.writeObject(state());
				out.close();
				stateFile.seek(0);
				stateFile.write(data.toByteArray());
				stateFile.setLength(data.size());
			}
		} catch (IOException e) {
			throw new CMSException("CMS state " + System.getProperty("cms.state") + " : " + e);
		} finally {
			close(stateFile);
			stateFile = null;
			lock.unlock();
		}
	}

	/** Closes the state file, which releases its lock. */
	private static void close(RandomAccessFile file) {
		try {
			if (file != null)
				file.close();
		} catch (IOException e) {
			logger.warn("CMS state : " + e);
		}
	}

	private Object[] state() {
		return new Object[] { customers, largeAccounts, families, contracts, owners, ticklers, occs, payments,
				new long[] { nextCsId, nextCoId, nextTkId, nextOccSeqNo, nextPaymentId, nextFamilyId } };
	}

	private void restore(Object[] state) {
		customers = (Map) state[0];
		largeAccounts = (Set) state[1];
		families = (Set) state[2];
		contracts = (Map) state[3];
		owners = (Map) state[4];
		ticklers = (Map) state[5];
		occs = (Map) state[6];
		payments = (Map) state[7];
		long[] next = (long[]) state[8];
		nextCsId = next[0];
		nextCoId = next[1];
		nextTkId = next[2];
		nextOccSeqNo = next[3];
		nextPaymentId = next[4];
		nextFamilyId = next[5];
	}

	private void checkSession() throws CMSException {
		if (!connected)
			throw new CMSException("not connected to the CMS");
	}

	private Long store(Customer aCustomer) throws CMSException {
		Customer customer = new Customer();
		copy(aCustomer, customer);
		Long csId = new Long(nextCsId++);
		customer.setCsId(csId);
		customers.put(csId, customer);
		logger.info("customer " + csId + " created");
		return csId;
	}

	/**
	 * Copies each property that is given (not null, not an empty array) except the id and the
	 * parts kept apart (contracts, ticklers, OCC).
	 */
	private void copy(Customer from, Customer to) throws CMSException {
		List kept = Arrays.asList(new String[] { "class", "csId", "contracts", "ticklers", "occ" });
		try {
			PropertyDescriptor[] properties = Introspector.getBeanInfo(Customer.class).getPropertyDescriptors();
			for (int i = 0; i < properties.length; i++) {
				if (kept.contains(properties[i].getName()) || properties[i].getWriteMethod() == null)
					continue;
				Object value = properties[i].getReadMethod().invoke(from, new Object[0]);
				if (value != null && !(value.getClass().isArray() && Array.getLength(value) == 0))
					properties[i].getWriteMethod().invoke(to, new Object[] { value });
			}
		} catch (Exception e) {
			throw new CMSException("customer : " + e);
		}
	}

	private Customer customer(Object csId) throws CMSException {
		Customer customer = (Customer) customers.get(csId);
		if (customer == null)
			throw new CMSException("unknown customer : " + csId);
		return customer;
	}

	private Contract[] contracts(Customer aCustomer) throws CMSException {
		if (aCustomer.getContracts() == null || aCustomer.getContracts().length == 0)
			throw new CMSException("no contract");
		return aCustomer.getContracts();
	}

	private Contract contract(Contract aContract) throws CMSException {
		if (aContract.getCoId() != null)
			return contract(ContractIdentifierType.CO_ID, aContract.getCoId().toString());
		return contract(aContract.getIdentifierType(), aContract.getIdentifierValue());
	}

	private Contract contract(ContractIdentifierType type, String value) throws CMSException {
		Contract contract = find(type, value, false);
		if (contract == null)
			throw new CMSException("unknown contract : " + type + "=" + value);
		return contract;
	}

	/**
	 * The contract of that id; a directory or storage medium number names the contract that is
	 * not deactivated, else (unless liveOnly) the last deactivated one that had it.
	 */
	private Contract find(ContractIdentifierType type, String value, boolean liveOnly) throws CMSException {
		if (is(type, ContractIdentifierType.CO_ID)) {
			try {
				return (Contract) contracts.get(Long.valueOf(value));
			} catch (NumberFormatException e) {
				throw new CMSException("invalid contract id : " + value);
			}
		}
		if (!is(type, ContractIdentifierType.DIRECTORY_NUMBER) && !is(type, ContractIdentifierType.STORAGE_MEDIUM_NUMBER))
			throw new CMSException("unknown contract identifier type : " + type);
		Contract found = null;
		for (Iterator i = contracts.values().iterator(); i.hasNext();) {
			Contract contract = (Contract) i.next();
			boolean match = false;
			if (is(type, ContractIdentifierType.STORAGE_MEDIUM_NUMBER)) {
				match = contract.getDevice() != null && value.equals(contract.getDevice().getStorageMediumNumber());
			} else {
				Service[] services = contract.getServices();
				for (int j = 0; j < services.length; j++)
					match = match || value.equals(services[j].getDirNum());
			}
			if (!match)
				continue;
			if (!is(contract.getCoStatus(), ContractStatus.DEACTIVE))
				return contract;
			if (!liveOnly && (found == null || found.getCoId().longValue() < contract.getCoId().longValue()))
				found = contract;
		}
		return found;
	}

	private Contract[] findActive(Contract[] list) throws CMSException, CMSPendingStateException {
		Contract[] found = new Contract[list.length];
		for (int i = 0; i < list.length; i++) {
			found[i] = contract(list[i]);
			if (!is(found[i].getCoStatus(), ContractStatus.ACTIVATION))
				throw new CMSPendingStateException("contract " + found[i].getCoId() + " is not active : " + found[i].getCoStatus());
		}
		return found;
	}

	/**
	 * New services: each sncode once on its contract, each directory number free.
	 */
	private void checkServices(Contract contract, Service[] services, Set numbers) throws CMSException {
		Set snCodes = new HashSet();
		for (int j = 0; services != null && j < services.length; j++) {
			Long snCode = services[j].getSnCode();
			if (snCode == null || !snCodes.add(snCode) || (contract != null && find(contract, snCode) != null))
				throw new CMSException("service " + snCode + " is missing or already on the contract");
			String dirNum = services[j].getDirNum();
			if (dirNum != null && (!numbers.add("DN " + dirNum) || find(ContractIdentifierType.DIRECTORY_NUMBER, dirNum, true) != null))
				throw new CMSException("directory number " + dirNum + " is in use");
		}
	}

	private Service[] services(Contract aContract) {
		return aContract.getServices() == null ? new Service[0] : aContract.getServices();
	}

	private Service service(Contract contract, Long snCode) throws CMSException {
		Service service = find(contract, snCode);
		if (service == null)
			throw new CMSException("unknown service " + snCode + " on contract " + contract.getCoId());
		return service;
	}

	private Service find(Contract contract, Long snCode) {
		Service[] services = contract.getServices();
		for (int i = 0; i < services.length; i++) {
			if (services[i].getSnCode().equals(snCode))
				return services[i];
		}
		return null;
	}

	private ContractStatus status(ContractStatus status) {
		if (is(status, ContractStatus.ACTIVATION))
			return ContractStatus.ACTIVATION;
		if (is(status, ContractStatus.SUSPENDED))
			return ContractStatus.SUSPENDED;
		return ContractStatus.DEACTIVE;
	}

	/** Constants compare by code, as they may come deserialized. */
	private static boolean is(Object a, Object b) {
		return a != null && a.toString().equals(b.toString());
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
