/*
 * Carries one contract of a customer as a mutable bean: how it is identified, its status and
 * reason, the codes and device it uses, its installation address, extra infos, services, itemize
 * and call detail settings. Customer holds an array of these, and
 * CMSClient.getCoIdFromContractIdentifier takes one. Fields start null, and setters keep
 * references as given, so the arrays, the Address and the Calendar stay shared with the caller.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>A contract of a customer with its services.</p>
 */
public class Contract implements Serializable
{
  private Long coId;
  /**
   * identifierType says which kind of value identifierValue holds: CO_ID, DIRECTORY_NUMBER or
   * STORAGE_MEDIUM_NUMBER. This pair is kept apart from coId, which may stay null.
   */
  private ContractIdentifierType identifierType;
  private String identifierValue;
  private ContractStatus coStatus;
  /**
   * reason is a ContractReasonStatus constant while customReason is a bare Long; each may be null,
   * and they are set independently.
   */
  private ContractReasonStatus reason;
  private Long customReason;
  private ContractType type;
  /**
   * coDnRetention and coDevRetention share the RetentionMode type but are set and read
   * independently.
   */
  private RetentionMode coDnRetention;
  private RetentionMode coDevRetention;
  private Device device;
  /**
   * Codes are nullable Long objects, so an unset code is null rather than 0, and unboxing an unset
   * one into long throws NullPointerException.
   */
  private Long rpCode;
  private Long plCode;
  private Long scCode;
  private Long submId;
  /**
   * The Calendar is stored by reference, so changing it after setValidFrom also changes this
   * contract's date.
   */
  private Calendar validFrom;
  private Address installationAddress;
  /**
   * Both arrays are stored and returned by reference, and each may be null or empty; writing into
   * a returned array changes this contract.
   */
  private AdditionalInfo[] additionalInfos;
  private Service[] services;
  /**
   * targetRpCode sits apart from rpCode, and sourceSpCode pairs with targetSpCode. All are
   * independent nullable Longs, with no check that source and target differ.
   */
  private Long targetRpCode;
  private Long sourceSpCode;
  private Long targetSpCode;
  private Itemize itemize;
  private CallDetail callDetail;

  public Contract()
  {
  }

  public Long getCoId()
  {
    return coId;
  }

  public void setCoId(Long coId)
  {
    this.coId = coId;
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

  public ContractStatus getCoStatus()
  {
    return coStatus;
  }

  public void setCoStatus(ContractStatus coStatus)
  {
    this.coStatus = coStatus;
  }

  public ContractReasonStatus getReason()
  {
    return reason;
  }

  public void setReason(ContractReasonStatus reason)
  {
    this.reason = reason;
  }

  public Long getCustomReason()
  {
    return customReason;
  }

  public void setCustomReason(Long customReason)
  {
    this.customReason = customReason;
  }

  public ContractType getType()
  {
    return type;
  }

  public void setType(ContractType type)
  {
    this.type = type;
  }

  public RetentionMode getCoDnRetention()
  {
    return coDnRetention;
  }

  public void setCoDnRetention(RetentionMode coDnRetention)
  {
    this.coDnRetention = coDnRetention;
  }

  public RetentionMode getCoDevRetention()
  {
    return coDevRetention;
  }

  public void setCoDevRetention(RetentionMode coDevRetention)
  {
    this.coDevRetention = coDevRetention;
  }

  public Device getDevice()
  {
    return device;
  }

  public void setDevice(Device device)
  {
    this.device = device;
  }

  public Long getRpCode()
  {
    return rpCode;
  }

  public void setRpCode(Long rpCode)
  {
    this.rpCode = rpCode;
  }

  public Long getPlCode()
  {
    return plCode;
  }

  public void setPlCode(Long plCode)
  {
    this.plCode = plCode;
  }

  public Long getScCode()
  {
    return scCode;
  }

  public void setScCode(Long scCode)
  {
    this.scCode = scCode;
  }

  public Long getSubmId()
  {
    return submId;
  }

  public void setSubmId(Long submId)
  {
    this.submId = submId;
  }

  public Calendar getValidFrom()
  {
    return validFrom;
  }

  public void setValidFrom(Calendar validFrom)
  {
    this.validFrom = validFrom;
  }

  public Address getInstallationAddress()
  {
    return installationAddress;
  }

  public void setInstallationAddress(Address installationAddress)
  {
    this.installationAddress = installationAddress;
  }

  public AdditionalInfo[] getAdditionalInfos()
  {
    return additionalInfos;
  }

  public void setAdditionalInfos(AdditionalInfo[] additionalInfos)
  {
    this.additionalInfos = additionalInfos;
  }

  public Service[] getServices()
  {
    return services;
  }

  public void setServices(Service[] services)
  {
    this.services = services;
  }

  public Long getTargetRpCode()
  {
    return targetRpCode;
  }

  public void setTargetRpCode(Long targetRpCode)
  {
    this.targetRpCode = targetRpCode;
  }

  public Long getSourceSpCode()
  {
    return sourceSpCode;
  }

  public void setSourceSpCode(Long sourceSpCode)
  {
    this.sourceSpCode = sourceSpCode;
  }

  public Long getTargetSpCode()
  {
    return targetSpCode;
  }

  public void setTargetSpCode(Long targetSpCode)
  {
    this.targetSpCode = targetSpCode;
  }

  public Itemize getItemize()
  {
    return itemize;
  }

  public void setItemize(Itemize itemize)
  {
    this.itemize = itemize;
  }

  public CallDetail getCallDetail()
  {
    return callDetail;
  }

  public void setCallDetail(CallDetail callDetail)
  {
    this.callDetail = callDetail;
  }
}
