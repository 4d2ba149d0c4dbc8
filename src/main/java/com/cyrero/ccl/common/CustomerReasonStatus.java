package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Reason of a customer status.</p>
 */
public final class CustomerReasonStatus implements Serializable
{
  public static final CustomerReasonStatus ACTIVATION = new CustomerReasonStatus("ACTIVATION");

  private String value;

  private CustomerReasonStatus(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static CustomerReasonStatus fromString(String value)
  {
    if (ACTIVATION.value.equals(value))
      return ACTIVATION;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
