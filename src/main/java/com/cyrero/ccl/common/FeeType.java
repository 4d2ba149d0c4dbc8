package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Whether an OCC is charged once or on each period.</p>
 */
public final class FeeType implements Serializable
{
  public static final FeeType ONE_TIME = new FeeType("N");
  public static final FeeType RECURRING = new FeeType("R");

  private String value;

  private FeeType(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static FeeType resolve(String value)
  {
    if (ONE_TIME.value.equals(value))
      return ONE_TIME;
    if (RECURRING.value.equals(value))
      return RECURRING;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static FeeType fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
