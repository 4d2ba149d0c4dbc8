/*
 * Serializable result of one addServiceList entry, pairing a contract id with the service ids
 * linked to it. WSClient turns each instance into one map entry from co_id to a list of those ids.
 */
package com.cyrero.cms.ws.common;

import java.io.Serializable;

public class AddServiceListOut  implements Serializable{

	private Long co_id;
	private Long[] listServices; 

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public AddServiceListOut(){
	}

	public AddServiceListOut(Long co_id, Long[] listServices) {
		this.co_id = co_id;
		this.listServices = listServices;
	}


	/**
	 * @return co_id
	 */
	public Long getCo_id() {
		return co_id;
	}

	/**
	 * @param co_id
	 */
	public void setCo_id(Long co_id) {
		this.co_id = co_id;
	}

	/**
	 * @return listServices
	 */
	public Long[] getListServices() {
		return listServices;
	}

	/**
	 * @param listServices
	 */
	public void setListServices(Long[] listServices) {
		this.listServices = listServices;
	}




}
