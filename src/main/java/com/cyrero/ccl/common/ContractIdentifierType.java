package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>How a contract is identified in a request.</p>
 */
public final class ContractIdentifierType implements Serializable
{
  public static final ContractIdentifierType CO_ID = new ContractIdentifierType("CO_ID");
  public static final ContractIdentifierType DIRECTORY_NUMBER = new ContractIdentifierType("DIRECTORY_NUMBER");
  public static final ContractIdentifierType STORAGE_MEDIUM_NUMBER = new ContractIdentifierType("STORAGE_MEDIUM_NUMBER");

  private String value;

  private ContractIdentifierType(String value)
  {
    this.value = value;
  }

  public String toString()
  {
    return value;
  }
}
