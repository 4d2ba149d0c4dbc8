package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Status of a contract.</p>
 */
public final class ContractStatus implements Serializable
{
  public static final ContractStatus ON_HOLD = new ContractStatus("ON_HOLD");
  public static final ContractStatus ACTIVATION = new ContractStatus("ACTIVATION");
  public static final ContractStatus SUSPENDED = new ContractStatus("SUSPENDED");
  public static final ContractStatus DEACTIVE = new ContractStatus("DEACTIVE");

  private String value;

  private ContractStatus(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ContractStatus fromString(String value)
  {
    if (ON_HOLD.value.equals(value))
      return ON_HOLD;
    if (ACTIVATION.value.equals(value))
      return ACTIVATION;
    if (SUSPENDED.value.equals(value))
      return SUSPENDED;
    if (DEACTIVE.value.equals(value))
      return DEACTIVE;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
