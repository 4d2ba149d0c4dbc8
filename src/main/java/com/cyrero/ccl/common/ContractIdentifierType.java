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

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ContractIdentifierType fromString(String value)
  {
    if (CO_ID.value.equals(value))
      return CO_ID;
    if (DIRECTORY_NUMBER.value.equals(value))
      return DIRECTORY_NUMBER;
    if (STORAGE_MEDIUM_NUMBER.value.equals(value))
      return STORAGE_MEDIUM_NUMBER;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
