/*
 * Wraps the interface's configuration, a Spring context and CMS, database and web-service clients
 * behind methods that a GUI can call to check connections, run a CMS action on an XML document,
 * validate XML against a schema and read a file into a string. The constructor must succeed first,
 * because it loads the configuration and the context that the other methods use. The connection,
 * action and validation methods catch failures and return a status string that starts with "ERROR
 * : " instead of throwing. validateXML and the three SAX callbacks share parsingResult, which they
 * write during a parse.
 */
package com.cyrero.gui;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.cms.action.Action;
import com.cyrero.cms.action.ActionFactory;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationException;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.ws.WSClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.HashMap;

import oracle.jdbc.OracleDriver;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.xerces.parsers.SAXParser;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Class used for GUI specific CMS tasks.
 */
public class GuiLogic implements ErrorHandler 
{
	// static members
	
	private static final Logger logger = Logger.getLogger(GuiLogic.class);
	
	// members

	private String 				   parsingResult = null;
	/**
	 * Built once in init; the CMS methods take the "cms_client" bean from it for each task.
	 */
	private ApplicationContext	   ctx			 = null; 
	
	// contructors
	
	public GuiLogic(String CMSConfigFilename) throws ConfigurationException 
	{
		init(CMSConfigFilename);
	}
	
	// private methods
	
	private void init(String CMSConfigFilename) throws ConfigurationException 
	{
		// Runs first: log4j is configured from these properties, and later calls rely on
		// ConfigurationProperties.getInstance() having been set up here.
		ConfigurationProperties.init(CMSConfigFilename);
		PropertyConfigurator.configure(ConfigurationProperties.getInstance().getProperties());
		// Loaded from the classpath rather than the file system, so the file must be packaged with
		// the application.
		this.ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
	}
	
	// public methods
	
	// Oracle database
	public String testDbConnexion()
	{
		logger.debug(">> testDbConnexion");
		String result = "Database connection successfull !";
		
		try 
		{
			String url      = ConfigurationProperties.getInstance().getDBURL();
			String user     = ConfigurationProperties.getInstance().getDBLogin();
			String password = ConfigurationProperties.getInstance().getDBPassword();
			
			logger.debug("url=[" + url + "] user=[" + user + "] password=[****]");
			
			logger.debug("loading DB driver...");
			DriverManager.registerDriver(new OracleDriver());
			logger.debug("DB driver loading successfull");
			
			logger.debug("Executing SQL request...");
			// The query's rows are never read: success only means that the configured user can
			// connect and select from CMS_INT.
			Connection cnx = DriverManager.getConnection(url,user,password);
			try
			{
		        Statement stmt = cnx.createStatement();
		        stmt.executeQuery("SELECT * FROM CMS_INT");
			}
			finally
			{
		        cnx.close();
			}
	        logger.debug("SQL request execution successfull");
		}
		catch(Exception e)
		{
			logger.debug(e);
			// Driver, connection and query failures all end here, so the caller sees a single
			// message string in place of the success text.
			result = "ERROR : " + e.getMessage();
		}
		
		logger.debug("<< testDbConnexion");
		return result;
	}
	
	// start CMS session
	private void connectToCMS(CMSClient client) throws Exception
	{
		logger.debug(">> connectToCMS");
		client.connect();
	    String businessId = ConfigurationProperties.getInstance().getBusinessId();
	    logger.debug("changing session using business id=" +businessId);
	    // With no business id configured, the session opened by connect() is used unchanged.
	    if (businessId != null) {
	      client.changeSession(businessId);
	    }
		logger.debug("<< connectToCMS");
	}
	
	// close CMS session
	private void disconnectFromCMS(CMSClient client) throws Exception
	{
		logger.debug(">> disconnectFromCMS");
	    client.disconnect();
		logger.debug("<< disconnectFromCMS");
	}
	
	// close the CMS session left open by a failed task, keeping the task's own error
	private void closeCMSSession(CMSClient client)
	{
		try
		{
			// client is still null when getBean itself failed, so there is no session to close.
			if (client != null)
				this.disconnectFromCMS(client);
		}
		catch(Exception e)
		{
			// Disconnect failures are only logged, so the caller's result keeps the error of the
			// task that failed.
			logger.debug(e);
		}
	}
	
