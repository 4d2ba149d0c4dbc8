/*
 * Describes one contracted service as a bean whose values are all nullable, including a parameter
 * array that the SOAP binding sends as ArrayOfParameter; the stub also maps Service arrays as
 * ArrayOfService.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A service of a contract.</p>
 */
public class Service implements Serializable
{
  private Long snCode;
  private Long spCode;
  private String dirNum;
  /**
   * Boolean wrappers give three states: true, false, or null when the flag was never set.
   */
  private Boolean mainDirNum;
  private Long npCode;
  private Boolean createDirNumIfUnexisting;
  private Long lacLengh;
  private Long hlCode;
  private Long hmCode;
  /**
   * The array is stored and returned by reference, so a caller that edits it after setParameters
   * also changes this service's parameters; null and empty arrays are both accepted.
   */
  private Parameter[] parameters;

  public Service()
  {
  }

  public Long getSnCode()
  {
    return snCode;
  }

  public void setSnCode(Long snCode)
  {
    this.snCode = snCode;
  }

  public Long getSpCode()
  {
    return spCode;
  }

  public void setSpCode(Long spCode)
  {
    this.spCode = spCode;
  }

  public String getDirNum()
  {
    return dirNum;
  }

  public void setDirNum(String dirNum)
  {
    this.dirNum = dirNum;
  }

  public Boolean getMainDirNum()
  {
    return mainDirNum;
  }

  public void setMainDirNum(Boolean mainDirNum)
  {
    this.mainDirNum = mainDirNum;
  }

  public Long getNpCode()
  {
    return npCode;
  }

  public void setNpCode(Long npCode)
  {
    this.npCode = npCode;
  }

  public Boolean getCreateDirNumIfUnexisting()
  {
    return createDirNumIfUnexisting;
  }

  public void setCreateDirNumIfUnexisting(Boolean createDirNumIfUnexisting)
  {
    this.createDirNumIfUnexisting = createDirNumIfUnexisting;
  }

  public Long getLacLengh()
  {
    return lacLengh;
  }

  public void setLacLengh(Long lacLengh)
  {
    this.lacLengh = lacLengh;
  }

  public Long getHlCode()
  {
    return hlCode;
  }

  public void setHlCode(Long hlCode)
  {
    this.hlCode = hlCode;
  }

  public Long getHmCode()
  {
    return hmCode;
  }

  public void setHmCode(Long hmCode)
  {
    this.hmCode = hmCode;
  }

  public Parameter[] getParameters()
  {
    return parameters;
  }

  public void setParameters(Parameter[] parameters)
  {
    this.parameters = parameters;
  }
}
