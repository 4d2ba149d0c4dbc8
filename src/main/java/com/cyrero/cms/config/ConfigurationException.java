package com.cyrero.cms.config;

/**
 * <p> Exception signalling a configuration error.</p>
 *
 */
public class ConfigurationException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The message passes unchanged to Exception and is returned by getMessage.
	 */
	public ConfigurationException(String msg) {
        super(msg);
    }
}
