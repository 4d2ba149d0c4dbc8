package com.cyrero.cms.exception;

public class CMSInterfaceAlreadyRunningException extends Exception
{
	/**
	 * <p> Identifies this class for the serialization process
	 */
	private static final long serialVersionUID = -6324007127320449829L;

	/**
	 * <p> Exception for the services initialization phase
	 */
	public CMSInterfaceAlreadyRunningException ()
	{
	}

	/**
	 * <p> Exception for the services initialization phase
	 * @param message
	 */
	public CMSInterfaceAlreadyRunningException (String message)
	{
		super (message);
	}
}
