package com.cyrero.gui;

import com.cyrero.cms.common.ActionName;

import java.io.File;

/*
 * code for quick tests without launching the GUI.
 */
public class GuiLogicTest
{
	/**
	 * Runs one contract creation against the configured CMS without the GUI, using relative paths
	 * from the working directory.
	 */
	public static void main(String[] args) 
	{
		try
		{
			// XML file to load
			File XMLFile = new File("xsd/xml.samples.v9/create.contract.xml");
			
			// init configuration and application context
			GuiLogic logic = new GuiLogic("conf/CMSInterface.properties");

			// use components
			String XML = logic.XML2String(XMLFile);

			// The returned status string is discarded, so failures show only in the debug log.
			logic.executeCMSCommand(XML, ActionName.CREATE_CONTRACT_ACTION);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
