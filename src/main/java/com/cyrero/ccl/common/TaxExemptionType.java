package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Kind of tax exemption.</p>
 */
public final class TaxExemptionType implements Serializable
{
  public static final TaxExemptionType FULL = new TaxExemptionType("F");
  public static final TaxExemptionType PARTIAL = new TaxExemptionType("P");

  private String value;

  private TaxExemptionType(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static TaxExemptionType resolve(String value)
  {
    if (FULL.value.equals(value))
      return FULL;
    if (PARTIAL.value.equals(value))
      return PARTIAL;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static TaxExemptionType fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
