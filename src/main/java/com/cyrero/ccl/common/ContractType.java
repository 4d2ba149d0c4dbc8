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

  public String toString()
  {
    return value;
  }
}
