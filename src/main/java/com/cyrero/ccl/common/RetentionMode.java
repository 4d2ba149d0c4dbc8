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

  public String toString()
  {
    return value;
  }
}
