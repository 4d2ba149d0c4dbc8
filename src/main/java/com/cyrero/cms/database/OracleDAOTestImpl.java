package com.cyrero.cms.database;

import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.database.exception.DAOException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * <p>Test implementation of the DAO returning fixed values.</p>
 */
public class OracleDAOTestImpl implements DAO {

	// logger
	private static final Logger logger = Logger
			.getLogger(OracleDAOTestImpl.class);

	/**
	 * Constructor.
	 */
	public OracleDAOTestImpl() {
		// Logged at info level so that running with this stub shows up in normal logs.
		logger.info(">> OracleDAOTestImpl() (TEST ENVIRONMENT ONLY)");

	}

	/**
	 * Get a list of requests.
	 * (ONLY FOR TEST ENVIRONMENT: ALWAYS RETURNS ONE REQUEST WITH ADD_SERVICE_LIST_ACTION)
	 * @return the list of requests
	 */
	public ArrayList getRequests() throws DAOException {
		logger.debug(">> getRequests()");

		ArrayList results = new ArrayList();

		// Each call builds a new list holding this same request, so a caller that polls never sees
		// an empty list.
		results.add(new RequestBean(new Integer(100),
				new Integer(ActionName.ADD_SERVICE_LIST_ACTION.intValue()),
				"FOO"));

		logger.debug("<< getRequests() : got results.size=" + results.size());
		return results;
	}

	/**
	 * Update request status and error message.
	 * (ONLY FOR TEST ENVIRONMENT)
	 * @param requestId
	 *            identify the request
	 * @param oldStatus
	 *            identify the "old" status, we update only if this is the case
	 * @param newStatus
	 *            the new status to set to the request 
	 * @return if the update succeeded
	 * @throws DAOException 
	 */
	public boolean updateRequest(Integer requestId, Integer oldStatus,
			Integer newStatus,  String errorMessage) throws DAOException {
		logger.debug(">> updateRequest() : requestId=" + requestId
				+ " (oldStatus=" + oldStatus + ", newStatus=" + newStatus + ")");
		boolean isUpdated = true;

		logger.debug("<< updateRequest() : isUpdated=" + isUpdated);
		return isUpdated;
	}

	/**
	 * Count the GMD requests.
	 * (ONLY FOR TEST ENVIRONMENT: ALWAYS RETURNS 1)
	 * @return the number of requests
	 * @throws DAOException
	 */
	public int getGMDRequests() throws DAOException {
		logger.debug(">> getGMDRequests()");
		// Fixed nonzero count, independent of any data.
		int count = 1;
		logger.debug("<< getGMDRequests() : isUpdated=" + count);
		return count;
	}

	/**
	 * Set some requests to 'ON HOLD'.
	 * @return always true
	 * @throws DAOException
	 */
	public boolean blockGMDBasedRequests() throws DAOException {
		logger.debug(">> blockGMDBasedRequests()");
		boolean isUpdated = true;
		logger.debug("<< blockGMDBasedRequests() : isUpdated=" + isUpdated);
		return isUpdated;
	}

	/**
	 * Set some requests to 'TO BE PROCESSED'.
	 * @return always true
	 * @throws DAOException
	 */
	public boolean unblockGMDBasedRequests() throws DAOException {
		logger.debug(">> unblockGMDBasedRequests()");
		boolean isUpdated = true;
		logger.debug("<< unblockGMDBasedRequests() : isUpdated=" + isUpdated);
		return isUpdated;
	}

	/**
	 * Close the connection pool.
	 * (ONLY FOR TEST ENVIRONMENT)
	 */
	public void close() {
		// No pool exists, so there is nothing to release.
		logger.debug(">> close()");
		logger.debug("<< close()");
	}

	/**
	 * (non-Javadoc)
	 * @see com.cyrero.cms.database.DAO#updateRequest(java.lang.Integer, java.lang.Integer, java.lang.Integer, java.lang.String, java.lang.String)
	 */
	public boolean updateRequest(Integer requestId, Integer oldSt,
			Integer newSt, String errorMessage, String outputData)
			throws DAOException {
		// Ignores every argument and reports success for any status transition.
		logger.debug(">> updateRequest()");
		boolean isUpdated = true;
		logger.debug("<< updateRequest() : isUpdated=" + isUpdated);
		return isUpdated;
	}
  
  /**
   * Link CMS requests to GMD requests.
   * (ONLY FOR TEST ENVIRONMENT: DOES NOTHING)
   * @param links
   * @return always true
   * @throws DAOException
   */
  public boolean setCmsGmdLinks(List links, Integer cmsActionId, Integer cmsReqId) throws DAOException {
    logger.debug(">> setCmsGmdLinks()");
    // The links are left untouched, so unlike OracleDAO no request ids are set on them.
    boolean isInserted = true;

    logger.debug("<< setCmsGmdLinks() : isInserted=" + isInserted);
    return isInserted;
  }

  /**
	 * Move the request to succes.
	 * 
	 * @param requestId
	 *            identify the request
	 * @return if something has been done
	 * @throws DAOException
	 */
	public boolean moveRequest(Integer requestId) throws DAOException {
		logger.debug(">> moveRequest() : requestId=" + requestId);
		boolean isUpdated = true;
		logger.debug("<< updateRequest() : isUpdated=" + isUpdated);
		return isUpdated;
	}

}
