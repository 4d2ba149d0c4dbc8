/*
 * Runs the CMSInterface daemon end to end against the database named in
 * conf/CMSInterface.properties, and judges its work only by table rows, its log and its process
 * output. Each test starts from emptied tables and writes its own configuration under target/
 * through TestConfig. It then either runs the daemon's loop in a thread (start, then stop, which
 * ends it by deleting the control file) or launches main in a child JVM (main, then output).
 * Requests are inserted into CMS_INT with status 2, await polls a query until its rows match, and
 * result reads back each outcome. configure or daemon must run before log or controlFile, which
 * build their paths from the config field.
 */
package com.cyrero.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.TestConfig;
import com.cyrero.ccl.client.CMSClient;
import com.cyrero.cms.action.ActionFactory;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.exception.CMSInterfaceInitException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The daemon as its main runs it: a configuration file, the real OracleDAO on the MariaDB database
 * that sql/setup.sh creates (run it first), the CMS stand-in of the Spring context. Requests are
 * rows put into CMS_INT; deleting the control file ends the loop.
 */
public class CMSInterfaceTest {

	/**
	 * Every table the daemon or the tests write; clean empties each one before every test so rows
	 * and counts of earlier tests never leak in.
	 */
	private static final String[] TABLES = { "CMS_INT", "CMS_INT_HISTORY", "cms_int_gmd", "contract_history",
			"pr_serv_status_hist", "mdsrrtab", "gmd_request_history", "parameter_value", "profile_service" };

	/**
	 * The test's own connection, opened per test by clean and closed by close.
	 */
	private Connection db;
	private File config;

	@Before
	public void clean() throws Exception {
		Properties conf = new Properties();
		FileInputStream in = new FileInputStream("conf/CMSInterface.properties");
		conf.load(in);
		in.close();
		// Same url and credentials as the base configuration, so the test reads and writes the
		// database the daemon is configured for unless a test overrides them, as
		// startsOnceAndReadsItsArguments does with a wrong password.
		db = DriverManager.getConnection(conf.getProperty("url"), conf.getProperty("user_alcatel_schema"),
				conf.getProperty("pass_alcatel_schema"));
		for (int i = 0; i < TABLES.length; i++)
			update("delete from " + TABLES[i], new Object[0]);
	}

	@After
	public void close() throws Exception {
		db.close();
	}

	/** A fresh configuration, with no control file and no log left. */
	private void configure(String name, String[] overrides) throws Exception {
		config = TestConfig.write(name, overrides);
		// Deleting both lets the daemon's constructor create a new control file and keeps log
		// waits and counts from seeing lines of an earlier run.
		controlFile().delete();
		log().delete();
	}

	/** A started daemon (control file made, CMS session open) on a fresh configuration. */
	private CMSInterface daemon(String name, String[] overrides) throws Exception {
		configure(name, overrides);
		return new CMSInterface(config.getPath());
	}

	private File log() {
		return new File(config.getParentFile(), "log/CMSInterface.log");
	}

	private File controlFile() {
		return new File(config.getParentFile(), "ctrl/CMSInterface.ctrl");
	}

	private static Thread start(final CMSInterface daemon) {
		Thread thread = new Thread() {
			public void run() {
				// start() returns only once the loop ends, so it runs in its own thread while the
				// test goes on.
				daemon.start();
			}
		};
		thread.start();
		return thread;
	}

	/** Deletes the control file and waits for the loop to end. */
	private void stop(Thread thread) throws Exception {
		// The delete must succeed, which also checks the control file still existed; the loop then
		// has up to 10 seconds to notice and end.
		assertTrue(controlFile().delete());
		thread.join(10000);
		assertFalse(thread.isAlive());
	}

