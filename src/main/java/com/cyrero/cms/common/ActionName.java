/*
 * Enumeration of action identifiers written as a class. It has a fixed set of shared instances,
 * each wrapping an integer id, and a private constructor so no other instances can be made.
 * createActionName maps an incoming integer to the matching shared instance, which lets callers
 * compare results by identity. An unknown id is logged and rejected with an UnknowActionException.
 * intValue and toString expose the wrapped number.
 */
package com.cyrero.cms.common;

import com.cyrero.cms.action.exception.UnknowActionException;

import org.apache.log4j.Logger;

/**
 * <p>Enumeration defining the name of the different actions available.</p>
 */
public final class ActionName
{
  private static final Logger logger = Logger.getLogger(ActionName.class);
  
  /**
   * Ids run from 1 to 24 without gaps, and WELCOME uses 99. Ids 25 to 98 match nothing.
   */
  public static final ActionName CREATE_CUSTOMER_AND_CONTRACT_ACTION = new ActionName(new Integer(1));
  public static final ActionName CREATE_CONTRACT_ACTION = new ActionName(new Integer(2));
  public static final ActionName DEL_SERVICE_LIST_ACTION = new ActionName(new Integer(3));
  public static final ActionName ADD_SERVICE_LIST_ACTION = new ActionName(new Integer(4));
  public static final ActionName SUSPEND_CONTRACT_ACTION = new ActionName(new Integer(5));
  public static final ActionName REACTIVATE_CONTRACT_ACTION = new ActionName(new Integer(6));
  public static final ActionName DEACTIVATE_CONTRACT_ACTION = new ActionName(new Integer(7));
  public static final ActionName INVOICE_PAYMENT2_ACTION = new ActionName(new Integer(8));
  public static final ActionName ADVANCE_PAYMENT_ACTION = new ActionName(new Integer(9));
  public static final ActionName DEPOSIT_PAYMENT_ACTION = new ActionName(new Integer(10));
  public static final ActionName OCC_ACTION = new ActionName(new Integer(11));
  public static final ActionName INVOICE_PAYMENT1_ACTION = new ActionName(new Integer(12));
  public static final ActionName OCC_ADVANCE_PAYMENT_ACTION = new ActionName(new Integer(13));
  public static final ActionName CREATE_FURTHER_CHARGE_ACTION = new ActionName(new Integer(14));
  public static final ActionName MODIFY_CONTRACT_PRODUCT_ACTION = new ActionName(new Integer(15));
  public static final ActionName ACTIVATE_CONTRACT_ACTION = new ActionName(new Integer(16));
  public static final ActionName FAMILY_MOVE_ACTION = new ActionName(new Integer(17));
  public static final ActionName MODIFY_CUSTOMER_ACTION = new ActionName(new Integer(18));
  public static final ActionName CREATE_LARGE_ACCOUNT_AND_CONTRACT = new ActionName(new Integer(19));
  public static final ActionName CREATE_TICKLER = new ActionName(new Integer(20));
  public static final ActionName MODIFY_CONTRACT_ACTION = new ActionName(new Integer(21));
  public static final ActionName CONVERT_TO_FLAT_ACTION = new ActionName(new Integer(22));
  public static final ActionName MODIFY_SERVICE_PARAMETER_ACTION = new ActionName(new Integer(23));
  public static final ActionName SET_ITEMIZE_ON_BILL_ACTION = new ActionName(new Integer(24));
  public static final ActionName WELCOME = new ActionName(new Integer(99));

  /**
   * Never null for any instance, because every constant is built from a non-null Integer, so
   * intValue and toString cannot fail.
   */
  private Integer value = null;

  private ActionName(Integer value)
  {
    this.value = value;
  }
  
