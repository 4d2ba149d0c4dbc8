/*
 * Gathers the values of one charge request into a single bean that the SOAP stub's createOCC sends
 * whole. Wrapper types let any value stay null. Constant-class fields travel as their text form,
 * and the amount travels as a nested Money bean.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A one-time or recurring charge (OCC) of a customer.</p>
 */
public class OCC implements Serializable
{
  private Long csId;
  private Long coId;
  private ActionCode actionCode;
  /**
   * FeeType and FeeClass hold only their static constants or null, because both classes have
   * private constructors; FeeType travels as the code N or R, not as the constant's name.
   */
  private FeeType feeType;
  private FeeClass feeClass;
  /**
   * Long and Integer fields are wrappers rather than primitives, so an unset value stays null
   * instead of becoming zero.
   */
  private Long seqNo;
  private Integer numPeriods;
  private Long invId;
  private Long rpCode;
  private Long rpVsCode;
  private Long spCode;
  private Long snCode;
  private Integer recordId;
  private Integer recordSubId;
  private Integer basePartId;
  private Integer chargePartId;
  private Long evCode;
  /**
   * A nested Money bean held by reference: changes made to that Money after setAmount show through
   * this OCC.
   */
  private Money amount;
  private Integer fuPackId;
  private Integer freeUnits;
  private String remark;

  /**
   * The public no-argument constructor is what the bean deserializer uses before it calls the
   * setters.
   */
  public OCC()
  {
  }

  public Long getCsId()
  {
    return csId;
  }

  public void setCsId(Long csId)
  {
    this.csId = csId;
  }

  public Long getCoId()
  {
    return coId;
  }

  public void setCoId(Long coId)
  {
    this.coId = coId;
  }

  public ActionCode getActionCode()
  {
    return actionCode;
  }

  public void setActionCode(ActionCode actionCode)
  {
    this.actionCode = actionCode;
  }

  public FeeType getFeeType()
  {
    return feeType;
  }

  public void setFeeType(FeeType feeType)
  {
    // Accepts any FeeType, including null; the code sent is fixed by which constant is passed.
    this.feeType = feeType;
  }

  public FeeClass getFeeClass()
  {
    return feeClass;
  }

  public void setFeeClass(FeeClass feeClass)
  {
    // No check here ties the fee class to which of the other fields are set.
    this.feeClass = feeClass;
  }

  public Long getSeqNo()
  {
    return seqNo;
  }

  public void setSeqNo(Long seqNo)
  {
    this.seqNo = seqNo;
  }

  public Integer getNumPeriods()
  {
    return numPeriods;
  }

  public void setNumPeriods(Integer numPeriods)
  {
    this.numPeriods = numPeriods;
  }

  public Long getInvId()
  {
    return invId;
  }

  public void setInvId(Long invId)
  {
    this.invId = invId;
  }

  public Long getRpCode()
  {
    return rpCode;
  }

  public void setRpCode(Long rpCode)
  {
    this.rpCode = rpCode;
  }

  public Long getRpVsCode()
  {
    return rpVsCode;
  }

  public void setRpVsCode(Long rpVsCode)
  {
    this.rpVsCode = rpVsCode;
  }

  public Long getSpCode()
  {
    return spCode;
  }

  public void setSpCode(Long spCode)
  {
    this.spCode = spCode;
  }

  public Long getSnCode()
  {
    return snCode;
  }

  public void setSnCode(Long snCode)
  {
    this.snCode = snCode;
  }

  public Integer getRecordId()
  {
    return recordId;
  }

  public void setRecordId(Integer recordId)
  {
    this.recordId = recordId;
  }

  public Integer getRecordSubId()
  {
    return recordSubId;
  }

  public void setRecordSubId(Integer recordSubId)
  {
    this.recordSubId = recordSubId;
  }

  public Integer getBasePartId()
  {
    return basePartId;
  }

  public void setBasePartId(Integer basePartId)
  {
    this.basePartId = basePartId;
  }

  public Integer getChargePartId()
  {
    return chargePartId;
  }

  public void setChargePartId(Integer chargePartId)
  {
    this.chargePartId = chargePartId;
  }

  public Long getEvCode()
  {
    return evCode;
  }

  public void setEvCode(Long evCode)
  {
    this.evCode = evCode;
  }

  public Money getAmount()
  {
    return amount;
  }

  public void setAmount(Money amount)
  {
    this.amount = amount;
  }

  public Integer getFuPackId()
  {
    return fuPackId;
  }

  public void setFuPackId(Integer fuPackId)
  {
    this.fuPackId = fuPackId;
  }

  public Integer getFreeUnits()
  {
    return freeUnits;
  }

  public void setFreeUnits(Integer freeUnits)
  {
    this.freeUnits = freeUnits;
  }

  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String remark)
  {
    this.remark = remark;
  }
}
