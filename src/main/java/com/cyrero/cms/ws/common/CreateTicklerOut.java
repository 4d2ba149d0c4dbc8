/*
 * Serializable holder for the ids of the ticklers created by createTickler. WSClient copies them
 * into a list in the same order.
 */
package com.cyrero.cms.ws.common;

import java.io.Serializable;

public class CreateTicklerOut implements Serializable {

	/**
	 * The field name is spelled tickerIds, and both the accessors and WSClient use that spelling.
	 */
	private Long[] tickerIds;
	
	public CreateTicklerOut(){
	}
	
	/**
	 * @param tickerIds
	 */
	public CreateTicklerOut(Long[] tickerIds) {
		this.tickerIds = tickerIds;
	}


	/**
	 * @return tickerIds
	 */
	public Long[] getTickerIds() {
		return this.tickerIds;
	}


	/**
	 * @param tickerIds
	 */
	public void setTickerIds(Long[] tickerIds) {
		this.tickerIds = tickerIds;
	}
	
	

}
