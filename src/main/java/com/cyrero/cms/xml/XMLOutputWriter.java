/*
 * Builds XML response strings for web-service answers by plain string concatenation. Every public
 * method wraps its output in a "result" element and puts a line feed after most tags, and all tags
 * come from the two private helpers. Values are written with toString and are never escaped.
 * Attributes such as type="co_id" are passed as part of the tag text given to generateOpeningTag,
 * so opening and closing tags take different arguments. The class keeps no instance state, so one
 * writer can serve any number of calls.
 */
package com.cyrero.cms.xml;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * To create XML output message data in web services' answers.<br>
 */
public class XMLOutputWriter
{
	private static final Logger logger = Logger.getLogger(XMLOutputWriter.class);
	/**
	 * These tag delimiters are shared by both helpers. CR is a bare line feed with no carriage
	 * return.
	 */
	private static String BEGIN_TAG_OPEN = "<";
	private static String END_TAG_OPEN = "</";
	private static String TAG_CLOSE = ">";
	private static String CR  = "\n";
	
	/**
	 * Format the output message data for success or error. 
	 * 
	 * @param success
	 * @return String formatted output msg
	 */
	public String formatOutputData(boolean success){
		logger.debug(">> formatOutputData()");
		// For success=true the result is "<result>\n<success>true</success>\n</result>". No line
		// feed follows the final closing tag.
		StringBuffer result = new StringBuffer(generateOpeningTag("result"));
		result.append(CR);
		result.append(generateOpeningTag("success"));
		result.append(new Boolean(success).toString());
		result.append(generateClosingTag("success"));
		result.append(CR);
		result.append(generateClosingTag("result"));
		logger.debug("<< formatOutputData()");
		return result.toString();
	}
    
    /*
     * To create the output message listing contract ids, one 'contract' element per id.
     * 
     * @param ids
     * @return A string containing the XML response to return.
     */
    public String formatOutputDataForContracts(List ids) {
        logger.debug(">> formatOutputDataForContracts()");
        
        StringBuffer result = new StringBuffer(generateOpeningTag("result"));
        result.append(CR);
        // A null or empty list gives "<result>\n</result>". Unlike the ticklers and product-change
        // methods, no blank line is added before the closing tag.
        if (ids != null) {
            for (Iterator i_id = ids.iterator(); i_id.hasNext();) {
                // Every element must be a Long, or the cast throws ClassCastException. A null
                // element throws NullPointerException at toString.
                Long id = (Long)i_id.next();
                result.append(generateOpeningTag("contract"));
                result.append(CR);
                // The attribute travels inside the tag text, so the opening tag reads <id
                // type="co_id"> while the closing tag is generated from plain "id". For example,
                // ids [5] gives "<result>\n<contract>\n<id
                // type=\"co_id\">5</id>\n</contract>\n</result>".
                result.append(generateOpeningTag("id type=\"co_id\""));
                result.append(id.toString());
                result.append(generateClosingTag("id"));
                result.append(CR);
                result.append(generateClosingTag("contract"));
                result.append(CR);
            }//end for
        }//end if

        result.append(generateClosingTag("result"));
        logger.debug("<< formatOutputDataForContracts()");
        return result.toString();
    }

    /*
     * To create the output message for a customer: the customer id followed by
     * one 'contract' element per contract id.
     */
	public String formatOutputDataForCustomer(Long csId, List ids)
	{
		logger.debug(">> formatOutputDataForCustomer()");

		StringBuffer result = new StringBuffer(generateOpeningTag("result"));
		result.append(CR);
		result.append(generateOpeningTag("customer"));
		result.append(CR);
		result.append(generateOpeningTag("id type=\"cs_id\""));
		// toString is called on csId without a null check, so a null csId throws
		// NullPointerException.
		result.append(csId.toString());
		// No line feed follows the customer id, so the first contract starts on the same line. The
		// CR after the loop then leaves a blank line before "</customer>" when there were
		// contracts.
		result.append(generateClosingTag("id"));
        
		if (ids != null)
		{
			for (Iterator i_id = ids.iterator(); i_id.hasNext(); )
			{
					Long id = (Long)i_id.next();
					result.append(generateOpeningTag("contract"));
					result.append(CR);
					result.append(generateOpeningTag("id type=\"co_id\""));
					result.append(id.toString());
					result.append(generateClosingTag("id"));
					result.append(CR);
					result.append(generateClosingTag("contract"));
					result.append(CR);
			}
		}
		result.append(CR);
		result.append(generateClosingTag("customer"));
		result.append(CR);
		result.append(generateClosingTag("result"));
		logger.debug("<< formatOutputDataForCustomer()");
		return result.toString();
	}
    
