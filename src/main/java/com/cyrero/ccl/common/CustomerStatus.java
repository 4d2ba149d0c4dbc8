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

  public String toString()
  {
    return value;
  }
}
