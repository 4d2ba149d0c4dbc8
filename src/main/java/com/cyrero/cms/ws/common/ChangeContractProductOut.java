/*
 * Serializable result of changeContractProduct for one contract. It holds the contract id and an
 * array of ServicesMap entries, each giving an action and its services. WSClient nests these as
 * co_id, then action, then a list of services.
 */
package com.cyrero.cms.ws.common;

import java.io.Serializable;

public class ChangeContractProductOut implements Serializable {

	/**
	 * WSClient reads getAction and getServices from each element and uses the action as the map
	 * key.
	 */
	private ServicesMap[] cmsContractMap;
	private Long co_id;
	
	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public ChangeContractProductOut(){	
	}
	

	/**
	 * @param cmsContractMap
	 * @param co_id
	 */
	public ChangeContractProductOut(ServicesMap[] cmsContractMap, Long co_id) {
		this.cmsContractMap = cmsContractMap;
		this.co_id = co_id;
	}


	/**
	 * @return   cmsContractMap
	 */
	public ServicesMap[] getCmsContractMap() {
		return this.cmsContractMap;
	}


	/**
	 * @param cmsContractMap
	 */
	public void setCmsContractMap(ServicesMap[] cmsContractMap) {
		this.cmsContractMap = cmsContractMap;
	}


	/**
	 * @return co_id
	 */
	public Long getCo_id() {
		return this.co_id;
	}


	/**
	 * @param co_id
	 */
	public void setCo_id(Long co_id) {
		this.co_id = co_id;
	}
	
	
}
