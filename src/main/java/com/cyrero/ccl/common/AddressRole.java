package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Role of a customer address.</p>
 */
public final class AddressRole implements Serializable
{
  public static final AddressRole BILLING = new AddressRole('B');
  public static final AddressRole CONTACT = new AddressRole('C');
  public static final AddressRole LEGAL = new AddressRole('L');

  private char value;

  private AddressRole(char value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static AddressRole resolve(char value)
  {
    if (BILLING.value == value)
      return BILLING;
    if (CONTACT.value == value)
      return CONTACT;
    if (LEGAL.value == value)
      return LEGAL;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static AddressRole fromString(String value)
  {
    if (value == null || value.length() != 1)
      return null;
    return resolve(value.charAt(0));
  }

  public String toString()
  {
    return String.valueOf(value);
  }
}
