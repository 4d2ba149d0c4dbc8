package com.cyrero.cms.database;

/**
 * 
 * <p>
 * RequestBean.
 * </p>
 */
public class RequestBean {

	// the requestId
	public Integer requestId = null;

	// the actionId
	public Integer actionId = null;

	// the inputData field
	public String inputData = null;

	/**
	 * Constructor.
	 * 
	 * @param requestId
	 * @param actionId
	 * @param inputData
	 */
	public RequestBean(Integer requestId, Integer actionId, String inputData) {
		// References are stored as given; nulls are accepted. The fields are public, so they can
		// change without going through these getters.
		this.requestId = requestId;
		this.actionId = actionId;
		this.inputData = inputData;
	}

	/**
	 * @return Returns the actionId.
	 */
	public Integer getActionId() {
		return actionId;
	}

	/**
	 * @return Returns the inputData.
	 */
	public String getInputData() {
		return inputData;
	}

	/**
	 * @return Returns the requestId.
	 */
	public Integer getRequestId() {
		return requestId;
	}
	
	/**
	 * String representation.
	 */
	public String toString() {
		// inputData is printed in full, so logging a bean writes the whole INPUT_DATA text.
		StringBuilder buffer = new StringBuilder();
		buffer.append("RequestBean { ");
		buffer.append("requestId=").append(requestId);
		buffer.append(", ");
		buffer.append("actionId=").append(actionId);
		buffer.append(", ");
		buffer.append("inputData=").append(inputData);
		buffer.append('}');
		return buffer.toString();
	}	
}
