package com.cyrero.cms.database.exception;

/**
 * <p>Exception signalling a database error.</p>
 */
public class DAOException extends Exception {

	private static final long serialVersionUID = 1L;

	public DAOException(String msg) {
		super(msg);
	}
}
