/*
 * Drives a MainWindow that open builds from a configuration TestConfig writes with key/value
 * overrides, then checks the text areas and dialogs the window produces. press runs on the event
 * dispatch thread. It uses invokeAndWait when the test must wait for the handler, and invokeLater
 * when the handler opens a modal dialog, which the test then locates with dialog and closes. find
 * walks component trees depth-first, entering menus, to reach buttons and dialog content. The
 * @After method disposes whichever window the last open built.
 */
package com.cyrero.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.TestConfig;
import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.ccl.client.InMemoryCMSClient;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.ws.WSClient;
import com.cyrero.cms.ws.server.CmsManagerServer;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The test GUI's jobs on the real window (under a virtual display): each case chooses an action,
 * presses a button and reads the text areas or the dialog it opens.
 */
public class MainWindowTest {

	private static final String REQUESTS = "src/test/resources/requests/";
	private static final String CUSTOMER = "Customer and contracts creation";

	private MainWindow window;

	@After
	public void dispose() throws Exception {
		// Null when no test opened a window or the MainWindow constructor threw.
		if (window != null) {
			onEdt(new Runnable() {
				public void run() {
					window.dispose();
				}
			});
		}
	}

	@Test
	public void validateXml() throws Exception {
		open(new String[0]);
		String header = "Parsing XML using schema : xsd/create.customer.xsd\n";
		String xml = read(REQUESTS + "create.customer.xml");
		press(CUSTOMER, xml, "Validate XML", true);
		assertEquals(header + "Parsing successfull !", window.getResultTextArea().getText());

		// A second sex element breaks the schema. The check looks only at the start of the report
		// and at whether it names 'sex'.
		press(CUSTOMER, xml.replace("<sex>F</sex>", "<sex>F</sex><sex>M</sex>"), "Validate XML", true);
		String result = window.getResultTextArea().getText();
		assertTrue(result, result.startsWith(header + "ERROR : cvc-complex-type.2.4.a: ") && result.indexOf("'sex'") > 0);
	}

	@Test
	public void executeCmsCommand() throws Exception {
		open(new String[0]);
		press(CUSTOMER, read(REQUESTS + "create.customer.xml"), "Execute CMS command", true);
		assertEquals("Executing CMS command using action : " + ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION
				+ "\nCMS command execution successfull !", window.getResultTextArea().getText());

		// the same request again: the CMS refuses its numbers, now in use
		press(null, null, "Execute CMS command", true);
		String result = window.getResultTextArea().getText();
		// The ending " is in use" is the one InMemoryCMSClient gives when a storage medium or
		// directory number is already taken.
		assertTrue(result, result.startsWith("Executing CMS command using action : "
				+ ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION + "\nERROR : ") && result.endsWith(" is in use"));
		// the failed command closed its CMS session
		Field logic = MainWindow.class.getDeclaredField("guiLogic");
		Field ctx = GuiLogic.class.getDeclaredField("ctx");
		logic.setAccessible(true);
		ctx.setAccessible(true);
		// Reflection reaches the private guiLogic field and its Spring context in order to fetch
		// the cms_client bean.
		CMSClient client = (CMSClient) ((ApplicationContext) ctx.get(logic.get(window))).getBean("cms_client");
		try {
			client.commit();
			fail("the CMS session stayed open");
		} catch (CMSException e) {
			// This matches the message of InMemoryCMSClient's session check, which its commit
			// runs.
			assertEquals("not connected to the CMS", e.getMessage());
		}
	}

	@Test
	public void emptyXmlAreaIsRefused() throws Exception {
		open(new String[0]);
		String[] buttons = {"Validate XML", "Execute CMS command"};
		for (int i = 0; i < buttons.length; i++) {
			// Not waited for: the handler's message dialog is modal, so invokeAndWait would not
			// return until the dialog closed, and only this thread closes it.
			press(CUSTOMER, "", buttons[i], false);
			closeMessage("CMSInterface GUI", "XML field is empty !");
			assertEquals("", window.getResultTextArea().getText());
		}
	}

