/*
 * Pairs a billing account id with its medium, both nullable Long values that start null; Customer
 * holds one of these, and nothing here checks either.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A billing account of a customer.</p>
 */
public class BillingAccount implements Serializable
{
  private Long baId;
  private Long baMedium;

  public BillingAccount()
  {
  }

  public Long getBaId()
  {
    return baId;
  }

  public void setBaId(Long baId)
  {
    this.baId = baId;
  }

  public Long getBaMedium()
  {
    return baMedium;
  }

  public void setBaMedium(Long baMedium)
  {
    this.baMedium = baMedium;
  }
}
