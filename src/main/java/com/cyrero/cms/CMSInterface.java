/*
 * Runs a single-instance polling service around a CMS client and a request table. The constructor
 * loads configuration, claims a control file, connects the client from the Spring context,
 * switches its session and obtains the DAO. start() loops while the control file exists: it claims
 * each pending request with a conditional status update, runs the matching Action against the
 * client and writes back the status and output, optionally moving it to history or saving GMD
 * links. Between batches it sends WELCOME calls to keep the connection alive, and
 * networkRequestCheck blocks or unblocks GMD-based requests with hysteresis. Deleting the control
 * file ends the loop, and shutdown then releases the client and DAO.
 */
package com.cyrero.cms;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.ccl.client.CMSException;
import com.cyrero.cms.action.Action;
import com.cyrero.cms.action.ActionFactory;
import com.cyrero.cms.action.exception.ActionException;
import com.cyrero.cms.action.exception.UnknowActionException;
import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.config.ConfigurationException;
import com.cyrero.cms.config.ConfigurationProperties;
import com.cyrero.cms.database.DAO;
import com.cyrero.cms.database.RequestBean;
import com.cyrero.cms.database.exception.DAOException;
import com.cyrero.cms.exception.CMSInterfaceAlreadyRunningException;
import com.cyrero.cms.exception.CMSInterfaceInitException;
import com.cyrero.cms.ws.WSClient;
import com.cyrero.utils.About;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;

public class CMSInterface 
{
	private static final Logger logger = Logger.getLogger( CMSInterface.class );

	/**
	 * The existence of this file is the run flag: start() loops only while it exists, and startup
	 * is refused if it is already present.
	 */
	private File controlFile;
	private CMSClient cmsClient;
	private DAO dao;
	
	/**
	 * Counts calls to networkRequestCheck towards the GMD polling frequency and is reset whenever
	 * a check actually queries the DAO.
	 */
	private int networkRequestCheckCount;

	/**
	 * True while GMD-based requests are blocked, so blocking happens only once above the max and
	 * unblocking only once at or below the min.
	 */
	private boolean blockGMD;
	
	
	/**
	 * Order matters: configuration must be loaded before the control file name can be read, and
	 * the file exists before init so a failed init can remove it. If the file is already there,
	 * the constructor throws without deleting it.
	 */
	public CMSInterface(String CMSConfigFilename) throws CMSInterfaceInitException{
		controlFile = null;
		cmsClient = null;
		dao = null;
		
		networkRequestCheckCount = 0;
		
		blockGMD = false;
		
		// first initialize the configuration 
		try{
			ConfigurationProperties.init(CMSConfigFilename);
		}catch(ConfigurationException e){
			System.err.println("Fatal Error : couldn't perform initialization");
			throw new CMSInterfaceInitException(e.getMessage());
		}
		
		// then create the needed control file
		try{
			createControlFile();
		}catch(CMSInterfaceAlreadyRunningException e){
			System.err.println("Fatal Error : CMSInterface seems to be already running !");
			throw new CMSInterfaceInitException(e.getMessage());
		}catch(IOException e){
			System.err.println("Fatal Error : couldn't create control file !");
			throw new CMSInterfaceInitException(e.getMessage());
		}
		
		// last initialize the CMS Interface
		try{
			init();
		}catch(CMSInterfaceInitException e){
			// The client or DAO may still be null after a partial init; shutdown(true) handles
			// that and deletes the control file so a later start is not refused.
			shutdown(true);	
			String error = "Fatal Error : CMSInterface initialization failed (" + e.getMessage() + ")";
			System.err.println(error);
			throw new CMSInterfaceInitException(e.getMessage());
		}
	}

