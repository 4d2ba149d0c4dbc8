/*
 * Holds one free name and value pair; Contract and Customer each keep arrays of these, and the
 * no-argument constructor leaves both strings null until set.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A free name and value pair.</p>
 */
public class AdditionalInfo implements Serializable
{
  private String name;
  private String value;

  public AdditionalInfo()
  {
  }

  public AdditionalInfo(String name, String value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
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
