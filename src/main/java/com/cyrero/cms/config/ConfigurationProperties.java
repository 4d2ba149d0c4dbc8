/*
 * Loads a properties file once into a process-wide singleton and exposes its values through typed
 * getters. init builds the instance through the private constructor. The constructor reads the
 * file, converts each key into an int, Long, boolean or String field, then checks the CMS version
 * against the running Java specification version and checks the control and log file directories.
 * Any failure there surfaces as a ConfigurationException. init then passes a copy of the same
 * properties to log4j's PropertyConfigurator and creates a Spring context from
 * applicationContext.xml on the classpath. getInstance works only after init has run, and calling
 * init again replaces the stored instance.
 */
package com.cyrero.cms.config;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * This class retrieves parameters from a config file
 * 
 */
public class ConfigurationProperties {

	// keys
	private static String SLEEP_TIME = "sleep.time";

	private static String POLLING_FREQUENCY = "cms.polling.frequency";

	private static String SHUTDOWN_FREQUENCY = "cms.shutdown.frequency";

	private static String KEEP_CONNECTION_FREQUENCY = "cms.keepConnection.frequency";

	private static String BUSINESS_ID = "cms.businessId";

	private static String INITIATOR = "cms.initiator";

	private static String BOUNDARY_MIN_VALUE = "network.request.count.boundary.min";

	private static String BOUNDARY_MAX_VALUE = "network.request.count.boundary.max";

	private static String GMD_POLLING_FREQUENCY = "network.request.count.frequency";

	private static String GMD_IDENTIFIER_LINK_RETRIEVE = "network.identifier.link.retrieve";

	private static String USE_CMS_INTERFACE_HISTORY = "use.cms.interface.history";

	private static String URL = "url";

	private static String USER_ALCATEL_SCHEMA = "user_alcatel_schema";

	private static String PASS_ALCATEL_SCHEMA = "pass_alcatel_schema";

	private static String CMS_VERSION = "cms.version";

	private static String CMS_USERNAME = "cms.username";

	private static String CMS_PASSWORD = "cms.password";

	/**
	 * This key is not read from the config file: it is the standard Java system property queried
	 * in testConfigParameters, so the version check follows the JVM actually running.
	 */
	private static String JAVA_VERSION = "java.specification.version";

	private static String CONTROL_FILE = "control.file";

	private static String EXTERNAL_DIRNUM_PREFIX_LENGTH = "cms.external.dirnum.local.prefix.length";

	private static String EXTERNAL_DIRNUM_HLCODE = "cms.external.dirnum.hlcode";

	private static String EXTERNAL_DIRNUM_HMCODE = "cms.external.dirnum.hmcode";

	/**
	 * This is the key log4j itself reads for the FILE appender path, so one entry both configures
	 * logging in init and is validated as the log directory in testConfigParameters.
	 */
	private static String LOG4J_LOGFILE = "log4j.appender.FILE.File";

	private static String WS_IP = "ws.ip";

	private static String WS_PORT = "ws.port";

	private static String WS_ACTION_CREATION_CUSTOMER = "ws.action.creation.customer";

	private static String WS_ACTION_CREATION_CONTRACT = "ws.action.creation.contract";

	private static String WS_ACTION_CREATION_OCC = "ws.action.creation.occ";

	private static String WS_ACTION_CREATION_LA = "ws.action.creation.large.account";

	private static String WS_ACTION_CREATION_TICKLER = "ws.action.creation.tickler";

	private static String WS_ACTION_SERVICES_LIST_DELETE = "ws.action.services.delete.list";

	private static String WS_ACTION_SERVICES_LIST_CREATE = "ws.action.services.create.list";

	private static String WS_ACTION_CONTRACT_CHANGE_STATUS = "ws.action.contract.change.status";

	private static String WS_ACTION_PAYMENT = "ws.action.payment";

	private static String WS_ACTION_MODIFICATION_CONTRACT_PRODUCT = "ws.action.modification.contract.product";

	private static String WS_ACTION_MODIFICATION_CONTRACT_INFORMATION = "ws.action.modification.contract.information";

	private static String WS_ACTION_MODIFICATION_CUSTOMER_INFORMATION = "ws.action.modification.customer.information";

