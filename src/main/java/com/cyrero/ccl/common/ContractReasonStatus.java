package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Reason of a contract status change.</p>
 */
public final class ContractReasonStatus implements Serializable
{
  public static final ContractReasonStatus ACTIVATING = new ContractReasonStatus("ACTIVATING");
  public static final ContractReasonStatus ON_HOLD = new ContractReasonStatus("ON_HOLD");
  public static final ContractReasonStatus SUSPENDING = new ContractReasonStatus("SUSPENDING");
  public static final ContractReasonStatus REACTIVATING = new ContractReasonStatus("REACTIVATING");
  public static final ContractReasonStatus DEACTIVATING = new ContractReasonStatus("DEACTIVATING");
  public static final ContractReasonStatus CUSTOM = new ContractReasonStatus("CUSTOM");

  private String value;

  private ContractReasonStatus(String value)
  {
    this.value = value;
  }

  public String toString()
  {
    return value;
  }
}
