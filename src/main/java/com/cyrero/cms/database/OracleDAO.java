package com.cyrero.cms.database;

import com.cyrero.cms.common.ActionName;
import com.cyrero.cms.common.CMSGMDRequest;
import com.cyrero.cms.common.CMSStatus;
import com.cyrero.cms.database.exception.DAOException;

import java.io.IOException;
import java.io.Reader;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.pool.OracleConnectionCacheImpl;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowCallbackHandler;
import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.object.StoredProcedure;

/**
 * <p>
 * OracleDAO is a Data Access Object for accessing CMS database (implementation
 * for Oracle).
 * 
 */
public class OracleDAO implements DAO {

	// logger
	private static final Logger logger = Logger.getLogger(OracleDAO.class);

	// url to the database
	private String url = null;

	// user to connect to the database
	private String user = null;

	// password for the user
	private String password = null;

	// connection pool made on Oracle connections
	private OracleConnectionCacheImpl connectionPool = null;

	/**
	 * Constructor.
	 * <p>Performs initialization.
	 * 
	 * @param url
	 * @param user
	 * @param password
	 * @throws DAOException
	 */
	public OracleDAO(String url, String user, String password)
			throws DAOException {
		// The password is deliberately left out of this log line and the one in init().
		logger.debug(">> OracleDAO() : url=<" + url + "> | user=<" + user
				+ ">");
		this.url = url;
		this.user = user;
		this.password = password;
		// init() runs a test query, so a bad URL or bad credentials fail here as a DAOException
		// rather than on the first real call.
		init();
		logger.debug("<< OracleDAO()");

	}

	/**
	 * Initialization: opens Oracle JDBC connection pool.
	 * 
	 * @throws DAOException
	 */
	private void init() throws DAOException {
		logger.debug(">> init()");
		logger.info("connecting to DB using url=<" + url + "> and user=<" + user
				+ ">");
		try {
			// connect to the database and create a connection pool
			connectionPool = new OracleConnectionCacheImpl();
			connectionPool
					.setCacheScheme(3);
			connectionPool.setURL(url);
			connectionPool.setUser(user);
			connectionPool.setPassword(password);
			// Caps the cache at one connection; how callers beyond that are handled depends on the
			// cache scheme set above.
			connectionPool.setMaxLimit(1);
			// testDbConnection() throws DAOException itself; either failure closes the pool.
			testDbConnection();
		} catch (SQLException e) {
			// connection to the database failed
			logger.debug(e);
			close();
			throw new DAOException(e.getMessage());
		} catch (DAOException e) {
			close();
			throw e;
		}
		logger.debug("<< init()");
	}

	/**
	 * Really test the DB connection.
	 * 
	 * @throws DAOException
	 */
	private void testDbConnection() throws DAOException {
		logger.debug(">> testDbConnection()");
		try {
			JdbcTemplate template = new JdbcTemplate(connectionPool);
			// Minimal Oracle round trip that proves the pool can hand out a working connection.
			template.execute("SELECT 1 FROM DUAL");
		} catch (DataAccessException e) {
			throw new DAOException(e.getMessage());
		}
		logger.debug("<< testDbConnection()");
	}

