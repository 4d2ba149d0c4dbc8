package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Status of a customer.</p>
 */
public final class CustomerStatus implements Serializable
{
  public static final CustomerStatus ACTIVE = new CustomerStatus("ACTIVE");

  private String value;

  private CustomerStatus(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static CustomerStatus fromString(String value)
  {
    if (ACTIVE.value.equals(value))
      return ACTIVE;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
