package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Kind of addressee: a person or a company.</p>
 */
public final class AddressCustomerType implements Serializable
{
  public static final AddressCustomerType PERSON = new AddressCustomerType("P");
  public static final AddressCustomerType COMPANY = new AddressCustomerType("C");

  private String value;

  private AddressCustomerType(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static AddressCustomerType resolve(String value)
  {
    if (PERSON.value.equals(value))
      return PERSON;
    if (COMPANY.value.equals(value))
      return COMPANY;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static AddressCustomerType fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
