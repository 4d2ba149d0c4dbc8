package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Call detail printed on the bill.</p>
 */
public final class CallDetailType implements Serializable
{
  public static final CallDetailType NONE = new CallDetailType("N");
  public static final CallDetailType SUMMARY = new CallDetailType("S");
  public static final CallDetailType DETAILED = new CallDetailType("D");

  private String value;

  private CallDetailType(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static CallDetailType resolve(String value)
  {
    if (NONE.value.equals(value))
      return NONE;
    if (SUMMARY.value.equals(value))
      return SUMMARY;
    if (DETAILED.value.equals(value))
      return DETAILED;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static CallDetailType fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
