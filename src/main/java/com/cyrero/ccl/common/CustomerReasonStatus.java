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

  public String toString()
  {
    return value;
  }
}
