package com.cyrero.cms.exception;

public class CMSInterfaceInitException extends Exception {
	/**
	 * <p> Identifies this class for the serialization process
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <p> Exception for the services initialization phase
	 * @param message
	 */
	public CMSInterfaceInitException (String message) {
		super (message);
	}
	
}
