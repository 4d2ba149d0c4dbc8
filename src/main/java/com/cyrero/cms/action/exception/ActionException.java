package com.cyrero.cms.action.exception;

/**
 * <p>Class handling the exceptions that might appear during the execution
 *    of the actions.</p>
 */
public class ActionException extends Exception
{
  /**
   * Kept fixed so serialized instances stay compatible.
   */
  private static final long serialVersionUID = 6468115218047745543L;

  public ActionException()
  {
    super();
  }

  public ActionException(String message)
  {
    super(message);
  }

}
