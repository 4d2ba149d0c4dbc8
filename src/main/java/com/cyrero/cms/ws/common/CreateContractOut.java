/*
 * Serializable holder for the id of one contract created by createContract. WSClient gathers these
 * ids into a list in reply order.
 */
package com.cyrero.cms.ws.common;

import java.io.Serializable;

public class CreateContractOut implements Serializable {
	
	private Long co_id;
	
	public CreateContractOut(){	
	}

	public CreateContractOut(Long co_id) {
		this.co_id = co_id;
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