	private static String WS_ACTION_MODIFICATION_SERVICE_PARAMETERS = "ws.action.modification.service.parameters";

	private static String WS_ACTION_FAMILY_MOVE_MEMBER = "ws.action.family.move.member";

	private static String WS_ACTION_CONVERT_LA_FLAT = "ws.action.convert.LA.flat";

	private static String WS_ACTION_BILL_ITEMIZE = "ws.action.bill.itemize";

	/**
	 * Assigned only by init once the constructor has returned; it stays null until the first
	 * successful construction, and while it is null getInstance throws.
	 */
	private static ConfigurationProperties instance = null;

	// Properties
	private Properties properties;

	/**
	 * The int fields come from Integer.parseInt, so a missing key (null) or non-numeric text
	 * throws NumberFormatException, which the constructor wraps as ConfigurationException.
	 */
	private int sleepTime;

	private int cmsPollingFrequency;

	private int cmsShutdownFrequency;

	private int cmsKeepConnectionFrequency;

	private String businessId;

	private String initiator;

	private int boundaryMinValue;

	private int boundaryMaxValue;

	private int gmdPollingFrequency;

	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case; a missing key or any
	 * other text gives false without error.
	 */
	private boolean gmdIdentifierLinkRetrieve;

	private boolean useCMSInterfaceHistory;

	// jdbc connection parameters
	private String DBURL;

	private String DBLogin;

	private String DBPassword;

	/** cms version using alcatel interface (ex : 8 or 9R2 or 9) */
	private String CMSVersion;

	/** absolute path to control file */
	private String controlFilename;

	// external dirnum local prefix length and codes
	private Long lacLength;

	/**
	 * Like lacLength and hmCode, this is built with new Long from the raw string, so a missing or
	 * non-numeric value aborts construction.
	 */
	private Long hlCode;

	private Long hmCode;

	/** absolute path to log file */
	private String log4jFilename;

	/**
	 * Not read from the file; it stays null until init calls setSpringContext after construction.
	 */
	private ApplicationContext springContext;

	/** web services properties */

	private String wsIp;

	/**
	 * The port is kept as unparsed text and is null when the key is absent.
	 */
	private String wsPort;

	private String cmsUsername;

	private String cmsPassword;

	/**
	 * Each web service flag goes through getBooleanIfExist, so an absent key means false;
	 * isWebServicesUsed ORs all of these flags together.
	 */
	private boolean wsActionCreationCustomer;

	private boolean wsActionCreationContract;

	private boolean wsActionCreationOcc;

	private boolean wsActionCreationLA;

	private boolean wsActionCreationTickler;

	private boolean wsActionServicesListDelete;

	private boolean wsActionServicesListCreate;

	private boolean wsActionContractChangeStatus;

	private boolean wsActionPayment;

	private boolean wsActionModificationContractProduct;

	private boolean wsActionModificationContractInformation;

	private boolean wsActionModificationCustomerInformation;

	private boolean wsActionModificationServiceParameters;

	private boolean wsActionFamilyMoveMember;

	private boolean wsActionConvertLAFlat;

	private boolean wsActionBillItemize;

