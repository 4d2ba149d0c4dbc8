package com.cyrero.cms.xml.exception;

/**
 * Exception thrown when a parsing has failed.<br>
 */
public class XMLParserException extends Exception
{
	/**
	 * Fixed so that serialized instances stay readable after this class is recompiled.
	 */
	private static final long serialVersionUID = -5836838977606340920L;

	/**
	 * Constructor
	 */
	public XMLParserException() 
	{
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param msg
	 */
	public XMLParserException(String msg) 
	{
		super(msg);
	}
	
}
