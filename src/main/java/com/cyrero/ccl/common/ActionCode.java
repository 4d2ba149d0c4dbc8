package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>What an OCC request does with the charge.</p>
 */
public final class ActionCode implements Serializable
{
  public static final ActionCode INSERT = new ActionCode("I");
  public static final ActionCode UPDATE = new ActionCode("U");
  public static final ActionCode DELETE = new ActionCode("D");

  private String value;

  private ActionCode(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static ActionCode resolve(String value)
  {
    if (INSERT.value.equals(value))
      return INSERT;
    if (UPDATE.value.equals(value))
      return UPDATE;
    if (DELETE.value.equals(value))
      return DELETE;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ActionCode fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