	/**
	 * Constructor is private (Singleton design pattern)
	 * 
	 * @param configFilename path to the config file
	 * @throws ConfigurationException if the config file cannot be read or is invalid
	 */
	private ConfigurationProperties(String configFilename) throws ConfigurationException {
		// Every exception in this block is printed and rethrown as a new ConfigurationException
		// carrying only the message, without the original as cause. That covers a missing file,
		// parse errors, and ConfigurationException from testConfigParameters.
		try {
			// Load config file
			File file = new File(configFilename);
			FileInputStream inputStream = new FileInputStream(file);
			properties = new Properties();
			try {
				properties.load(inputStream);
			} finally {
				// Closing in finally releases the file handle even when load fails; the outer
				// catch still converts that failure.
				inputStream.close();
			}

			// Get parameters from properties
			sleepTime = Integer.parseInt(properties.getProperty(SLEEP_TIME));

			cmsPollingFrequency = Integer.parseInt(properties.getProperty(POLLING_FREQUENCY));

			cmsShutdownFrequency = Integer.parseInt(properties.getProperty(SHUTDOWN_FREQUENCY));

			cmsKeepConnectionFrequency = Integer.parseInt(properties.getProperty(KEEP_CONNECTION_FREQUENCY));

			// String values are stored as returned; a missing key leaves the field null without
			// any error at load time.
			businessId = properties.getProperty(BUSINESS_ID);

			initiator = properties.getProperty(INITIATOR);

			boundaryMinValue = Integer.parseInt(properties.getProperty(BOUNDARY_MIN_VALUE));

			boundaryMaxValue = Integer.parseInt(properties.getProperty(BOUNDARY_MAX_VALUE));

			gmdPollingFrequency = Integer.parseInt(properties.getProperty(GMD_POLLING_FREQUENCY));

			gmdIdentifierLinkRetrieve = Boolean.parseBoolean(properties.getProperty(GMD_IDENTIFIER_LINK_RETRIEVE));

			useCMSInterfaceHistory = Boolean.parseBoolean(properties.getProperty(USE_CMS_INTERFACE_HISTORY));

			DBURL = properties.getProperty(URL);

			DBLogin = properties.getProperty(USER_ALCATEL_SCHEMA);

			DBPassword = properties.getProperty(PASS_ALCATEL_SCHEMA);

			CMSVersion = properties.getProperty(CMS_VERSION);

			// controlFilename and log4jFilename below must be present, because
			// testConfigParameters passes them to new File, which throws NullPointerException on
			// null.
			controlFilename = properties.getProperty(CONTROL_FILE);

			lacLength = new Long(properties.getProperty(EXTERNAL_DIRNUM_PREFIX_LENGTH));

			hlCode = new Long(properties.getProperty(EXTERNAL_DIRNUM_HLCODE));

			hmCode = new Long(properties.getProperty(EXTERNAL_DIRNUM_HMCODE));

			log4jFilename = properties.getProperty(LOG4J_LOGFILE);

			cmsUsername = properties.getProperty(CMS_USERNAME);

			cmsPassword = properties.getProperty(CMS_PASSWORD);

			wsPort = properties.getProperty(WS_PORT);

			wsIp = properties.getProperty(WS_IP);

			// Unlike the plain getProperty reads above, these flags tolerate a missing key and
			// default to false.
			wsActionCreationCustomer = getBooleanIfExist(properties.getProperty(WS_ACTION_CREATION_CUSTOMER));

			wsActionCreationContract = getBooleanIfExist(properties.getProperty(WS_ACTION_CREATION_CONTRACT));

			wsActionCreationOcc = getBooleanIfExist(properties.getProperty(WS_ACTION_CREATION_OCC));

			wsActionCreationLA = getBooleanIfExist(properties.getProperty(WS_ACTION_CREATION_LA));

			wsActionCreationTickler = getBooleanIfExist(properties.getProperty(WS_ACTION_CREATION_TICKLER));

			wsActionServicesListDelete = getBooleanIfExist(properties.getProperty(WS_ACTION_SERVICES_LIST_DELETE));

			wsActionServicesListCreate = getBooleanIfExist(properties.getProperty(WS_ACTION_SERVICES_LIST_CREATE));

			wsActionContractChangeStatus = getBooleanIfExist(properties.getProperty(WS_ACTION_CONTRACT_CHANGE_STATUS));

			wsActionPayment = getBooleanIfExist(properties.getProperty(WS_ACTION_PAYMENT));

			wsActionModificationContractProduct = getBooleanIfExist(properties
					.getProperty(WS_ACTION_MODIFICATION_CONTRACT_PRODUCT));

			wsActionModificationContractInformation = getBooleanIfExist(properties
					.getProperty(WS_ACTION_MODIFICATION_CONTRACT_INFORMATION));

			wsActionModificationCustomerInformation = getBooleanIfExist(properties
					.getProperty(WS_ACTION_MODIFICATION_CUSTOMER_INFORMATION));

			wsActionModificationServiceParameters = getBooleanIfExist(properties
					.getProperty(WS_ACTION_MODIFICATION_SERVICE_PARAMETERS));

			wsActionFamilyMoveMember = getBooleanIfExist(properties.getProperty(WS_ACTION_FAMILY_MOVE_MEMBER));

			wsActionConvertLAFlat = getBooleanIfExist(properties.getProperty(WS_ACTION_CONVERT_LA_FLAT));

			wsActionBillItemize = getBooleanIfExist(properties.getProperty(WS_ACTION_BILL_ITEMIZE));

			// check java version according to CMS version specified in the
			// config file, and the control and log file directories.
			testConfigParameters();

		} catch (Exception e) {
			e.printStackTrace();
			// e.getMessage() can be null, for example for a NullPointerException, and the
			// resulting ConfigurationException then has no message.
			throw new ConfigurationException(e.getMessage());
		}
	}

