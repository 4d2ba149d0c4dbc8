package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Type of a contract.</p>
 */
public final class ContractType implements Serializable
{
  public static final ContractType CUSTOMER = new ContractType("CUSTOMER");

  private String value;

  private ContractType(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ContractType fromString(String value)
  {
    if (CUSTOMER.value.equals(value))
      return CUSTOMER;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
