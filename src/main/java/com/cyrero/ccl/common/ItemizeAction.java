package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Whether itemized billing is switched on or off.</p>
 */
public final class ItemizeAction implements Serializable
{
  public static final ItemizeAction ENABLE = new ItemizeAction("ENABLE");
  public static final ItemizeAction DISABLE = new ItemizeAction("DISABLE");

  private String value;

  private ItemizeAction(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that code, or null for an unknown code.
   */
  public static ItemizeAction resolve(String value)
  {
    if (ENABLE.value.equals(value))
      return ENABLE;
    if (DISABLE.value.equals(value))
      return DISABLE;
    return null;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ItemizeAction fromString(String value)
  {
    return resolve(value);
  }

  public String toString()
  {
    return value;
  }
}