	/**
	 * Check java version according to the version of the CMS interface used:
	 * 1.3 for CMS8, 1.4 for CMS9, 1.5 for CMS9R2. Check that the control file
	 * directory exists and contains "ctrl", and that the log file directory
	 * exists and contains "log".
	 * 
	 * @throws ConfigurationException if a check fails
	 */
	private void testConfigParameters() throws ConfigurationException {
		// test java version according to CMSVersion
		String javaVersion = System.getProperty(JAVA_VERSION);
		// A missing cms.version key makes equals throw NullPointerException here, which the
		// constructor wraps. Only the exact strings 8, 9 and 9R2 are accepted, each with an exact
		// Java version: 9R2 on a JVM reporting 1.6 fails, because the test is equality, not a
		// minimum.
		if (this.CMSVersion.equals("8")) {
			if (!javaVersion.equals("1.3")) {
				throw new ConfigurationException("java version is incorrect : " + javaVersion);
			}
		} else if (this.CMSVersion.equals("9")) {
			if (!javaVersion.equals("1.4")) {
				throw new ConfigurationException("java version is incorrect : " + javaVersion);
			}
		} else if (this.CMSVersion.equals("9R2")) {
			if (!javaVersion.equals("1.5")) {
				throw new ConfigurationException("java version is incorrect : " + javaVersion);
			}
		} else {
			throw new ConfigurationException("CMSVersion is unknown : " + CMSVersion);
		}

		// test control file location
		String ctrlFileDirectory = new File(controlFilename).getParent();
		// getParent returns null for a bare name such as run.ctl, and new File(null) then throws
		// NullPointerException. The "ctrl" test matches anywhere in the path, so
		// /opt/app/ctrl/run.ctl passes but /opt/app/run.ctl fails even if that directory exists.
		if (!new File(ctrlFileDirectory).exists() || ctrlFileDirectory.indexOf("ctrl") == -1) {
			throw new ConfigurationException("ctrl file directory is invalid : " + ctrlFileDirectory);
		}

		// test log file location
		String log4jDirectory = new File(log4jFilename).getParent();
		// The same rule applies with "log": /var/app/logs/cms.log passes because "logs" contains
		// "log", and the directory must already exist.
		if (!new File(log4jDirectory).exists() || log4jDirectory.indexOf("log") == -1) {
			throw new ConfigurationException("log file directory is invalid : " + log4jDirectory);
		}
	}

	/**
	 * Returns false for a missing key. Otherwise Boolean.valueOf gives true only for "true"
	 * ignoring case, so "yes" or "1" also yield false.
	 */
	private boolean getBooleanIfExist(String property) throws ConfigurationException {
		if (property == null)
			return false;
		try {
			return Boolean.valueOf(property).booleanValue();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ConfigurationException(e.getMessage());
		}
	}

	/**
	 * Are web services used by CMS interface ?
	 * 
	 * @return true if at least one web service action is enabled
	 */
	public boolean isWebServicesUsed() {
		// Short-circuit OR over the sixteen flags; any new web service flag must be added here
		// too, or it will not count toward this result.
		return wsActionCreationCustomer || wsActionCreationContract || wsActionCreationOcc || wsActionCreationLA
				|| wsActionCreationTickler || wsActionServicesListDelete || wsActionServicesListCreate
				|| wsActionContractChangeStatus || wsActionPayment || wsActionModificationContractProduct
				|| wsActionModificationContractInformation || wsActionModificationCustomerInformation
				|| wsActionModificationServiceParameters || wsActionFamilyMoveMember || wsActionConvertLAFlat
				|| wsActionBillItemize;
	}