	/**
	 * Get a list of requests.
	 * 
	 * @return the list of requests
	 */
	public ArrayList getRequests() throws DAOException {
		logger.debug(">> getRequests()");
		final ArrayList results = new ArrayList();

		try {
			JdbcTemplate template = new JdbcTemplate(connectionPool);

			// take a single pending request
			String selectQuery = "select REQUEST_ID, ACTION_ID, INPUT_DATA from CMS_INT "
					+ "where STATUS="
					+ STATUS_PENDING
					+ " "
					+ "and INSERTION_DATE < sysdate "
					+ "and ROWNUM=1 " + "order by PRIORITY DESC";

			// The handler runs once per row and appends to the enclosing list, which is why
			// results is final.
			template.query(selectQuery, new RowCallbackHandler() {
				public void processRow(ResultSet rs) throws SQLException {
					// column REQUEST_ID
					Integer requestId = new Integer(rs.getInt("REQUEST_ID"));
					// column ACTION_ID
					Integer actionId = new Integer(rs.getInt("ACTION_ID"));
					// column INPUT_DATA
					Clob inputDataClob = rs.getClob("INPUT_DATA");
					// Buffer sized from the CLOB length in characters, narrowed to int.
					char[] buffer = new char[(int) inputDataClob.length()];
					try {
						// a read may return fewer characters than asked: read until the buffer is full
						Reader reader = inputDataClob.getCharacterStream();
						int n = 0, read;
						while (n < buffer.length && (read = reader.read(buffer, n, buffer.length - n)) != -1) {
							n += read;
						}
						reader.close();
					} catch (IOException e) {
						// processRow may only throw SQLException, so the IOException is wrapped;
						// Spring turns it into a DataAccessException caught below.
						throw new SQLException(e.getMessage());
					}
					String inputData = new String(buffer);

					// add the current request bean to results
					results.add(new RequestBean(requestId, actionId, inputData));
				}
			});
		} catch (DataAccessException e) {
			logger.debug(e);
			// Only the message is carried over; the original exception is logged at debug level
			// but not chained.
			throw new DAOException(e.getMessage());
		}

		logger.debug("<< getRequests()");
		return results;
	}

	/**
	 * Update request status and error message.
	 * 
	 * @param requestId
	 *            identify the request
	 * @param oldStatus
	 *            identify the "old" status, we update only if this is the case
	 * @param newStatus
	 *            the new status to set to the request
	 * @param errorMessage
	 *            the error message to set to the request
	 * @return if the update succeeded
	 * @throws DAOException
	 */
	public boolean updateRequest(Integer requestId, Integer oldStatus,
			Integer newStatus, String errorMessage, String outputData)
			throws DAOException {
		logger.debug(">> updateRequest() : requestId=" + requestId
				+ " (oldStatus=" + oldStatus + ", newStatus=" + newStatus + ")");
		// Starts true; only a zero row count turns it false, meaning the id does not exist or its
		// status no longer equals oldStatus.
		boolean isUpdated = true;
		try {
			// correct error message: the statement binds it, so its quotes are kept as they are,
			// and cut it to 1000 characters
			errorMessage = (errorMessage == null) ? "" : errorMessage;
			// E.g. 1200 characters become the first 1000 plus "...", 1003 in all. A null message
			// is stored as "".
			if (errorMessage.length() > 1000) {
				errorMessage = errorMessage.substring(0,
						1000)
						+ "...";
			}
			// and prepare the query to be performed
			String updateQuery = "update CMS_INT set STATUS=?, ERROR_MESSAGE=?, OUTPUT_DATA=? where REQUEST_ID=? and STATUS=?";
			logger.debug(updateQuery);
			JdbcTemplate template = new JdbcTemplate(connectionPool);
			int nbUpdatedRows = template.update(updateQuery, new Object[] {
					newStatus, errorMessage, outputData, requestId, oldStatus });
			if (nbUpdatedRows == 0) {
				isUpdated = false;
			}
		} catch (DataAccessException e) {
			logger.debug(e);
			throw new DAOException(e.getMessage());
		}

		logger.debug("<< updateRequest() : isUpdated=" + isUpdated);
		return isUpdated;
	}

	/**
	 * Count the GMD requests in one of the listed statuses.
	 * 
	 * @return the number of such requests
	 * @throws DAOException
	 */
	public int getGMDRequests() throws DAOException {
		logger.debug(">> getGMDRequests()");
		int count = 0;
		try {
			String countQuery = "select count(*) from MDSRRTAB where STATUS in (1,2,3,4,5,6,10,14,15)";
			logger.debug(countQuery);
			JdbcTemplate template = new JdbcTemplate(connectionPool);
			// count(*) always yields exactly one row, so queryForInt gets one value, 0 when
			// nothing matches.
			count = template.queryForInt(countQuery);
		} catch (DataAccessException e) {
			logger.debug(e);
			throw new DAOException(e.getMessage());
		}
		logger.debug("<< getGMDRequests() : count = " + count);
		return count;
	}