  public static ActionName createActionName(int actionId) throws UnknowActionException
  {
    // The comparisons are checked one after another. A new constant must also get a branch here,
    // otherwise its id is rejected. For example, 11 returns OCC_ACTION, while 25 falls through to
    // the error with the message "unknown action ID : 25".
    if (actionId == CREATE_CUSTOMER_AND_CONTRACT_ACTION.intValue())
      return CREATE_CUSTOMER_AND_CONTRACT_ACTION;
    else if (actionId == CREATE_CONTRACT_ACTION.intValue())
      return CREATE_CONTRACT_ACTION;
    else if (actionId == DEL_SERVICE_LIST_ACTION.intValue())
      return DEL_SERVICE_LIST_ACTION;
    else if (actionId == ADD_SERVICE_LIST_ACTION.intValue())
      return ADD_SERVICE_LIST_ACTION;
    else if (actionId == SUSPEND_CONTRACT_ACTION.intValue())
      return SUSPEND_CONTRACT_ACTION;
    else if (actionId == REACTIVATE_CONTRACT_ACTION.intValue())
      return REACTIVATE_CONTRACT_ACTION;
    else if (actionId == DEACTIVATE_CONTRACT_ACTION.intValue())
      return DEACTIVATE_CONTRACT_ACTION;
    else if (actionId == INVOICE_PAYMENT2_ACTION.intValue())
      return INVOICE_PAYMENT2_ACTION;
    else if (actionId == ADVANCE_PAYMENT_ACTION.intValue())
      return ADVANCE_PAYMENT_ACTION;
    else if (actionId == DEPOSIT_PAYMENT_ACTION.intValue())
      return DEPOSIT_PAYMENT_ACTION;
    else if (actionId == OCC_ACTION.intValue())
      return OCC_ACTION;
    else if (actionId == INVOICE_PAYMENT1_ACTION.intValue())
      return INVOICE_PAYMENT1_ACTION;
    else if (actionId == OCC_ADVANCE_PAYMENT_ACTION.intValue())
      return OCC_ADVANCE_PAYMENT_ACTION;
    else if (actionId == CREATE_FURTHER_CHARGE_ACTION.intValue())
      return CREATE_FURTHER_CHARGE_ACTION;
    else if (actionId == MODIFY_CONTRACT_PRODUCT_ACTION.intValue())
      return MODIFY_CONTRACT_PRODUCT_ACTION;
    else if (actionId == ACTIVATE_CONTRACT_ACTION.intValue())
      return ACTIVATE_CONTRACT_ACTION;
    else if (actionId == FAMILY_MOVE_ACTION.intValue())
      return FAMILY_MOVE_ACTION;
    else if (actionId == MODIFY_CUSTOMER_ACTION.intValue())
      return MODIFY_CUSTOMER_ACTION;
    else if (actionId == CREATE_LARGE_ACCOUNT_AND_CONTRACT.intValue())
      return CREATE_LARGE_ACCOUNT_AND_CONTRACT;
    else if (actionId == CREATE_TICKLER.intValue())
      return CREATE_TICKLER;
    else if (actionId == MODIFY_CONTRACT_ACTION.intValue())
      return MODIFY_CONTRACT_ACTION;
    else if (actionId == CONVERT_TO_FLAT_ACTION.intValue())
      return CONVERT_TO_FLAT_ACTION;
    else if (actionId == MODIFY_SERVICE_PARAMETER_ACTION.intValue())
      return MODIFY_SERVICE_PARAMETER_ACTION;
    else if (actionId == SET_ITEMIZE_ON_BILL_ACTION.intValue())
      return SET_ITEMIZE_ON_BILL_ACTION;
    else if (actionId == WELCOME.intValue())
      return WELCOME;
    else {
      // The error is logged here before being thrown, so the caller receives the same text.
      String error = "unknown action ID : "+actionId;
      logger.error(error);
      throw new UnknowActionException(error);
    }
  }

  public int intValue()
  {
    return value.intValue();
  }

  public String toString()
  {
    return value.toString();
  }
}
