/*
 * Holds four independent nullable values that the SOAP binding writes and reads as a bean, using
 * the no-argument constructor and each getter and setter pair; no rule here limits which of the
 * two number strings is filled, so both, one or none may be set.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>The device of a contract: a storage medium or a port.</p>
 */
public class Device implements Serializable
{
  private String storageMediumNumber;
  private String portNumber;
  private Long hlCode;
  private Long npCode;

  public Device()
  {
  }

  public String getStorageMediumNumber()
  {
    return storageMediumNumber;
  }

  public void setStorageMediumNumber(String storageMediumNumber)
  {
    this.storageMediumNumber = storageMediumNumber;
  }

  public String getPortNumber()
  {
    return portNumber;
  }

  public void setPortNumber(String portNumber)
  {
    this.portNumber = portNumber;
  }

  public Long getHlCode()
  {
    return hlCode;
  }

  public void setHlCode(Long hlCode)
  {
    this.hlCode = hlCode;
  }

  public Long getNpCode()
  {
    return npCode;
  }

  public void setNpCode(Long npCode)
  {
    this.npCode = npCode;
  }
}
