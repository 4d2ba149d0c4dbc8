/*
 * Holds an amount as a double together with its currency string; both stay writable after
 * construction.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>An amount in a currency.</p>
 */
public class Money implements Serializable
{
  private double amount;
  private String currency;

  public Money()
  {
  }

  public Money(long amount, String currency)
  {
    // The long is widened to double, so integers above 2^53 in magnitude may round to a nearby
    // value.
    this.amount = amount;
    this.currency = currency;
  }

  public Money(double amount, String currency)
  {
    this.amount = amount;
    this.currency = currency;
  }

  public double getAmount()
  {
    return amount;
  }

  public void setAmount(double amount)
  {
    this.amount = amount;
  }

  public String getCurrency()
  {
    return currency;
  }

  public void setCurrency(String currency)
  {
    this.currency = currency;
  }
}
