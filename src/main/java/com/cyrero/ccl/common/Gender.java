package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Gender of an addressee.</p>
 */
public final class Gender implements Serializable
{
  public static final Gender MALE = new Gender("M");
  public static final Gender FEMALE = new Gender("F");

  private String value;

  private Gender(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static Gender resolve(String value)
  {
    if (MALE.value.equals(value))
      return MALE;
    if (FEMALE.value.equals(value))
      return FEMALE;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static Gender fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