	// CMS core 
	public String testCMSConnexion()
	{
		logger.debug(">> testCMSConnexion");
		String result = "CMS connection successfull !";
		CMSClient client = null;
		
		try 
		{
			client = (CMSClient) this.ctx.getBean("cms_client");
			
			this.connectToCMS(client);
			
			// execute a read command to check the session
	      	HashMap inParams = new HashMap(); 
	      	logger.debug("executing WELCOMEPROCS.READ...");
	      	// The read takes an empty parameter map; only its success matters, as a check that the
	      	// session works.
	      	client.executeCommand("WELCOMEPROCS.READ", inParams);
	      	logger.debug("WELCOMEPROCS.READ execution successfull");

	      	// The commit comes before disconnecting, so a commit failure also takes the
	      	// closeCMSSession path.
	      	client.commit();
	      	
			this.disconnectFromCMS(client);
		}
		catch(Exception e)
		{
			logger.debug(e);
			result = "ERROR : " + e.getMessage();
			this.closeCMSSession(client);
		}
		
		logger.debug("<< testCMSConnexion");
		return result;
	}
	
	// Web Services
	public String testWSConnexion()
	{
		logger.debug(">> testWSConnexion");
		String result = "Web Service connection successfull !";
		
		// A disabled web service is reported as INFO, not as an error.
		if(ConfigurationProperties.getInstance().isWebServicesUsed())
		{
			try 
			{
				// The instance is only created to prove that it can be built; an IOException
				// becomes the result, and other exceptions are not caught here.
				WSClient.getInstance();
			}
			catch(IOException e)
			{
				logger.debug(e);
				result = "ERROR : " + e.getMessage();
			}
		}
		else
		{
			result = "INFO : Web services are not used.";
		}
		
		logger.debug("<< testWSConnexion");
		return result;
	}
	
	// any CMS action
	public String executeCMSCommand(String XML, ActionName actionName)
	{
		logger.debug(">> executeCMSCommand");
		String result = "CMS command execution successfull !";
		CMSClient client = null;
		
		try 
		{
			client = (CMSClient) this.ctx.getBean("cms_client");
			
			this.connectToCMS(client);
			
			// create and execute action
			Action CMSAction = ActionFactory.createAction(actionName);
			logger.debug("executing action");
			// The XML text goes to the action unchanged, with null as the third argument.
			CMSAction.execute(client, XML, null);
			
			this.disconnectFromCMS(client);
		}
		catch(Exception e)
		{
			logger.debug(e);
			result = "ERROR : " + e.getMessage();
			this.closeCMSSession(client);
		}
		
		logger.debug("<< executeCMSCommand");
		return result;
	}
	
	
	// XML parsing method
	public String validateXML(String XML, String schema)
	{
		logger.debug(">> validateXML");
		
		// Reset on every call because the callbacks overwrite it; if a parse reports a warning and
		// then an error, the result shows the later message.
		this.parsingResult = "Parsing successfull !";
		
		try
		{
			SAXParser parser = new SAXParser();
			parser.setFeature("http://xml.org/sax/features/validation", true);
			parser.setFeature("http://apache.org/xml/features/validation/schema", true);
			parser.setFeature("http://apache.org/xml/features/validation/schema-full-checking", true);
			// do not resolve external entities from the parsed document
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// The schema is applied to documents whose root element has no namespace.
			parser.setProperty("http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation", schema);
			// This object receives the callbacks, so any warning, error or fatal error sets
			// parsingResult even if parsing continues.
			parser.setErrorHandler(this);
			parser.parse( new InputSource(new StringReader(XML)) );
		}
		catch(Exception e)
		{
			this.parsingResult = "ERROR : " + e.getMessage();
		}
		
		logger.debug("<< validateXML");
		return this.parsingResult;
	}
	
	// utility method for GUI clients
	public String XML2String(File XMLFile) throws IOException
	{
		FileInputStream fis = new FileInputStream(XMLFile);
		InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
		BufferedReader input = new BufferedReader(isr);
		// Each line gets "\n" appended, so "\r\n" endings become "\n" and a final newline is
		// always added; an empty file gives "".
		String XMLString = "";
		String nextLine;
		
		try
		{
	        while((nextLine = input.readLine()) != null)
	            XMLString += (nextLine + "\n");
		}
		finally
		{
			input.close();
		}
		
		return XMLString;
	}
	
	/**
	 * A warning is reported as an error, so validation fails on any warning.
	 */
	public void warning(SAXParseException saxParseException) throws SAXException
	{
		this.parsingResult = "ERROR : " + saxParseException.getMessage();
	}
	
	public void error(SAXParseException saxParseException) throws SAXException
	{	    
        this.parsingResult = "ERROR : " + saxParseException.getMessage();
	}

	public void fatalError(SAXParseException saxParseException) throws SAXException
	{		
	    this.parsingResult = "ERROR : " + saxParseException.getMessage();
	}
}
