/*
 * Carries one customer as a mutable bean: its ids, status and reason, indicator flags, codes and
 * billing settings, limit and remarks, and nested addresses, payment arrangement, tax exemptions,
 * contracts, extra infos, ticklers and an OCC. Eleven CMSClient methods take a whole Customer,
 * from createCustomer to createTickler. Fields start null, and setters keep references as given,
 * so nested arrays and objects stay shared with the caller rather than being copied.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A customer with its addresses and contracts.</p>
 */
public class Customer implements Serializable
{
  private Long csId;
  /**
   * csIdHigh is a Long kept apart from csId; both are nullable, and nothing here relates them.
   */
  private Long csIdHigh;
  private String csLevelCode;
  private CustomerStatus csStatus;
  private CustomerReasonStatus rsCode;
  /**
   * The four indicators are Boolean objects, so each can be true, false or null for unset;
   * unboxing a null one into boolean throws NullPointerException.
   */
  private Boolean businessPartnerInd;
  private Boolean paymentRespInd;
  private Boolean contractRespInd;
  private Boolean parentFamilyInd;
  /**
   * This rpCode belongs to the customer and is separate from each Contract's rpCode; nothing here
   * keeps them in step.
   */
  private Long rpCode;
  private String prgCode;
  private String csPassword;
  private BillingAccount billingAccount;
  /**
   * familyId is a nullable Long, and parentFamilyInd above is a separate Boolean; nothing here
   * ties them.
   */
  private Long familyId;
  /**
   * The two external ids are free Strings with no format check.
   */
  private String externalCustomerId;
  private String externalCustomerSetId;
  private Long costId;
  /**
   * csBillCycle and tradeCode are Strings while custCatCode and costId are Longs, so mapping code
   * must keep each type as declared.
   */
  private String csBillCycle;
  private Long custCatCode;
  private String tradeCode;
  /**
   * csCLimit is a Money object with its text remark in csCLimitRemark; CMSClient.convertToMoneyI
   * takes a Money such as this one.
   */
  private Money csCLimit;
  private String csCLimitRemark;
  private String csRemark1;
  private String csRemark2;
  /**
   * Each CustomerAddress carries its own adrRoles array, so one entry can serve several roles;
   * this array itself may be null or empty.
   */
  private CustomerAddress[] addresses;
  private PaymentArrangement paymentArrangement;
  /**
   * taxExemption is an array of TaxExemption entries and may be null or empty.
   */
  private TaxExemption[] taxExemption;
  /**
   * Contracts are shared by reference, so changes made through the entries of a returned array
   * show in this customer.
   */
  private Contract[] contracts;
  private AdditionalInfo[] additionalInfos;
  /**
   * ticklers is an array but occ holds one OCC, so a customer carries at most one OCC this way;
   * CMSClient.createOCC also takes an OCC by itself.
   */
  private Tickler[] ticklers;
  private OCC occ;

  public Customer()
  {
  }

  public Long getCsId()
  {
    return csId;
  }

  public void setCsId(Long csId)
  {
    this.csId = csId;
  }

  public Long getCsIdHigh()
  {
    return csIdHigh;
  }

  public void setCsIdHigh(Long csIdHigh)
  {
    this.csIdHigh = csIdHigh;
  }

  public String getCsLevelCode()
  {
    return csLevelCode;
  }

  public void setCsLevelCode(String csLevelCode)
  {
    this.csLevelCode = csLevelCode;
  }

  public CustomerStatus getCsStatus()
  {
    return csStatus;
  }

  public void setCsStatus(CustomerStatus csStatus)
  {
    this.csStatus = csStatus;
  }

  public CustomerReasonStatus getRsCode()
  {
    return rsCode;
  }

  public void setRsCode(CustomerReasonStatus rsCode)
  {
    this.rsCode = rsCode;
  }

  public Boolean getBusinessPartnerInd()
  {
    return businessPartnerInd;
  }

  public void setBusinessPartnerInd(Boolean businessPartnerInd)
  {
    this.businessPartnerInd = businessPartnerInd;
  }

  public Boolean getPaymentRespInd()
  {
    return paymentRespInd;
  }

  public void setPaymentRespInd(Boolean paymentRespInd)
  {
    this.paymentRespInd = paymentRespInd;
  }

  public Boolean getContractRespInd()
  {
    return contractRespInd;
  }

