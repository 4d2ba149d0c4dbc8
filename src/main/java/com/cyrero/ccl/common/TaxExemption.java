/*
 * Holds one tax exemption as a nullable bean: two Long numbers, a TaxExemptionType constant that
 * travels as F or P, and a Double rate.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A tax exemption of a customer.</p>
 */
public class TaxExemption implements Serializable
{
  private Long seqNo;
  private Long code;
  private TaxExemptionType type;
  /**
   * The rate is a Double wrapper, so null means unset; no range is enforced.
   */
  private Double rate;

  public TaxExemption()
  {
  }

  public Long getSeqNo()
  {
    return seqNo;
  }

  public void setSeqNo(Long seqNo)
  {
    this.seqNo = seqNo;
  }

  public Long getCode()
  {
    return code;
  }

  public void setCode(Long code)
  {
    this.code = code;
  }

  public TaxExemptionType getType()
  {
    return type;
  }

  public void setType(TaxExemptionType type)
  {
    this.type = type;
  }

  public Double getRate()
  {
    return rate;
  }

  public void setRate(Double rate)
  {
    this.rate = rate;
  }
}
