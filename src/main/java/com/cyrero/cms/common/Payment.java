/*
 * Serializable bean holding the fields of one payment. PaymentAction either maps these fields onto
 * PAYMENT.WRITE parameters or passes the whole object to the web service. The transaction code is
 * stored as a String; it can be set either as a String or from a TransactionCode, which is
 * converted through its toString. toString lists every field on its own line.
 */
package com.cyrero.cms.common;

import com.cyrero.ccl.common.Money;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>Class modelizing the description of a payment.</p>
 */
public class Payment implements Serializable
{
  private static final long serialVersionUID = -6759682236095883196L;

  /**
   * Optional: PaymentAction leaves BT_OHXACT out of the command parameters when this is null.
   */
  private Long ohxact;
  private Long csId;
  private String glAccount;
  private Long paymentCurrencyId;
  private String paymentMode;
  private Money cachkamtPay;
  private String cachknum;
  private String transxCode;
  private Calendar cachkDate;
  private Calendar carecDate;
  /**
   * When this is null and a transaction id is known, PaymentAction fills it with "Rq id=" followed
   * by that id.
   */
  private String remark;

  /**
   * Leaves every field null, so the object can be filled afterwards through its setters.
   */
  public Payment()
  {
  }

  /**
   * This constructor takes the transaction code as a plain String, like setTransxCode(String).
   */
  public Payment(Calendar cachkDate, Money cachkamtPay, String cachknum,
                 Calendar carecDate, Long csId, String glAccount, Long ohxact,
                 Long paymentCurrencyId, String paymentMode, String remark,
                 String transxCode)
  {
    this.cachkDate = cachkDate;
    this.cachkamtPay = cachkamtPay;
    this.cachknum = cachknum;
    this.carecDate = carecDate;
    this.csId = csId;
    this.glAccount = glAccount;
    this.ohxact = ohxact;
    this.paymentCurrencyId = paymentCurrencyId;
    this.paymentMode = paymentMode;
    this.remark = remark;
    this.transxCode = transxCode;
  }

  public Long getOhxact()
  {
    return ohxact;
  }

  public void setOhxact(Long ohxact)
  {
    this.ohxact = ohxact;
  }

  public Long getCsId()
  {
    return csId;
  }

  public void setCsId(Long csId)
  {
    this.csId = csId;
  }

  public String getGlAccount()
  {
    return glAccount;
  }

  public void setGlAccount(String glAccount)
  {
    this.glAccount = glAccount;
  }

  public Long getPaymentCurrencyId()
  {
    return paymentCurrencyId;
  }

  public void setPaymentCurrencyId(Long paymentCurrencyId)
  {
    this.paymentCurrencyId = paymentCurrencyId;
  }

  public String getPaymentMode()
  {
    return paymentMode;
  }

  public void setPaymentMode(String paymentMode)
  {
    this.paymentMode = paymentMode;
  }

  public Money getCachkamtPay()
  {
    return cachkamtPay;
  }

  public void setCachkamtPay(Money cachkamtPay)
  {
    this.cachkamtPay = cachkamtPay;
  }

  public String getCachknum()
  {
    return cachknum;
  }

  public void setCachknum(String cachknum)
  {
    this.cachknum = cachknum;
  }

  public String getTransxCode()
  {
    return transxCode;
  }

  /**
   * The code is converted to text at once, so a null argument throws a NullPointerException. A
   * TransactionCode made with its no-arg constructor stores null.
   */
  public void setTransxCode(TransactionCode transxCode)
  {
    this.transxCode = transxCode.toString();
  }

  /**
   * The text form, the setter that pairs getTransxCode, so the web service mapping carries it.
   */
  public void setTransxCode(String transxCode)
  {
    this.transxCode = transxCode;
  }

  public Calendar getCachkDate()
  {
    return cachkDate;
  }

  public void setCachkDate(Calendar cachkDate)
  {
    this.cachkDate = cachkDate;
  }

  public Calendar getCarecDate()
  {
    return carecDate;
  }

  public void setCarecDate(Calendar carecDate)
  {
    this.carecDate = carecDate;
  }

  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String remark)
  {
    this.remark = remark;
  }

  /**
   * Each field goes through string concatenation, so null fields print as "null", and Calendar and
   * Money print their own toString output.
   */
  public String toString()
  {
    String dump = "";

    dump += "\nPayment.ohxact = " + ohxact;
    dump += "\nPayment.csId = " + csId;
    dump += "\nPayment.glAccount = " + glAccount;
    dump += "\nPayment.paymentCurrencyId = " + paymentCurrencyId;
    dump += "\nPayment.paymentMode = " + paymentMode;
    dump += "\nPayment.cachkamtPay = " + cachkamtPay;
    dump += "\nPayment.cachknum = " + cachknum;
    dump += "\nPayment.transxCode = " + transxCode;
    dump += "\nPayment.cachkDate = " + cachkDate;
    dump += "\nPayment.carecDate = " + carecDate;
    dump += "\nPayment.remark = " + remark;

    return dump;
  }
}