  public void setContractRespInd(Boolean contractRespInd)
  {
    this.contractRespInd = contractRespInd;
  }

  public Boolean getParentFamilyInd()
  {
    return parentFamilyInd;
  }

  public void setParentFamilyInd(Boolean parentFamilyInd)
  {
    this.parentFamilyInd = parentFamilyInd;
  }

  public Long getRpCode()
  {
    return rpCode;
  }

  public void setRpCode(Long rpCode)
  {
    this.rpCode = rpCode;
  }

  public String getPrgCode()
  {
    return prgCode;
  }

  public void setPrgCode(String prgCode)
  {
    this.prgCode = prgCode;
  }

  public String getCsPassword()
  {
    return csPassword;
  }

  public void setCsPassword(String csPassword)
  {
    this.csPassword = csPassword;
  }

  public BillingAccount getBillingAccount()
  {
    return billingAccount;
  }

  public void setBillingAccount(BillingAccount billingAccount)
  {
    this.billingAccount = billingAccount;
  }

  public Long getFamilyId()
  {
    return familyId;
  }

  public void setFamilyId(Long familyId)
  {
    this.familyId = familyId;
  }

  public String getExternalCustomerId()
  {
    return externalCustomerId;
  }

  public void setExternalCustomerId(String externalCustomerId)
  {
    this.externalCustomerId = externalCustomerId;
  }

  public String getExternalCustomerSetId()
  {
    return externalCustomerSetId;
  }

  public void setExternalCustomerSetId(String externalCustomerSetId)
  {
    this.externalCustomerSetId = externalCustomerSetId;
  }

  public Long getCostId()
  {
    return costId;
  }

  public void setCostId(Long costId)
  {
    this.costId = costId;
  }

  public String getCsBillCycle()
  {
    return csBillCycle;
  }

  public void setCsBillCycle(String csBillCycle)
  {
    this.csBillCycle = csBillCycle;
  }

  public Long getCustCatCode()
  {
    return custCatCode;
  }

  public void setCustCatCode(Long custCatCode)
  {
    this.custCatCode = custCatCode;
  }

  public String getTradeCode()
  {
    return tradeCode;
  }

  public void setTradeCode(String tradeCode)
  {
    this.tradeCode = tradeCode;
  }

  public Money getCsCLimit()
  {
    return csCLimit;
  }

  public void setCsCLimit(Money csCLimit)
  {
    this.csCLimit = csCLimit;
  }

  public String getCsCLimitRemark()
  {
    return csCLimitRemark;
  }

  public void setCsCLimitRemark(String csCLimitRemark)
  {
    this.csCLimitRemark = csCLimitRemark;
  }

  public String getCsRemark1()
  {
    return csRemark1;
  }

  public void setCsRemark1(String csRemark1)
  {
    this.csRemark1 = csRemark1;
  }

  public String getCsRemark2()
  {
    return csRemark2;
  }

  public void setCsRemark2(String csRemark2)
  {
    this.csRemark2 = csRemark2;
  }

  public CustomerAddress[] getAddresses()
  {
    return addresses;
  }

  public void setAddresses(CustomerAddress[] addresses)
  {
    this.addresses = addresses;
  }

  public PaymentArrangement getPaymentArrangement()
  {
    return paymentArrangement;
  }

  public void setPaymentArrangement(PaymentArrangement paymentArrangement)
  {
    this.paymentArrangement = paymentArrangement;
  }

  public TaxExemption[] getTaxExemption()
  {
    return taxExemption;
  }

  public void setTaxExemption(TaxExemption[] taxExemption)
  {
    this.taxExemption = taxExemption;
  }

  public Contract[] getContracts()
  {
    return contracts;
  }

  public void setContracts(Contract[] contracts)
  {
    this.contracts = contracts;
  }

  public AdditionalInfo[] getAdditionalInfos()
  {
    return additionalInfos;
  }

  public void setAdditionalInfos(AdditionalInfo[] additionalInfos)
  {
    this.additionalInfos = additionalInfos;
  }

  public Tickler[] getTicklers()
  {
    return ticklers;
  }

  public void setTicklers(Tickler[] ticklers)
  {
    this.ticklers = ticklers;
  }

  public OCC getOcc()
  {
    return occ;
  }

  public void setOcc(OCC occ)
  {
    this.occ = occ;
  }
}
