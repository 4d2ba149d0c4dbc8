/*
 * Keeps a Long key and six strings for a customer's payment arrangement as a plain bean. The SOAP
 * stub maps it with the bean serializer, which relies on the public no-argument constructor and
 * each getter and setter pair. No field is validated or formatted here.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>Payment arrangement of a customer.</p>
 */
public class PaymentArrangement implements Serializable
{
  private Long cspPmntId;
  /**
   * Account and bank strings are kept exactly as set, with no trimming, case change or format
   * check in this class.
   */
  private String cspAccNo;
  private String cspAccOwner;
  private String cspBankName;
  private String cspBankZip;
  private String cspBankCity;
  private String cspSwiftCode;

  public PaymentArrangement()
  {
  }

  public Long getCspPmntId()
  {
    return cspPmntId;
  }

  public void setCspPmntId(Long cspPmntId)
  {
    this.cspPmntId = cspPmntId;
  }

  public String getCspAccNo()
  {
    return cspAccNo;
  }

  public void setCspAccNo(String cspAccNo)
  {
    this.cspAccNo = cspAccNo;
  }

  public String getCspAccOwner()
  {
    return cspAccOwner;
  }

  public void setCspAccOwner(String cspAccOwner)
  {
    this.cspAccOwner = cspAccOwner;
  }

  public String getCspBankName()
  {
    return cspBankName;
  }

  public void setCspBankName(String cspBankName)
  {
    this.cspBankName = cspBankName;
  }

  public String getCspBankZip()
  {
    return cspBankZip;
  }

  public void setCspBankZip(String cspBankZip)
  {
    this.cspBankZip = cspBankZip;
  }

  public String getCspBankCity()
  {
    return cspBankCity;
  }

  public void setCspBankCity(String cspBankCity)
  {
    this.cspBankCity = cspBankCity;
  }

  public String getCspSwiftCode()
  {
    return cspSwiftCode;
  }

  public void setCspSwiftCode(String cspSwiftCode)
  {
    this.cspSwiftCode = cspSwiftCode;
  }
}
