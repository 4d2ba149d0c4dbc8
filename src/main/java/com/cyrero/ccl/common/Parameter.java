/*
 * Holds two Long numbers and two strings for one parameter; Service carries these in its
 * parameters array, which the stub maps as ArrayOfParameter.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A parameter of a contracted service.</p>
 */
public class Parameter implements Serializable
{
  private Long prmId;
  private Long prmNo;
  /**
   * value and valueDes are independent strings; neither setter relates them or checks them.
   */
  private String value;
  private String valueDes;

  public Parameter()
  {
  }

  public Long getPrmId()
  {
    return prmId;
  }

  public void setPrmId(Long prmId)
  {
    this.prmId = prmId;
  }

  public Long getPrmNo()
  {
    return prmNo;
  }

  public void setPrmNo(Long prmNo)
  {
    this.prmNo = prmNo;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public String getValueDes()
  {
    return valueDes;
  }

  public void setValueDes(String valueDes)
  {
    this.valueDes = valueDes;
  }
}
