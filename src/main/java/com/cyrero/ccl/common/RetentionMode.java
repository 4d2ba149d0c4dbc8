package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>What happens to the directory number or device of a deactivated contract.</p>
 */
public final class RetentionMode implements Serializable
{
  public static final RetentionMode NO_RETENTION = new RetentionMode("NO_RETENTION");
  public static final RetentionMode RETURN_TO_SAME_DEALER = new RetentionMode("RETURN_TO_SAME_DEALER");
  public static final RetentionMode RETURN_TO_DIFFERENT_DEALER = new RetentionMode("RETURN_TO_DIFFERENT_DEALER");
  public static final RetentionMode WITH_HOLD = new RetentionMode("WITH_HOLD");

  private String value;

  private RetentionMode(String value)
  {
    this.value = value;
  }

  /**
   * Gives the constant of that text form (toString), or null: the web service mapping reads it.
   */
  public static RetentionMode fromString(String value)
  {
    if (NO_RETENTION.value.equals(value))
      return NO_RETENTION;
    if (RETURN_TO_SAME_DEALER.value.equals(value))
      return RETURN_TO_SAME_DEALER;
    if (RETURN_TO_DIFFERENT_DEALER.value.equals(value))
      return RETURN_TO_DIFFERENT_DEALER;
    if (WITH_HOLD.value.equals(value))
      return WITH_HOLD;
    return null;
  }

  public String toString()
  {
    return value;
  }
}
