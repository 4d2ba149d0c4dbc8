/*
 * Carries three nullable Long values for one customer change, which the SOAP stub's familyMove
 * sends as a bean built through the public no-argument constructor and the getter and setter
 * pairs; nothing here checks the values or compares source and target.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A family move of a customer.</p>
 */
public class CustomerModification implements Serializable
{
  private Long csId;
  private Long sourceFamilyId;
  private Long targetFamilyId;

  public CustomerModification()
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

  public Long getSourceFamilyId()
  {
    return sourceFamilyId;
  }

  public void setSourceFamilyId(Long sourceFamilyId)
  {
    this.sourceFamilyId = sourceFamilyId;
  }

  public Long getTargetFamilyId()
  {
    return targetFamilyId;
  }

  public void setTargetFamilyId(Long targetFamilyId)
  {
    this.targetFamilyId = targetFamilyId;
  }
}