	/**
	 * Set some requests to 'ON HOLD'.
	 * 
	 * @return if some request has been updated
	 * @throws DAOException
	 */
	public boolean blockGMDBasedRequests() throws DAOException {
		logger.debug(">> blockGMDBasedRequests()");
		boolean isUpdated = true;
		try {
			// Only rows currently TO_BE_PROCESSED become ON_HOLD, so a repeated call changes
			// nothing and returns false. The action ids are inlined in the SQL text; the two
			// statuses are bound.
			StringBuffer updateQuery = new StringBuffer(
					"update CMS_INT set STATUS=? ");
			updateQuery.append("where ACTION_ID in (");
			updateQuery
					.append(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.CREATE_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.DEL_SERVICE_LIST_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.ADD_SERVICE_LIST_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.SUSPEND_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.REACTIVATE_CONTRACT_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.DEACTIVATE_CONTRACT_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.ACTIVATE_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.MODIFY_SERVICE_PARAMETER_ACTION
							.toString());
			updateQuery.append(") and STATUS=?");
			logger.debug(updateQuery.toString());
			JdbcTemplate template = new JdbcTemplate(connectionPool);
			// First value is the new status, second the status required by the WHERE clause.
			int nbUpdatedRows = template.update(updateQuery.toString(),
					new Object[] { CMSStatus.ON_HOLD.getValue(),
							CMSStatus.TO_BE_PROCESSED.getValue() });
			if (nbUpdatedRows == 0) {
				isUpdated = false;
			}
		} catch (DataAccessException e) {
			logger.debug(e);
			throw new DAOException(e.getMessage());
		}
		logger.debug("<< blockGMDBasedRequests() : isUpdated = " + isUpdated);
		return isUpdated;
	}

