/*
 * Checks three ways web-service mode fails: a port that cannot be parsed, a server that has
 * stopped, and an action sent with a password the server does not accept. The two start-up
 * failures are checked through the CMSInterface constructor, and the credential failure through an
 * action run against a server started here.
 */
package com.cyrero.cms.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cyrero.TestConfig;
import com.cyrero.ccl.client.InMemoryCMSClient;
import com.cyrero.cms.CMSInterface;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.exception.CMSInterfaceInitException;
import com.cyrero.cms.ws.server.CmsManagerServer;

import java.io.File;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

/**
 * The web service refused. WSClient keeps its first instance for the whole JVM, so this class runs
 * in a JVM of its own (surefire reuseForks=false) and in this order: the failed start-ups leave no
 * instance, the wrong credentials make one.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WebServiceFailureTest {

	@Test
	public void daemonStartFailsOnAMalformedServerAddress() throws Exception {
		// "80a" cannot be read as a port, so the daemon cannot reach its web service and the
		// constructor throws.
		File config = TestConfig.init("ws-malformed", new String[] { "ws.action.payment", "true", "ws.port", "80a" });
		try {
			new CMSInterface(config.getPath());
			fail("the daemon started without its web service");
		} catch (CMSInterfaceInitException e) {
			assertEquals("Web service connection failed", e.getMessage());
		}
	}

	@Test
	public void daemonStartFailsWhenTheServerIsStopped() throws Exception {
		int port = WebServiceTest.freePort();
		// Started and stopped at once, so nothing listens on the port when the daemon tries it.
		CmsManagerServer.start(port, "wsuser", "wspass", new InMemoryCMSClient()).stop(0);
		File config = WebServiceTest.configure("ws-stopped", port, "wspass");
		try {
			new CMSInterface(config.getPath());
			fail("the daemon started without its web service");
		} catch (CMSInterfaceInitException e) {
			assertEquals("Web service connection failed", e.getMessage());
		}
		// A failed start-up leaves no control file behind.
		assertFalse(new File(ConfigurationProperties.getInstance().getControlFilename()).exists());
	}

	@Test
	public void wrongCredentialsEndInAnError() throws Exception {
		int port = WebServiceTest.freePort();
		InMemoryCMSClient cms = new InMemoryCMSClient();
		cms.connect();
		// The server accepts "otherpass" while configure writes "wspass", so every call is
		// refused.
		HttpServer server = CmsManagerServer.start(port, "wsuser", "otherpass", cms);
		try {
			WebServiceTest.configure("ws-credentials", port, "wspass");
			((InMemoryCMSClient) ConfigurationProperties.getInstance().getSpringContext().getBean("cms_client")).connect();
			WebServiceTest.run(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT,
					WebServiceTest.request("create.large.account.xml", new String[0]));
			fail("the web service took a call with a wrong password");
		} catch (ActionException e) {
			assertTrue(e.getMessage(), e.getMessage().indexOf("Authentication failed") >= 0);
		} finally {
			server.stop(0);
		}
		// the stand-in holds customer 1 from the start: no large account came after it
		assertNull(cms.getCustomer(new Long(2)));
	}
}
