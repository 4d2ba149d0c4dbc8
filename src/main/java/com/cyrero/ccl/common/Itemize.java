/*
 * Pairs an ItemizeAction constant with a free string value for transport as a bean; the action
 * travels as the constant's text form, and both fields start null.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Itemized billing setting of a contract.</p>
 */
public class Itemize implements Serializable
{
  private ItemizeAction action;
  private String value;

  public Itemize()
  {
  }

  public ItemizeAction getAction()
  {
    return action;
  }

  public void setAction(ItemizeAction action)
  {
    this.action = action;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }
}
