package com.cyrero.cms.database;

import com.cyrero.cms.database.exception.DAOException;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO interface.
 */
public interface DAO {
	
	/**
	 * STATUS_OK.
	 */
	public static final Integer STATUS_OK = new Integer(1);
	
	/**
	 * STATUS_NOK.
	 */
	public static final Integer STATUS_NOK = new Integer(0);
	
	/**
	 * STATUS_PENDING.
	 */
	public static final Integer STATUS_PENDING = new Integer(2);
	
	/**
	 * STATUS_BEING_PROCESSED.
	 */
	public static final Integer STATUS_BEING_PROCESSED = new Integer(99);
	
	/**
	 * Get the next request to be processed.
	 * @return ArrayList of RequestBean objects
	 * @throws DAOException
	 */
	public ArrayList getRequests() throws DAOException;

	/**
	 * Update request status and error message.
	 * @param requestId
	 * @param oldSt
	 * @param newSt
	 * @param errorMessage the error message
	 * @param outputData the data the passes integration layer
	 * @return success or failure ?
	 * @throws DAOException
	 */
	public boolean updateRequest(Integer requestId, Integer oldSt, Integer newSt, String errorMessage, String outputData)
			throws DAOException;
  /**
   * Implementations report whether anything was done; the Oracle one returns true whenever no
   * exception is thrown.
   */
  public boolean moveRequest(Integer requestId) throws DAOException;
    
	/**
	 * Returns a count rather than rows, so callers can only compare it with zero or a threshold.
	 */
	public int getGMDRequests() throws DAOException;
	/**
	 * Block and unblock move the same action ids between two statuses in opposite directions, so
	 * their action lists must stay identical.
	 */
	public boolean blockGMDBasedRequests() throws DAOException;
	public boolean unblockGMDBasedRequests() throws DAOException;
  /**
   * actionId selects how each link's GMD request id is looked up; cmsReqId is written onto every
   * link in the list.
   */
  public boolean setCmsGmdLinks(List links, Integer actionId, Integer cmsReqId) throws DAOException;

	/**
	 * Close the connection pool.
	 */
	public void close();
}
