/*
 * Fixed set of six reasons for a contract status change, each a constant of this final class
 * holding its text. The constructor is private, so only this class calls it. fromString and
 * toString convert between constant and text.
 */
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

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static ContractReasonStatus fromString(String value)
  {
    // Matching is exact and case-sensitive, so "activating" yields null. A null argument also
    // yields null, since equals is called on the constant's own text.
    if (ACTIVATING.value.equals(value))
      return ACTIVATING;
    if (ON_HOLD.value.equals(value))
      return ON_HOLD;
    if (SUSPENDING.value.equals(value))
      return SUSPENDING;
    if (REACTIVATING.value.equals(value))
      return REACTIVATING;
    if (DEACTIVATING.value.equals(value))
      return DEACTIVATING;
    if (CUSTOM.value.equals(value))
      return CUSTOM;
    return null;
  }

  /**
   * Gives the same text fromString accepts, so fromString(x.toString()) returns x for each of the
   * six constants.
   */
  public String toString()
  {
    return value;
  }
}