	private static String read(InputStream in) {
		// The delimiter \A matches only at the start of input, so the single token is the whole
		// stream; an empty stream has no token and gives "".
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	/** A request of src/test/resources/requests with its ids put in. */
	private static String xml(String name, String csId, String coId) throws Exception {
		String xml = read(new FileInputStream("src/test/resources/requests/" + name + ".xml"));
		// A null id becomes the text "null" in place of its placeholder.
		return xml.replace("${csId}", String.valueOf(csId)).replace("${coId}", String.valueOf(coId));
	}

	private void update(String sql, Object[] args) throws Exception {
		PreparedStatement statement = db.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			statement.setObject(i + 1, args[i]);
		statement.executeUpdate();
		statement.close();
	}

	/** A pending request, inserted a minute ago. */
	private void request(int id, int action, String xml) throws Exception {
		update("insert into CMS_INT (REQUEST_ID, ACTION_ID, INPUT_DATA, STATUS, INSERTION_DATE) "
				+ "values (?, ?, ?, 2, sysdate - interval '1' minute)", new Object[] { new Integer(id), new Integer(action), xml });
	}

	/** The values of the rows, a row as its columns joined by blanks. */
	private List rows(String sql, Object[] args) throws Exception {
		PreparedStatement statement = db.prepareStatement(sql);
		for (int i = 0; i < args.length; i++)
			statement.setObject(i + 1, args[i]);
		ResultSet rs = statement.executeQuery();
		List rows = new ArrayList();
		while (rs.next()) {
			// Columns are read as strings, so a NULL column shows as "null", and status 1 with
			// output "<result>..." becomes "1 <result>...".
			String row = rs.getString(1);
			for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
				row += " " + rs.getString(i);
			rows.add(row);
		}
		statement.close();
		return rows;
	}

	/** STATUS, then ERROR_MESSAGE or OUTPUT_DATA, of a request of CMS_INT. */
	private String result(int id) throws Exception {
		// Status 1 shows OUTPUT_DATA and any other status ERROR_MESSAGE, so a failed request
		// reads, for example, "0 unknown action ID : 77".
		List rows = rows("select STATUS, case when STATUS = 1 then OUTPUT_DATA else ERROR_MESSAGE end from CMS_INT "
				+ "where REQUEST_ID = ?", new Object[] { new Integer(id) });
		// null when no row exists, as when a request has moved to CMS_INT_HISTORY.
		return rows.isEmpty() ? null : (String) rows.get(0);
	}

	/** Waits until the query gives these rows. */
	private void await(String sql, Object[] args, String rows) throws Exception {
		// Compares the List.toString form, for example "[3, 1]", up to 400 times 50 ms, about 20
		// seconds; the final assertEquals reports the query and the last rows if they never
		// matched.
		for (int i = 0; i < 400 && !rows(sql, args).toString().equals(rows); i++)
			Thread.sleep(50);
		assertEquals(sql, rows, rows(sql, args).toString());
	}

	private void awaitDone() throws Exception {
		// Done means no row is left with status 2 or 99.
		await("select count(*) from CMS_INT where STATUS in (2, 99)", new Object[0], "[0]");
	}

	private static String id(String output, String type) {
		// Takes the first id element of the given type; the assertion message carries the whole
		// output when none is found.
		Matcher m = Pattern.compile("<id type=\"" + type + "\">(\\d+)</id>").matcher(output);
		assertTrue(output, m.find());
		return m.group(1);
	}

	private static CMSClient cms() {
		// Every test calls this only after daemon() has built a CMSInterface.
		return (CMSClient) ConfigurationProperties.getInstance().getSpringContext().getBean("cms_client");
	}

	/** A customer with one active contract, made in the CMS stand-in by its action: {csId, coId}. */
	private static String[] customer() throws Exception {
		// The action runs directly, not through CMS_INT, so the customer exists before the daemon
		// starts and its ids can go into later requests.
		String out = ActionFactory.createAction(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION).execute(cms(),
				xml("create.customer", null, null), new Integer(0));
		return new String[] { id(out, "cs_id"), id(out, "co_id") };
	}

	@Test
	public void runsPendingRequests() throws Exception {
		CMSInterface daemon = daemon("CMSInterfaceTest", new String[0]);
		String[] ids = customer();
		// Changing "00011<" to "00012<" makes this customer's text differ from the one customer()
		// already created.
		request(1, 1, xml("create.customer", null, null).replace("00011<", "00012<"));
		request(2, 2, xml("create.contract", ids[0], null));
		request(3, 4, xml("add.service.list", ids[0], ids[1]));
		request(4, 9, xml("payment", ids[0], null));
		// Failures follow: an id with no customer, an unknown action ID, and XML whose extra
		// element foo must be named in the error.
		request(5, 9, xml("payment", "999999", null));
		request(6, 77, "<customer/>");
		request(7, 2, "<customer><id>1</id><foo/></customer>");
		Thread thread = start(daemon);
		awaitDone();
		stop(thread);

		assertTrue(result(1), result(1).matches("(?s)1 <result>\n<customer>\n<id type=\"cs_id\">\\d+</id><contract>.*"));
		assertTrue(result(2), result(2).matches("1 <result>\n<contract>\n<id type=\"co_id\">\\d+</id>\n</contract>\n</result>"));
		assertTrue(result(3), result(3).startsWith("1 <result>\n<customer>\n<contract>\n<id type=\"co_id\">" + ids[1]
				+ "</id>\n<service>\n<sncode>3</sncode>\n</service>\n</contract>\n<success>true</success>"));
		assertEquals("1 <result>\n<success>true</success>\n</result>", result(4));
		assertTrue(result(5), result(5).startsWith("0 ") && result(5).endsWith("unknown customer : 999999"));
		assertEquals("0 unknown action ID : 77", result(6));
		assertTrue(result(7), result(7).matches("0 .*element 'foo'.*"));
	}

	@Test
	public void movesSuccessfulRequestsToHistory() throws Exception {
		// With use.cms.interface.history on, successful request 1 leaves CMS_INT for
		// CMS_INT_HISTORY, while failed request 2 stays in CMS_INT with status 0.
		CMSInterface daemon = daemon("CMSInterfaceTest", new String[] { "use.cms.interface.history", "true" });
		request(1, 1, xml("create.customer", null, null));
		request(2, 77, "<customer/>");
		Thread thread = start(daemon);
		awaitDone();
		stop(thread);

		assertEquals("[2 0]", rows("select REQUEST_ID, STATUS from CMS_INT", new Object[0]).toString());
		List history = rows("select REQUEST_ID, ACTION_ID, STATUS, OUTPUT_DATA from CMS_INT_HISTORY", new Object[0]);
		assertEquals(1, history.size());
		assertTrue(history.toString(), ((String) history.get(0)).startsWith("1 1 1 <result>\n<customer>"));
	}

	@Test
	public void linksGmdRequests() throws Exception {
		CMSInterface daemon = daemon("CMSInterfaceTest", new String[] { "network.identifier.link.retrieve", "true" });
		String[] ids = customer();
		Long coId = Long.valueOf(ids[1]);
		// the host's GMD requests: 100 + co_id for the contracts the stand-in numbers from 1, and
		// 300 + co_id for the latest status of service 3 of the contract
		for (int co = 1; co < 10; co++)
			update("insert into contract_history (co_id, ch_seqno, request) values (?, 1, ?)", new Object[] {
					new Integer(co), new Integer(100 + co) });
		// Of the two rows for service 3, histno 1 carries request 9 and histno 2 request 300 +
		// co_id; the expected link to 300 + co_id shows the higher histno is taken.
		update("insert into pr_serv_status_hist (co_id, sncode, histno, request_id) values (?, 3, ?, ?)", new Object[] {
				coId, new Integer(1), new Integer(9) });
		update("insert into pr_serv_status_hist (co_id, sncode, histno, request_id) values (?, 3, ?, ?)", new Object[] {
				coId, new Integer(2), new Long(300 + coId.longValue()) });
		request(1, 2, xml("create.contract", ids[0], null));
		request(2, 4, xml("add.service.list", ids[0], ids[1]));
		request(3, 5, xml("change.contract.status", null, ids[1]));
		Thread thread = start(daemon);
		awaitDone();
		stop(thread);

		assertEquals("[0]", rows("select count(*) from CMS_INT where STATUS <> 1", new Object[0]).toString());
		long newCoId = Long.parseLong(id(result(1), "co_id"));
		// With coId 1 and newCoId 2, the rows read "102 1 2 0" for the new contract, "301 2 1 3"
		// for service 3 and "101 3 1 0" for the status change.
		assertEquals(Arrays.asList(new String[] { (100 + newCoId) + " 1 " + newCoId + " 0",
				(300 + coId.longValue()) + " 2 " + coId + " 3", (100 + coId.longValue()) + " 3 " + coId + " 0" }),
				rows("select gmd_id, cms_int_id, co_id, sn_id from cms_int_gmd order by cms_int_id", new Object[0]));
	}

	@Test
	public void holdsGmdRequestsWhileTheNetworkIsBusy() throws Exception {
		CMSInterface daemon = daemon("CMSInterfaceTest", new String[] { "network.request.count.frequency", "1",
				"network.request.count.boundary.min", "1", "network.request.count.boundary.max", "3" });
		String[] ids = customer();
		// three GMD requests in progress (the max), one done
		for (int request = 1; request <= 4; request++)
			update("insert into mdsrrtab (request, action_id, co_id, status) values (?, 39, ?, ?)", new Object[] {
					new Integer(request), ids[1], new Integer(request == 4 ? 7 : request) });
		request(1, 5, xml("change.contract.status", null, ids[1]));
		request(2, 9, xml("payment", ids[0], null));
		Thread thread = start(daemon);
		// Request 1 waits at status 3 while the payment finishes with 1; removing two in-progress
		// rows of mdsrrtab drops their count below the boundary max of 3, and request 1 then
		// finishes too.
		await("select STATUS from CMS_INT order by REQUEST_ID", new Object[0], "[3, 1]");
		update("delete from mdsrrtab where request in (2, 3)", new Object[0]);
		await("select STATUS from CMS_INT order by REQUEST_ID", new Object[0], "[1, 1]");
		stop(thread);
	}

	@Test
	public void keepsTheConnectionAliveAndShutsDown() throws Exception {
		configure("CMSInterfaceTest-welcome", new String[] { "cms.polling.frequency", "3",
				"cms.keepConnection.frequency", "2", "cms.shutdown.frequency", "4",
				"log4j.logger.com.cyrero.cms.action.WelcomeAction", "DEBUG" });
		// main runs in a child JVM; the loop below waits up to 20 seconds for the log to show the
		// first WelcomeAction execute finished before any request is added.
		Process daemon = main(new String[] { config.getPath() });
		for (int i = 0; i < 400 && (!log().exists() || read(new FileInputStream(log())).indexOf("[WelcomeAction] << execute()") < 0); i++)
			Thread.sleep(50);
		// five requests at once: the daemon ends after the fourth batch
		db.setAutoCommit(false);
		for (int id = 1; id <= 5; id++)
			request(id, 77, "<customer/>");
		db.commit();
		output(daemon);
		assertFalse(controlFile().exists());
		// Four requests fail with status 0 and the fifth stays at 2, so the daemon ended before
		// reaching it, and its control file is gone.
		assertEquals("[0 4, 2 1]", rows("select STATUS, count(*) from CMS_INT group by STATUS order by STATUS",
				new Object[0]).toString());

		// each keep-alive call ran the welcome action to its end: after idle rounds, and at batch 2
		String text = read(new FileInputStream(log()));
		int idle = count(text, "making dummy CMS call...");
		assertTrue(idle > 0);
		assertEquals(1, count(text, "nb of CMS commands reached : sending ping..."));
		// One WelcomeAction execute end per idle keep-alive call plus one for the ping gives idle
		// + 1.
		assertEquals(idle + 1, count(text, "[WelcomeAction] << execute()"));
		assertEquals(1, count(text, "max nb of CMS commands reached : shutting down CMS..."));
	}

	private static int count(String text, String part) {
		int count = 0;
		// Each search restarts one character past the last match, so overlapping occurrences
		// count: "aaa" holds "aa" twice.
		for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
			count++;
		return count;
	}

	@Test
	public void startsOnceAndReadsItsArguments() throws Exception {
		daemon("CMSInterfaceTest-start", new String[0]);
		assertTrue(controlFile().exists());
		// INITIATOR CMSINT and BUSINESS_UNIT BU1 in the session show the configured values reached
		// the CMS session the constructor opened.
		Map session = cms().executeCommand("WELCOMEPROCS.READ", new HashMap());
		assertEquals("CMSINT", session.get("INITIATOR"));
		assertEquals("BU1", session.get("BUSINESS_UNIT"));
		try {
			// A second constructor on the same configuration must refuse while the control file
			// exists.
			new CMSInterface(config.getPath());
			fail("second instance started");
		} catch (CMSInterfaceInitException e) {
			assertEquals("CMSInterface is already running", e.getMessage());
		}
		assertTrue(controlFile().delete());

		// the database refuses the password: no control file is left
		File bad = TestConfig.write("CMSInterfaceTest-start", new String[] { "pass_alcatel_schema", "wrong" });
		try {
			new CMSInterface(bad.getPath());
			fail("started without its database");
		} catch (CMSInterfaceInitException e) {
			assertEquals("Spring initialization failed", e.getMessage());
		}
		// A start that fails must leave no control file behind.
		assertFalse(controlFile().exists());

		// -i prints the version resource /atess_version_template and no arguments print the usage
		// line; output requires exit code 0 for both.
		assertEquals(read(getClass().getResourceAsStream("/atess_version_template")).trim(), output(main(new String[] { "-i" })).trim());
		assertEquals("Usage : CMSInterface <CMSInterface config file>", output(main(new String[0])).trim());
	}

	/** The main in a child JVM, started through the runtime launcher as run.sh starts it. */
	private static Process main(String[] args) throws Exception {
		List command = new ArrayList(Arrays.asList(new String[] { System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.cyrero.launcher.JavaRuntime", "1.5", "com.cyrero.cms.CMSInterface" }));
		command.addAll(Arrays.asList(args));
		// Merging stderr into stdout lets output() capture messages printed to either stream.
		return new ProcessBuilder(command).redirectErrorStream(true).start();
	}

	/** Its output, once it ended with exit code 0. */
	private static String output(Process process) throws Exception {
		// A child still running after 30 seconds is killed and the test fails; otherwise its whole
		// output is read, and its exit code must be 0, with that output as the failure message.
		if (!process.waitFor(30, TimeUnit.SECONDS)) {
			process.destroy();
			fail("still running");
		}
		String out = read(process.getInputStream());
		assertEquals(out, 0, process.exitValue());
		return out;
	}
}