	/**
	 * If the constructor throws, instance keeps its previous value and the remaining lines do not
	 * run. If the Spring context fails to start, instance is already replaced but its
	 * springContext stays null.
	 */
	public static void init(String configFilename) throws ConfigurationException {
		instance = new ConfigurationProperties(configFilename);
		// log4j is configured from a copy of the loaded properties before the Spring context is
		// created.
		PropertyConfigurator.configure(instance.getProperties());
		instance.setSpringContext(new ClassPathXmlApplicationContext("applicationContext.xml"));
	}

	/**
	 * Throws a RuntimeException instead of returning null, so callers need no null check but must
	 * run after init.
	 */
	public static ConfigurationProperties getInstance() {
		if (instance == null) {
			throw new RuntimeException("object has not been initialized");
		} else {
			return instance;
		}
	}

	public Properties getProperties() {
		// Returns a clone, so callers such as PropertyConfigurator in init cannot add or remove
		// entries in the stored table.
		return (Properties) properties.clone();
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public int getCmsPollingFrequency() {
		return cmsPollingFrequency;
	}

	public int getCmsShutdownFrequency() {
		return cmsShutdownFrequency;
	}

	public int getCmsKeepConnectionFrequency() {
		return cmsKeepConnectionFrequency;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getInitiator() {
		return initiator;
	}

	public int getBoundaryMinValue() {
		return boundaryMinValue;
	}

	public int getBoundaryMaxValue() {
		return boundaryMaxValue;
	}

	public int getGmdPollingFrequency() {
		return gmdPollingFrequency;
	}

	/**
	 * Returns the network.identifier.link.retrieve flag under a different name.
	 */
	public boolean isRetrieveGMDlinks() {
		return gmdIdentifierLinkRetrieve;
	}

	public boolean isCmsInterfaceHistoryUsed() {
		return useCMSInterfaceHistory;
	}

	public String getDBURL() {
		return DBURL;
	}

	public String getDBLogin() {
		return DBLogin;
	}

	public String getDBPassword() {
		return DBPassword;
	}

	public String getCMSVersion() {
		return CMSVersion;
	}

	/**
	 * Never null after a successful construction, since a missing or bad prefix length aborts
	 * loading.
	 */
	public Long getLacLength() {
		return lacLength;
	}

	public Long getHlCode() {
		return hlCode;
	}

	public Long getHmCode() {
		return hmCode;
	}

	public String getControlFilename() {
		return controlFilename;
	}

	public String getCmsUsername() {
		return cmsUsername;
	}

	public String getCmsPassword() {
		return cmsPassword;
	}

	public String getWsIp() {
		return wsIp;
	}

	public String getWsPort() {
		return wsPort;
	}

	public boolean isWsActionCreationCustomer() {
		return wsActionCreationCustomer;
	}

	public boolean isWsActionCreationContract() {
		return wsActionCreationContract;
	}

	public boolean isWsActionCreationOcc() {
		return wsActionCreationOcc;
	}

	public boolean isWsActionCreationLA() {
		return wsActionCreationLA;
	}

	public boolean isWsActionCreationTickler() {
		return wsActionCreationTickler;
	}

	public boolean isWsActionServicesListDelete() {
		return wsActionServicesListDelete;
	}

	public boolean isWsActionServicesListCreate() {
		return wsActionServicesListCreate;
	}

	public boolean isWsActionContractChangeStatus() {
		return wsActionContractChangeStatus;
	}

	public boolean isWsActionPayment() {
		return wsActionPayment;
	}

	public boolean isWsActionModificationContractProduct() {
		return wsActionModificationContractProduct;
	}

	public boolean isWsActionModificationContractInformation() {
		return wsActionModificationContractInformation;
	}

	public boolean isWsActionModificationCustomerInformation() {
		return wsActionModificationCustomerInformation;
	}

	public boolean isWsActionModificationServiceParameters() {
		return wsActionModificationServiceParameters;
	}

	public boolean isWsActionFamilyMoveMember() {
		return wsActionFamilyMoveMember;
	}

	public boolean isWsActionConvertLAFlat() {
		return wsActionConvertLAFlat;
	}

	public boolean isWsActionBillItemize() {
		return wsActionBillItemize;
	}

	/**
	 * Public, so any caller can replace the context that init created.
	 */
	public void setSpringContext(ApplicationContext springContext) {
		this.springContext = springContext;
	}

	public ApplicationContext getSpringContext() {
		return springContext;
	}

}