    /*
     * To create the output message for services: one 'contract' element per co_id,
     * each listing its services, followed by an optional 'success' element.
     */
    public String formatOutputDataForServices(Map co_sv, Boolean occ){
        logger.debug(">> formatOutputDataForServices()");
        
        StringBuffer result = new StringBuffer(generateOpeningTag("result"));
        result.append(CR);
        result.append(generateOpeningTag("customer"));
        result.append(CR);
        if (co_sv != null) {
            // Contracts are written in the order the map's key-set iterator returns them. Each key
            // must be a Long.
            for (Iterator i_co = co_sv.keySet().iterator(); i_co.hasNext();) {
                Long co_id = (Long)i_co.next();
                result.append(generateOpeningTag("contract"));
                result.append(CR);
                result.append(generateOpeningTag("id type=\"co_id\""));
                result.append(co_id.toString());
                result.append(generateClosingTag("id"));
                result.append(CR);
                // Each value is a List of Long service codes. When a key maps to null, the
                // contract is written with its id and no service elements.
                List services = (List)co_sv.get(co_id);
                if (services != null) {
                    for (Iterator i_sv = services.iterator(); i_sv.hasNext();) {
                        Long sn_code = (Long)i_sv.next();
                        result.append(generateOpeningTag("service"));
                        result.append(CR);
                        result.append(generateOpeningTag("sncode"));
                        result.append(sn_code.toString());
                        result.append(generateClosingTag("sncode"));
                        result.append(CR);
                        result.append(generateClosingTag("service"));
                        result.append(CR);
                    }//end for
                }
                result.append(generateClosingTag("contract"));
                result.append(CR);
            }//end for
        }//end if
        // If occ is null, the success element is left out entirely. Otherwise it holds "true" or
        // "false".
        if (occ != null) {
            result.append(generateOpeningTag("success"));
            result.append(occ.toString());
            result.append(generateClosingTag("success"));    
            result.append(CR);
        }//end if
        result.append(CR);
        result.append(generateClosingTag("customer"));
        result.append(CR);
        result.append(generateClosingTag("result"));
        logger.debug("<< formatOutputDataForServices()");
        return result.toString();
    }

    /*
     * To create the output message for ticklers: one 'tickler' element per tk_id.
     * 
     * Usage example :
     * 
     * XMLOutputWriter outputMsg = new XMLOutputWriter();
     * List tk_id = new ArrayList();
     * 
     * ccl.getXmlOutputData(outputMsg.formatOutputDataForTicklers(tk_id));
     */
    public String formatOutputDataForTicklers(List tkIds){
        logger.debug(">> formatOutputDataForTicklers()");
        
        StringBuffer result = new StringBuffer(generateOpeningTag("result"));
        result.append(CR);
        // A null list writes no tickler elements. The output always ends with a blank line before
        // "</result>".
        if (tkIds != null) {
            for (Iterator i_tk = tkIds.iterator(); i_tk.hasNext();) {
                Long tk_id = (Long)i_tk.next();
                result.append(generateOpeningTag("tickler"));
                result.append(CR);
                result.append(generateOpeningTag("id type=\"tk_id\""));
                result.append(tk_id.toString());
                result.append(generateClosingTag("id"));
                result.append(CR);
                result.append(generateClosingTag("tickler"));
                result.append(CR);
            }//end for
        }//end if
        result.append(CR);
        result.append(generateClosingTag("result"));
        logger.debug("<< formatOutputDataForTicklers()");
        return result.toString();
    }

