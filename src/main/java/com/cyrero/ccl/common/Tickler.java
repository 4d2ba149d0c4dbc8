/*
 * Holds one tickler request as a bean. A ContractIdentifierType and a string value are stored side
 * by side, and the remaining strings and the priority describe the note. All values are nullable
 * and unchecked, and the stub maps both Tickler and Tickler arrays for transport.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A tickler (follow-up note) of a customer or contract.</p>
 */
public class Tickler implements Serializable
{
  /**
   * The kind and the value are set separately; nothing here checks that the value fits the kind.
   */
  private ContractIdentifierType identifierType;
  private String identifierValue;
  private String followUpUser;
  /**
   * Code, status and both descriptions are plain strings rather than constant classes, so any text
   * passes through unchanged.
   */
  private String ticklerCode;
  private String ticklerStatus;
  private String ticklerLDes;
  private String ticklerShDes;
  /**
   * The priority is an Integer so it can stay null; no range is applied.
   */
  private Integer ticklerPriority;

  public Tickler()
  {
  }

  public ContractIdentifierType getIdentifierType()
  {
    return identifierType;
  }

  public void setIdentifierType(ContractIdentifierType identifierType)
  {
    this.identifierType = identifierType;
  }

  public String getIdentifierValue()
  {
    return identifierValue;
  }

  public void setIdentifierValue(String identifierValue)
  {
    this.identifierValue = identifierValue;
  }

  public String getFollowUpUser()
  {
    return followUpUser;
  }

  public void setFollowUpUser(String followUpUser)
  {
    this.followUpUser = followUpUser;
  }

  public String getTicklerCode()
  {
    return ticklerCode;
  }

  public void setTicklerCode(String ticklerCode)
  {
    this.ticklerCode = ticklerCode;
  }

  public String getTicklerStatus()
  {
    return ticklerStatus;
  }

  public void setTicklerStatus(String ticklerStatus)
  {
    this.ticklerStatus = ticklerStatus;
  }

  public String getTicklerLDes()
  {
    return ticklerLDes;
  }

  public void setTicklerLDes(String ticklerLDes)
  {
    this.ticklerLDes = ticklerLDes;
  }

  public String getTicklerShDes()
  {
    return ticklerShDes;
  }

  public void setTicklerShDes(String ticklerShDes)
  {
    this.ticklerShDes = ticklerShDes;
  }

  public Integer getTicklerPriority()
  {
    return ticklerPriority;
  }

  public void setTicklerPriority(Integer ticklerPriority)
  {
    this.ticklerPriority = ticklerPriority;
  }
}
