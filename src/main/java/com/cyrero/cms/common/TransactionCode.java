/*
 * Fixed set of named transaction codes, each wrapping a string that toString returns. Payment
 * stores that string rather than the object. equals is not overridden, so two codes compare equal
 * only if they are the same instance.
 */
package com.cyrero.cms.common;

import java.io.Serializable;

public final class TransactionCode implements Serializable
{
  private static final long serialVersionUID = 4778045766327669958L;

  public static final TransactionCode INVOICE_PAYMENT1_TSX_CODE = new TransactionCode("CE2IN-X1");
  public static final TransactionCode INVOICE_PAYMENT2_TSX_CODE = new TransactionCode("CE2IN-X2");
  public static final TransactionCode ADVANCE_PAYMENT_TSX_CODE = new TransactionCode("CE2CO");
  public static final TransactionCode DEPOSIT_PAYMENT_TSX_CODE = new TransactionCode("CE2DP");
  public static final TransactionCode CREATE_FURTHER_CHARGE_TSX_CODE = new TransactionCode("CR-FC");

  private String value = null;

  private TransactionCode(String value)
  {
    this.value = value;
  }

  /**
   * Leaves value null, so toString on an instance made this way returns null.
   */
  public TransactionCode()
  {
  }

  public String toString()
  {
    return this.value;
  }
}