	private void init() throws CMSInterfaceInitException{
		logger.debug(">> init()");
		logger.info("Initializing CMSInterface");
		
		try{
			logger.info("Initializing CMS client");
			// Which CMSClient implementation runs is decided by the Spring bean named cms_client.
			cmsClient = (CMSClient) ConfigurationProperties.getInstance().getSpringContext().getBean("cms_client");
			cmsClient.connect();
			String businessId = ConfigurationProperties.getInstance().getBusinessId();
			// The session is switched only when a business id is configured.
			if(businessId != null){
				cmsClient.changeSession(businessId);
			}
			
			
			
			// SESSION.CHANGE takes a "values" entry holding an array of one KEY/VALUE map, here
			// setting INITIATOR to the configured initiator.
			HashMap hmValues = new HashMap();
			hmValues.put("KEY", "INITIATOR");
		    hmValues.put("VALUE", ConfigurationProperties.getInstance().getInitiator());

		    HashMap inParams = new HashMap();
		    inParams.put("values", new HashMap[]{ hmValues });

		    cmsClient.executeCommand("SESSION.CHANGE",inParams);

			
			dao = (DAO) ConfigurationProperties.getInstance().getSpringContext().getBean("dao");
			
			if(ConfigurationProperties.getInstance().isWebServicesUsed()){
				// Called only to create the shared web service client at startup, so a connection
				// IOException aborts initialization instead of failing a later request.
				WSClient.getInstance();
			}else{
				logger.info("Web services are not used.");
			}
		}catch(CMSException e){
			String error = "CMS client initialization failed";
			logger.error(error, e);
			throw new CMSInterfaceInitException(error);
		}catch(BeansException e){
			String error = "Spring initialization failed";
			logger.error(error, e);
			throw new CMSInterfaceInitException(error);
		}catch(IOException e){
			String error = "Web service connection failed";
			logger.error(error, e);
			throw new CMSInterfaceInitException(error);
		}
		logger.info( "Initialization successfull !" );
		logger.debug("<< init()");
	}
	
	private void createControlFile() throws CMSInterfaceAlreadyRunningException, IOException{
		logger.debug(">> createControlFile()");
		controlFile = new File(ConfigurationProperties.getInstance().getControlFilename());
		if(controlFile.exists()){
			throw new CMSInterfaceAlreadyRunningException("CMSInterface is already running");
		}
		// The file is created empty and closed at once; only its existence is used.
		FileOutputStream outputStream = new FileOutputStream(controlFile);
		outputStream.close();
		logger.debug("<< createControlFile()");
	}
	
	/**
	 * The null checks let this run after a partial init or a second time, as start() does after a
	 * shutdown triggered inside its loop.
	 */
	private void shutdown(boolean deleteControlFile){
		logger.debug(">> shutdown()");
		logger.info( "shutting down CMSInterface" );
		
		if(cmsClient != null){
			cmsClient.disconnect();
		}
	
		cmsClient = null;
		
		if(dao != null){
			dao.close();
		}
		dao = null;
		
		if(deleteControlFile){
			if(controlFile.exists()){
				if(!controlFile.delete()){
					logger.error("couldn't delete control file");
				}
			}else{
				logger.info("control file has already been deleted !");
			}
		}
		logger.debug("<< shutdown()");
	}
	
