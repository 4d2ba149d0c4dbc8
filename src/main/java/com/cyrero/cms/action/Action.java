/*
 * Common contract for request handlers: execute turns an XML request into a string reply, and two
 * methods report related link data.
 */
package com.cyrero.cms.action;

import com.cyrero.ccl.client.CMSClient;
import com.cyrero.cms.action.exception.ActionException;

import java.util.List;

public interface Action {
	public String execute(CMSClient cmsClient, String XMLRequest, Integer tsxID)throws ActionException;
	public List getCmsGmdLink();
	public boolean isActionGMDRelated();
}
