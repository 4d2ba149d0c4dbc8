package com.cyrero.cms.ws.exception;

import java.rmi.RemoteException;

/**
 * Exception wrapper launch when something wrong to cms happen.
 */
public class CMSWSException extends RemoteException {

	/**
	 * Extends RemoteException so it can be thrown from remote service methods that declare
	 * RemoteException.
	 */
	private static final long serialVersionUID = 7059221943689957050L;
	
	/**
	 * Constructor
	 */
	public CMSWSException() {

		super();
	}

	/**
	 * Constructor
	 * @param message
	 */
	public CMSWSException(String message) {
		super(message);
	}
	
	/**
	 * Constructor
	 * @param message
	 * @param cause
	 */
	public CMSWSException(String message, Throwable cause) {
		super(message, cause);
	}

	

}
