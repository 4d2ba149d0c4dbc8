package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Class of an OCC, which decides the data it needs.</p>
 */
public final class FeeClass implements Serializable
{
  public static final FeeClass INVOICE = new FeeClass("INVOICE");
  public static final FeeClass CALL = new FeeClass("CALL");
  public static final FeeClass EVS_OCC = new FeeClass("EVS_OCC");
  public static final FeeClass EVS_SYS = new FeeClass("EVS_SYS");
  public static final FeeClass FU = new FeeClass("FU");

  private String value;

  private FeeClass(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static FeeClass resolve(String value)
  {
    if (INVOICE.value.equals(value))
      return INVOICE;
    if (CALL.value.equals(value))
      return CALL;
    if (EVS_OCC.value.equals(value))
      return EVS_OCC;
    if (EVS_SYS.value.equals(value))
      return EVS_SYS;
    if (FU.value.equals(value))
      return FU;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static FeeClass fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