	public void start() {
		logger.debug(">> start()");
		logger.info("");
		// pollingCounter counts consecutive empty polls, restartCounter counts non-empty batches
		// towards shutdown, and requestCounter counts them towards a keep-alive ping.
		int pollingCounter = 0;
		int restartCounter = 0;
		int requestCounter = 0;
		int networkRequestPollingFrequency = ConfigurationProperties.getInstance().getGmdPollingFrequency();
		boolean useCmsIntHistory = ConfigurationProperties.getInstance().isCmsInterfaceHistoryUsed();
		boolean retrieveGMDlinks = ConfigurationProperties.getInstance().isRetrieveGMDlinks();
		int cmsShutdownFrequency = ConfigurationProperties.getInstance().getCmsShutdownFrequency();
		int cmsKeepConnectionFrequency = ConfigurationProperties.getInstance().getCmsKeepConnectionFrequency();
		
		try{
			logger.info("Starting main loop (delete control file to exit)...");
			// The file is checked once per pass, so deleting it takes effect only after the
			// current batch or sleep ends.
			while(controlFile.exists()) {
								
				// With a polling frequency of zero or less, GMD blocking is never checked.
				if(networkRequestPollingFrequency > 0){
					networkRequestCheck();
				}
				ArrayList requests = dao.getRequests();
				
				if(requests.size() > 0){
					pollingCounter = 0;
					for(Iterator iterator = requests.iterator(); iterator.hasNext();) {
						RequestBean request = (RequestBean) iterator.next();
						Integer actionId = request.getActionId();
						Integer requestId = request.getRequestId();
						String XMLRequest = request.getInputData();
					
						Integer status = DAO.STATUS_OK;
						String errorMessage = "";
						String outputData = "";
					
						// Claims the request only if it is still PENDING; a false result means
						// another instance moved it first, which lets several instances share one
						// request table.
						boolean isUpdated = dao.updateRequest(requestId, DAO.STATUS_PENDING, 
								DAO.STATUS_BEING_PROCESSED, errorMessage, outputData);
						if(!isUpdated){
							logger.info("skipping requestID=" + requestId + 
									" (already processed by " + "another instance)");
						}else{
							logger.info("processing requestID=" + requestId + 
									" (actionId=" + actionId + ")");
							logger.debug(request.toString());
							Action cmsAction = null;
							try{
								
								// An unknown action id or a failing action both give status NOK
								// with the exception message, and outputData stays empty.
								ActionName actionName = ActionName.createActionName(actionId);
								cmsAction = ActionFactory.createAction(actionName);
								outputData = cmsAction.execute(cmsClient, XMLRequest, requestId);
					        }catch(UnknowActionException e){
					        	status = DAO.STATUS_NOK;
					        	errorMessage = e.getMessage();
					        }catch(ActionException e){
					        	logger.warn("error while processing requestID=" + requestId);
					        	status = DAO.STATUS_NOK;
					        	errorMessage = e.getMessage();					        
					        }
							// Writes the result only while the row is still BEING_PROCESSED.
							isUpdated = dao.updateRequest(requestId, DAO.STATUS_BEING_PROCESSED, 
						        	status, errorMessage, outputData);
							if(!isUpdated){
								logger.warn("Warning : couldn't update status for requestId=" + requestId);
							}else{
					        	if(status.equals(DAO.STATUS_OK)){
									logger.info("requestID=" + requestId + " successfully processed");
										
									if(useCmsIntHistory){
										isUpdated = dao.moveRequest(requestId);
										if(!isUpdated){
											logger.warn("Warning : couldn't save in history the request=" + requestId);
											// If the history move fails, continue skips saving GMD
											// links for this request, although its OK status has
											// already been written.
											continue;
										}
									}
									if(retrieveGMDlinks){
										// Links are stored only for a GMD-related action that
										// returned a non-empty link list.
										if(cmsAction != null){
											if(cmsAction.isActionGMDRelated() && cmsAction.getCmsGmdLink() != null 
												&& cmsAction.getCmsGmdLink().size() > 0){
												boolean isInserted = dao.setCmsGmdLinks(cmsAction.getCmsGmdLink(), actionId, requestId);
												if(!isInserted){
													logger.warn("Warning : couldn't save links with the GMD for the request=" + requestId);
													continue;
												}
											}
										}
									}
								}else{
									logger.info("requestID=" + requestId + " processed with errors");
						        }
								logger.info("");
						    }
					    }
					}
				
					// Example: with a frequency of 3, the third non-empty batch calls
					// shutdown(true), which deletes the control file. The loop then exits, and the
					// second shutdown in finally logs that the file has already been deleted.
					if((cmsShutdownFrequency > 0) && (++restartCounter == cmsShutdownFrequency)){
						logger.info("max nb of CMS commands reached : shutting down CMS...");
						restartCounter = 0;
						shutdown(true);
					}
					// Also counted per non-empty batch, except the one that shut down (its client is
					// gone). It has no positive guard, so a non-positive frequency never matches as
					// the counter climbs from 1.
					else if((++requestCounter == cmsKeepConnectionFrequency)){
					    /*
					     * Make a dummy call to a CMS API to keep the connection alive
					     */
					
						logger.info("nb of CMS commands reached : sending ping...");
						requestCounter = 0;
						try{
							// WELCOME runs with null input and a null request id; its failures are
							// swallowed so a keep-alive never stops the loop.
							Action welcomeAction = ActionFactory.createAction(ActionName.WELCOME);
							welcomeAction.execute(cmsClient, null, null);
						}catch(UnknowActionException uae){
							// ignored
						}catch(ActionException ae){
							// ignored
						}	
					}	
				}else{
					pollingCounter++;
					// Example: with a frequency of 10, a dummy call is made after ten consecutive
					// empty polls, since any non-empty batch resets the counter to zero.
					if(pollingCounter == ConfigurationProperties.getInstance().getCmsPollingFrequency()){
						/*
						 * Make a dummy call to a CMS API to keep the connection alive
						 */
						
						try{
							logger.info("making dummy CMS call...");
							Action welcomeAction = ActionFactory.createAction(ActionName.WELCOME);
							welcomeAction.execute(cmsClient, null, null);
						}catch(UnknowActionException uae){
							// ignored
						}catch(ActionException ae){
							// ignored
						}	
						pollingCounter = 0;
					}
					try{
						// Sleeps only after an empty poll, so while requests keep arriving the
						// loop polls again at once; an interrupt just ends the sleep early.
						Thread.sleep(ConfigurationProperties.getInstance().getSleepTime());
					}catch(InterruptedException e){
						
					}
				}
			}
		}catch(DAOException e){
			// A DAO error leaves the loop, and finally still shuts down and deletes the control
			// file.
			logger.error("A database error occured");
			logger.error(e.getMessage());
		}finally{
			shutdown(true);
		}
		logger.info("bye bye !");
		logger.debug("<< start()");
	}
	
