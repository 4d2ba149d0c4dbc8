package com.cyrero.cms.ws.exception;

import java.rmi.RemoteException;

/**
 * Exception wrapper used when boss soi request failed
 */
public class CMSWSSOIException extends RemoteException {

	/**
	 * Extends RemoteException so it can be thrown from remote service methods that declare
	 * RemoteException.
	 */
	private static final long serialVersionUID = -4821925814054227680L;
	
	/**
	 * Constructor
	 */
	public CMSWSSOIException() {
		super();
	}

	/**
	 * Constructor
	 * @param message
	 */
	public CMSWSSOIException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 * @param message
	 * @param cause
	 */
	public CMSWSSOIException(String message, Throwable cause) {
		super(message, cause);
	}

}