    /*
     * To create the output message for a contract product change: one 'contract'
     * element per co_id, listing the services added and dropped.
     */
    public String formatOutputDataForContractProductChange(Map pc){
        logger.debug(">> formatOutputDataForContractProductChange()");
        StringBuffer result = new StringBuffer(generateOpeningTag("result"));
        result.append(CR);
        if (pc != null) {
            // Each co_id key maps to a Map that is read only under the exact keys "Services added"
            // and "Services dropped". Any other key in that map is ignored, and a null map writes
            // the contract with its id only.
            for (Iterator i_co = pc.keySet().iterator(); i_co.hasNext();) {
                Long co_id = (Long)i_co.next();
                result.append(generateOpeningTag("contract"));
                result.append(CR);
                result.append(generateOpeningTag("id type=\"co_id\""));
                result.append(co_id.toString());
                result.append(generateClosingTag("id"));
                result.append(CR);
                Map services = (Map)pc.get(co_id);
                if (services != null) {
                    // Added services are always written before dropped ones, and each service
                    // carries its own action element. For example, {7: {"Services added":[10],
                    // "Services dropped":[20]}} gives contract 7 with a service (action added,
                    // sncode 10) followed by a service (action dropped, sncode 20).
                    List added = (List)services.get("Services added");
                    if (added != null) {
                        for (Iterator i_add = added.iterator(); i_add.hasNext();) {
                            Long sn_code = (Long)i_add.next();
                            result.append(generateOpeningTag("service"));
                            result.append(CR);
                            result.append(generateOpeningTag("action"));
                            result.append("added");
                            result.append(generateClosingTag("action"));
                            result.append(CR);
                            result.append(generateOpeningTag("sncode"));
                            result.append(sn_code.toString());
                            result.append(generateClosingTag("sncode"));
                            result.append(CR);
                            result.append(generateClosingTag("service"));
                            result.append(CR);
                        }//end for
                    }// end if
                    List dropped = (List)services.get("Services dropped");
                    if (dropped != null) {
                        for (Iterator i_del = dropped.iterator(); i_del.hasNext();) {
                            Long sn_code = (Long)i_del.next();
                            result.append(generateOpeningTag("service"));
                            result.append(CR);
                            result.append(generateOpeningTag("action"));
                            result.append("dropped");
                            result.append(generateClosingTag("action"));
                            result.append(CR);
                            result.append(generateOpeningTag("sncode"));
                            result.append(sn_code.toString());
                            result.append(generateClosingTag("sncode"));
                            result.append(CR);
                            result.append(generateClosingTag("service"));
                            result.append(CR);
                        }//end for
                    }//end if
                }//end if
                result.append(generateClosingTag("contract"));
                result.append(CR);
            }//end for
        }//end if
        result.append(CR);
        result.append(generateClosingTag("result"));
        logger.debug("<< formatOutputDataForContractProductChange()");
        return result.toString();
    }
	
	
	/**
	 * Generate opening tag
	 * 
	 * @param tag
	 * @return String
	 */
	private String generateOpeningTag(String tag){
		// Wraps the text in angle brackets as given, so "id type=\"co_id\"" becomes <id
		// type="co_id">. Nothing in the text is checked or escaped.
		StringBuffer generated = new StringBuffer(BEGIN_TAG_OPEN);
		generated.append(tag);
		generated.append(TAG_CLOSE);
		return generated.toString();
	}
	
	/**
	 * Generate closing tag
	 * 
	 * @param tag
	 * @return String
	 */
	private String generateClosingTag(String tag){
		// Produces "</" + tag + ">". Callers must pass the bare element name here, without the
		// attributes used in the matching opening tag.
		StringBuffer generated = new StringBuffer(END_TAG_OPEN);
		generated.append(tag);
		generated.append(TAG_CLOSE);
		return generated.toString();
	}
	
}