	@Test
	public void openFile() throws Exception {
		open(new String[0]);
		final File file = new File(REQUESTS + "create.contract.xml").getAbsoluteFile();
		// Set beforehand so the final assertion can show that opening a file clears the result
		// area.
		window.getResultTextArea().setText("old result");
		press(null, null, "Open File", false);
		final JFileChooser chooser = (JFileChooser) find(dialog(JFileChooser.class), JFileChooser.class, null);
		onEdt(new Runnable() {
			public void run() {
				// approveSelection closes the modal chooser as if Open had been pressed, so the
				// handler carries on with this file.
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		});
		// An empty task: invokeAndWait returns only once the EDT reaches it, after the events
		// queued ahead of it.
		onEdt(new Runnable() {
			public void run() {
			}
		});
		assertEquals(read(file.getPath()), window.getXMLTextArea().getText());
		assertEquals("", window.getResultTextArea().getText());
	}

	@Test
	public void connectionTests() throws Exception {
		open(new String[0]);
		press(null, null, "test DB connection", true);
		assertEquals("Database connection successfull !", window.getConnexionResultTextArea().getText());
		press(null, null, "test CMS connection", true);
		assertEquals("CMS connection successfull !", window.getConnexionResultTextArea().getText());
		press(null, null, "test WS connection", true);
		assertEquals("INFO : Web services are not used.", window.getConnexionResultTextArea().getText());

		// A second window whose database password override is wrong; the expected text is the
		// database's refusal of user cmsint.
		dispose();
		open(new String[] {"pass_alcatel_schema", "wrong"});
		press(null, null, "test DB connection", true);
		String result = window.getConnexionResultTextArea().getText();
		assertTrue(result, result.startsWith("ERROR : ") && result.indexOf("Access denied for user 'cmsint'") > 0);
	}

	@Test
	public void webServiceConnection() throws Exception {
		// Port 0 lets the system pick a free port. The socket is closed at once, so nothing
		// listens there until CmsManagerServer starts.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		// With these overrides the test expects a real connection attempt instead of the "not
		// used" message shown above.
		open(new String[] {"ws.port", "" + port, "ws.action.payment", "true"});
		// WSClient keeps its first connection: start from none, and leave none behind
		Field instance = WSClient.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		try {
			press(null, null, "test WS connection", true);
			String result = window.getConnexionResultTextArea().getText();
			assertTrue(result, result.startsWith("ERROR : Connection refused"));

			HttpServer server = CmsManagerServer.start(port, "cmsint", "cmsint", new InMemoryCMSClient());
			try {
				press(null, null, "test WS connection", true);
				assertEquals("Web Service connection successfull !", window.getConnexionResultTextArea().getText());
			} finally {
				// A delay of 0 stops the server without waiting for exchanges still in progress.
				server.stop(0);
			}
		} finally {
			// Runs even when an assertion failed, so later tests never inherit this connection.
			instance.set(null, null);
		}
	}

	@Test
	public void about() throws Exception {
		open(new String[0]);
		press(null, null, "About", false);
		closeMessage("About", "CMSInterface GUI (C) Example Telecom 2007");
	}

	/** GuiLogicTest prints nothing: its contracts show in the log of conf/CMSInterface.properties. */
	@Test
	public void guiLogicTestCreatesTheContractsOfItsSample() throws Exception {
		new File("ctrl").mkdirs();
		new File("log").mkdirs();
		File log = new File("log/CMSInterface.log");
		// The log's length before the run, so that only the text this run appends is searched.
		int start = log.exists() ? read(log.getPath()).length() : 0;
		GuiLogicTest.main(new String[0]);
		String logged = read(log.getPath()).substring(start);
		// The line InMemoryCMSClient logs when it creates contracts: contract 1 for customer 1,
		// the customer its constructor makes.
		assertTrue(logged, logged.indexOf("customer 1 : contracts [1]") > 0);
	}

	/** Builds the window from a test configuration with the given overrides. */
	private void open(String[] overrides) throws Exception {
		// overrides holds keys and values in alternation.
		window = new MainWindow(TestConfig.write("gui", overrides).getPath());
	}

	/**
	 * Chooses the action (null: keeps it), fills the XML area (null: keeps it) and presses the
	 * button or menu item with the given text; waits for its handler unless it opens a dialog.
	 */
	private void press(final String action, final String xml, final String text, boolean wait) throws Exception {
		Runnable click = new Runnable() {
			public void run() {
				if (action != null)
					window.getActionComboBox().setSelectedItem(action);
				if (xml != null)
					window.getXMLTextArea().setText(xml);
				((AbstractButton) find(window, AbstractButton.class, text)).doClick();
			}
		};
		// invokeAndWait returns once the handler has run, while invokeLater returns at once.
		if (wait)
			onEdt(click);
		else
			SwingUtilities.invokeLater(click);
	}

	/** Checks the title and message of the message dialog shown, after closing it. */
	private static void closeMessage(String title, String message) throws Exception {
		// The dialog is closed before the assertions, so a failing check does not leave it open.
		final JDialog dialog = dialog(JOptionPane.class);
		Object shown = ((JOptionPane) find(dialog, JOptionPane.class, null)).getMessage();
		onEdt(new Runnable() {
			public void run() {
				dialog.dispose();
			}
		});
		assertEquals(title, dialog.getTitle());
		assertEquals(message, shown);
	}

	/** The dialog shown that holds a component of the given type, waited for. */
	private static JDialog dialog(Class type) throws Exception {
		// Up to 100 polls, 100 ms apart (about ten seconds), over every window of the application.
		for (int i = 0; i < 100; i++) {
			Window[] windows = Window.getWindows();
			for (int j = 0; j < windows.length; j++) {
				if (windows[j] instanceof JDialog && windows[j].isShowing() && find(windows[j], type, null) != null)
					return (JDialog) windows[j];
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with a " + type.getName());
	}

	/** The first component of the given type (and button text, unless null) in the tree, menus included. */
	private static Component find(Component component, Class type, String text) {
		// When a text is given, the component is cast to AbstractButton, so type must then be
		// AbstractButton or a subclass.
		if (type.isInstance(component) && (text == null || text.equals(((AbstractButton) component).getText())))
			return component;
		// A JMenu keeps its items in its popup menu rather than among its own children, so
		// getMenuComponents is used to reach them.
		Component[] children = component instanceof JMenu ? ((JMenu) component).getMenuComponents()
				: component instanceof Container ? ((Container) component).getComponents() : new Component[0];
		for (int i = 0; i < children.length; i++) {
			Component found = find(children[i], type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void onEdt(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}
}
