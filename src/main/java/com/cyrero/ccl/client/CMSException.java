package com.cyrero.ccl.client;

/**
 * <p>Exception signalling that the CMS refused or failed a call.</p>
 */
public class CMSException extends Exception {

	private static final long serialVersionUID = 1L;

	public CMSException(String msg) {
		super(msg);
	}
}
