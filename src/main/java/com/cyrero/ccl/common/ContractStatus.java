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

  public String toString()
  {
    return value;
  }
}
