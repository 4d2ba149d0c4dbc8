/*
 * Offers two fixed status instances holding the integers 2 and 3; the private constructor keeps
 * any other value from being created.
 */
package com.cyrero.cms.common;

import java.io.Serializable;

/**
 * <p>Status values of a request in CMS_INT besides those of DAO.</p>
 */
public final class CMSStatus implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final CMSStatus TO_BE_PROCESSED = new CMSStatus(new Integer(2));
  public static final CMSStatus ON_HOLD = new CMSStatus(new Integer(3));

  private Integer value = null;

  private CMSStatus(Integer value)
  {
    this.value = value;
  }

  public Integer getValue()
  {
    return this.value;
  }

  public String toString()
  {
    // Gives the number as text, for example "2" for TO_BE_PROCESSED.
    return this.value.toString();
  }
}
