package com.cyrero.ccl.client;

/**
 * <p>Exception signalling that the CMS refused or failed a call because a contract is
 * not in a state that allows it.</p>
 */
public class CMSPendingStateException extends Exception {

	private static final long serialVersionUID = 1L;

	public CMSPendingStateException(String msg) {
		super(msg);
	}
}