    /**
     * Example: with frequency 5, max 100 and min 20, every fifth call queries the count. A count
     * of 100 blocks GMD requests, counts from 21 to 99 keep them blocked, and 20 unblocks them.
     */
    private void networkRequestCheck()
            throws DAOException
    {
        networkRequestCheckCount++;
        if(networkRequestCheckCount >= ConfigurationProperties.getInstance().getGmdPollingFrequency())
        {
            networkRequestCheckCount = 0;
            int nb = dao.getGMDRequests();
            if(!blockGMD)
            {
                if(nb >= ConfigurationProperties.getInstance().getBoundaryMaxValue())
                {
                    dao.blockGMDBasedRequests();
                    blockGMD = true;
                }
            } else
            if(nb <= ConfigurationProperties.getInstance().getBoundaryMinValue())
            {
                dao.unblockGMDBasedRequests();
                blockGMD = false;
            }
        }
    }
	
	/**
	 * Expects exactly one argument: "-i" shows the version and exits, and anything else is taken
	 * as the configuration path. An init failure prints its message and main returns without
	 * running the loop.
	 */
	public static void main(String[] args) {
		if(args.length != 1){
			System.out.println("Usage : CMSInterface <CMSInterface config file>");
			System.exit(0);
		}else if(args[0].equals("-i")){
			(new About()).showVersionAndExit("/atess_version_template");
		}else{
			try{
				CMSInterface cmsInterface = new CMSInterface(args[0]);
				cmsInterface.start();
			}catch(CMSInterfaceInitException e){
				System.err.println(e.getMessage());
			}
		}
	}
}
