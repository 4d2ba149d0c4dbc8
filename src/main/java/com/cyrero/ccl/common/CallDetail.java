/*
 * Pairs a CallDetailType with a numeric medium for one Contract; both start null, so an unset type
 * is distinct from CallDetailType.NONE.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Call detail of a contract and its billing medium.</p>
 */
public class CallDetail implements Serializable
{
  private CallDetailType type;
  private Long medium;

  public CallDetail()
  {
  }

  public CallDetailType getType()
  {
    return type;
  }

  public void setType(CallDetailType type)
  {
    this.type = type;
  }

  public Long getMedium()
  {
    return medium;
  }

  public void setMedium(Long medium)
  {
    this.medium = medium;
  }
}