	/**
	 * Set some requests to 'TO BE PROCESSED'.
	 * 
	 * @return if some request has been updated
	 * @throws DAOException
	 */
	public boolean unblockGMDBasedRequests() throws DAOException {
		logger.debug(">> unblockGMDBasedRequests()");
		boolean isUpdated = true;
		try {
			// Mirror of blockGMDBasedRequests: ON_HOLD rows go back to TO_BE_PROCESSED, using the
			// same action list.
			StringBuffer updateQuery = new StringBuffer(
					"update CMS_INT set STATUS=? ");
			updateQuery.append("where ACTION_ID in (");
			updateQuery
					.append(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.CREATE_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.DEL_SERVICE_LIST_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.ADD_SERVICE_LIST_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.SUSPEND_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.REACTIVATE_CONTRACT_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery.append(ActionName.DEACTIVATE_CONTRACT_ACTION
					.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.ACTIVATE_CONTRACT_ACTION.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT
							.toString());
			updateQuery.append(",");
			updateQuery
					.append(ActionName.MODIFY_SERVICE_PARAMETER_ACTION
							.toString());
			updateQuery.append(") and STATUS=?");
			logger.debug(updateQuery.toString());
			JdbcTemplate template = new JdbcTemplate(connectionPool);
			// Order is reversed from blockGMDBasedRequests: set TO_BE_PROCESSED where status is
			// ON_HOLD.
			int nbUpdatedRows = template.update(updateQuery.toString(),
					new Object[] { CMSStatus.TO_BE_PROCESSED.getValue(),
							CMSStatus.ON_HOLD.getValue() });
			if (nbUpdatedRows == 0) {
				isUpdated = false;
			}
		} catch (DataAccessException e) {
			logger.debug(e);
			throw new DAOException(e.getMessage());
		}
		logger.debug("<< unblockGMDBasedRequests() : isUpdated = " + isUpdated);
		return isUpdated;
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
		// Never set false; the procedure's result map is not inspected.
		boolean isUpdated = true;
		try {
			OracleStoredProcedure storedProc = new OracleStoredProcedure(
					new JdbcTemplate(connectionPool), "CI_DEL_SUCCESS");
			// requestId must not be null, since it is unboxed here.
			storedProc.execute(requestId.intValue());
		} catch (DataAccessException e) {
			logger.debug(e);
			throw new DAOException(e.getMessage());
		}
		logger.debug("<< moveRequest() : isUpdated=" + isUpdated);
		return isUpdated;
	}
  
  /**
   * Link each CMS request to the GMD request found for its action.
   * 
   * @param links the CMSGMDRequest objects to link
   * @return false if some link could not be inserted
   * @throws DAOException
   */
  public boolean setCmsGmdLinks(List links, Integer cmsActionId, Integer cmsReqId) throws DAOException {
    // Each link yields one inserted row; the query used to find its GMD request id depends on the
    // action group below.
    final String insert = "insert into cms_int_gmd (gmd_id, cms_int_id, co_id, sn_id) values (?,?,?,?)";
    // Latest contract history entry for the contract, taken from the highest ch_seqno.
    final String contractHistoryQuery = "select ch1.request from contract_history ch1 where ch1.co_id=? and ch1.ch_seqno=(select max(ch2.ch_seqno) from contract_history ch2 where ch1.co_id=ch2.co_id)";
    // Latest status history entry for the contract and service pair, taken from the highest
    // histno.
    final String serviceStatusHistoryQuery = "select p1.request_id from pr_serv_status_hist p1 where p1.co_id=? and p1.sncode=? and p1.histno=(select max(p2.histno) from pr_serv_status_hist p2 where p2.co_id=p1.co_id and p2.sncode=p1.sncode)";
    // queryForInt needs exactly one row: no match, or two distinct requests across the union,
    // raises a DataAccessException that ends up as DAOException.
    final String gmdRequestQuery = "select m.request from mdsrrtab m where m.action_id in (39,16) and m.co_id=? union select g.request from gmd_request_history g where g.action_id in (39,16) and g.co_id=?";
    // max() always returns one row; when nothing matches it is NULL, which queryForInt turns into
    // 0 and which is then inserted as the GMD id.
    final String parameterValueQuery = "select max(pv.request_id) from parameter_value pv, profile_service ps where ps.prm_value_id=pv.prm_value_id and ps.co_id=? and ps.sncode=?";
    boolean isInserted = true;
    // cmsActionId must not be null, since toString() is called on it.
    logger.debug(">> setCmsGmdLinks() : actionId=" + cmsActionId.toString());
    try {
      JdbcTemplate template = new JdbcTemplate(connectionPool);
      // Integer.equals compares values. An action id in none of the groups inserts nothing and
      // returns true.
      if (cmsActionId.equals(new Integer(ActionName.CREATE_CUSTOMER_AND_CONTRACT_ACTION.intValue())) || 
          cmsActionId.equals(new Integer(ActionName.CREATE_CONTRACT_ACTION.intValue())) || 
          cmsActionId.equals(new Integer(ActionName.SUSPEND_CONTRACT_ACTION.intValue())) || 
          cmsActionId.equals(new Integer(ActionName.REACTIVATE_CONTRACT_ACTION.intValue())) ||
          cmsActionId.equals(new Integer(ActionName.DEACTIVATE_CONTRACT_ACTION.intValue())) || 
          cmsActionId.equals(new Integer(ActionName.ACTIVATE_CONTRACT_ACTION.intValue())) || 
          cmsActionId.equals(new Integer(ActionName.CREATE_LARGE_ACCOUNT_AND_CONTRACT.intValue()))) {
        logger.debug(contractHistoryQuery);
        for (Iterator i = links.iterator(); i.hasNext();) {
          CMSGMDRequest cmsGmdReq = (CMSGMDRequest)i.next();
          Object[] args = { cmsGmdReq.getCoId() };
          // The caller's link objects are modified in place: both request ids are set on each one.
          cmsGmdReq.setGmdRequestId(template.queryForInt(contractHistoryQuery, args));
          cmsGmdReq.setCmsRequestId(cmsReqId.intValue());
          // Argument order must match the insert columns: gmd_id, cms_int_id, co_id, sn_id.
          Object[] argv = { cmsGmdReq.getGmdRequestId(), cmsGmdReq.getCmsRequestId(), 
                            cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          int nbInsertedRows = template.update(insert, argv);
          // An exception part way through stops the loop; rows already inserted are not removed
          // here.
          if (nbInsertedRows == 0) {
            isInserted = false;
          }
        }
      } else if (cmsActionId.equals(new Integer(ActionName.DEL_SERVICE_LIST_ACTION.
          intValue())) || 
          cmsActionId.equals(new Integer(ActionName.ADD_SERVICE_LIST_ACTION.intValue()))) {
        logger.debug(serviceStatusHistoryQuery);
        for (Iterator i = links.iterator(); i.hasNext();) {
          CMSGMDRequest cmsGmdReq = (CMSGMDRequest)i.next();
          Object[] args = { cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          cmsGmdReq.setGmdRequestId(template.queryForInt(serviceStatusHistoryQuery, args));
          cmsGmdReq.setCmsRequestId(cmsReqId.intValue());
          Object[] argv = { cmsGmdReq.getGmdRequestId(), cmsGmdReq.getCmsRequestId(), 
                            cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          int nbInsertedRows = template.update(insert, argv);
          if (nbInsertedRows == 0) {
            isInserted = false;
          }
        }
      } else if (cmsActionId.equals(new Integer(ActionName.MODIFY_CONTRACT_PRODUCT_ACTION.intValue()))) {
        logger.debug(gmdRequestQuery);
        for (Iterator i = links.iterator(); i.hasNext();) {
          CMSGMDRequest cmsGmdReq = (CMSGMDRequest)i.next();
          // co_id is bound twice, once for each UNION branch.
          Object[] args = { cmsGmdReq.getCoId(), cmsGmdReq.getCoId() };
          cmsGmdReq.setGmdRequestId(template.queryForInt(gmdRequestQuery, args));
          cmsGmdReq.setCmsRequestId(cmsReqId.intValue());
          Object[] argv = { cmsGmdReq.getGmdRequestId(), cmsGmdReq.getCmsRequestId(), 
                            cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          int nbInsertedRows = template.update(insert, argv);
          if (nbInsertedRows == 0) {
            isInserted = false;
          }
        }
      } else if (cmsActionId.equals(new Integer(ActionName.MODIFY_SERVICE_PARAMETER_ACTION.intValue()))) {
        logger.debug(parameterValueQuery);
        for (Iterator i = links.iterator(); i.hasNext();) {
          CMSGMDRequest cmsGmdReq = (CMSGMDRequest)i.next();
          Object[] args = { cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          cmsGmdReq.setGmdRequestId(template.queryForInt(parameterValueQuery, args));
          cmsGmdReq.setCmsRequestId(cmsReqId.intValue());
          Object[] argv = { cmsGmdReq.getGmdRequestId(), cmsGmdReq.getCmsRequestId(), 
                            cmsGmdReq.getCoId(), cmsGmdReq.getSnCode() };
          int nbInsertedRows = template.update(insert, argv);
          if (nbInsertedRows == 0) {
            isInserted = false;
          }
        }
      }
    } catch (DataAccessException e) {
      logger.debug(e);
      throw new DAOException(e.getMessage());
    }
    logger.debug("<< setCmsGmdLinks()");
    return isInserted;
  }
  
 /**
	 * Get rid of the connection pool.
	 */
	public void close() {
		logger.debug(">> close()");
		try {
			// Errors on close are logged, never thrown, so close() does not fail.
			if (connectionPool != null) {
				connectionPool.close();
			}
		} catch (SQLException e) {
			logger.error(e);
		}
		logger.debug("<< close()");
	}


  /**
   * Inner class wrapping a one-argument call by name; declareParameter must come before compile(),
   * since Spring rejects declarations made after compilation.
   */
  class OracleStoredProcedure extends StoredProcedure
{
   private static final String ID_PARAM = "@ID";
   public OracleStoredProcedure(JdbcTemplate jdbcTemplate, String name)
   {
       super(jdbcTemplate, name);
       declareParameter(new SqlParameter(ID_PARAM, Types.NUMERIC));
       compile();
   }
   // now methods for each operation that invokes the execute
   // method of the superclass passing the input parameters in a map of
   // the form paramName, paramValue
   public Map execute(int id)
   {
       Map inParams = new HashMap();
       // The map key must equal the declared parameter name, or the input is not matched.
       inParams.put(ID_PARAM, new Integer(id));
       // Returns the output map; moveRequest ignores it.
       return super.execute(inParams);
   }
}
}
