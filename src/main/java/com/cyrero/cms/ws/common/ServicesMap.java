/*
 * Pairs an action string with an array of Long values as a bean; the SOAP stub maps it, its arrays
 * as ArrayOfServicesMap, and Long[] as ArrayOfLong.
 */
package com.cyrero.cms.ws.common;
import java.io.Serializable;
public class ServicesMap implements Serializable {
	private String action;
	private Long[] services;
	public ServicesMap(){
	}
	/**
	 * @param action
	 * @param services
	 */
	public ServicesMap(String action, Long[] services) {
		// The array is kept by reference, not copied.
		this.action = action;
		this.services = services;
	}
	/**
	 * @return action
	 */
	public String getAction() {
		return this.action;
	}
	/**
	 * @param action
	 */
	public void setAction(String action) {
		this.action = action;
	}
	/**
	 * @return services
	 */
	public Long[] getServices() {
		return this.services;
	}
	/**
	 * @param services
	 */
	public void setServices(Long[] services) {
		this.services = services;
	}
}
