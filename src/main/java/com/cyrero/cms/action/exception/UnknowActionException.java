/*
 * ActionException subtype thrown by ActionName.createActionName for an id it does not know, so
 * code that catches ActionException catches it too.
 */
package com.cyrero.cms.action.exception;

public class UnknowActionException extends ActionException
{
  private static final long serialVersionUID = 8294967019437867992L;

  public UnknowActionException()
  {
    super();
  }

  public UnknowActionException(String message)
  {
    super(message);
  }

}
