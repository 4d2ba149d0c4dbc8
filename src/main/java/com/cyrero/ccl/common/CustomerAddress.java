/*
 * Carries one address of a customer with details of its addressee: roles, person or company type,
 * names, contact numbers, postal parts, birth date and id numbers. Customer holds an array of
 * these. The postal parts repeat those of Address under the same names, but this class neither
 * extends nor contains Address. Fields start null, and setters store values as given, with no
 * validation.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>An address of a customer with its addressee.</p>
 */
public class CustomerAddress implements Serializable
{
  /**
   * adrSeqNo is a nullable Long; nothing here makes it unique among a Customer's addresses.
   */
  private Long adrSeqNo;
  /**
   * An array, so one address can hold several roles, for example BILLING and CONTACT together;
   * null, empty and repeated entries are all accepted.
   */
  private AddressRole[] adrRoles;
  /**
   * PERSON, COMPANY or null; nothing here requires the name fields to match the chosen type.
   */
  private AddressCustomerType adrCustType;
  /**
   * The name parts and adrName are separate Strings; nothing here builds one from the others.
   */
  private String adrFName;
  private String adrMName;
  private String adrLName;
  private String adrName;
  private Long titleId;
  /**
   * A Gender object rather than text, so it holds one of that type's values or null.
   */
  private Gender adrSex;
  /**
   * adrEmail and adrSmsNo are stored as given, with no format check.
   */
  private String adrEmail;
  /**
   * Integer rather than int, so null means unset and differs from 0.
   */
  private Integer adrYears;
  private String adrSmsNo;
  private String adrJbDes;
  /**
   * Each phone number and the fax keep their area part in a separate String, as adrPhn1 with
   * adrPhn1Area; nothing here joins or checks the two.
   */
  private String adrPhn1;
  private String adrPhn1Area;
  private String adrPhn2;
  private String adrPhn2Area;
  private String adrFax;
  private String adrFaxArea;
  private String adrRemark;
  /**
   * From adrStreet to countryId, and adrNote1 to adrNote3 below, the names match Address, so
   * copying between the two classes maps one field at a time.
   */
  private String adrStreet;
  private String adrStreetNo;
  private String adrZip;
  private String adrCity;
  private String adrState;
  private Long countryId;
  /**
   * lngCode is a nullable Long, independent of countryId.
   */
  private Long lngCode;
  /**
   * The birth date is a Calendar kept by reference, the type CMSClient.convertToDateTimeI takes;
   * changing it after the setter changes this address.
   */
  private Calendar adrBirthDt;
  private String adrNote1;
  private String adrNote2;
  private String adrNote3;
  /**
   * adrNationality is a Long like countryId, but the two are set independently.
   */
  private Long adrNationality;
  /**
   * idTypeCode and adrIdNo are independent: either may be set without the other, and no check ties
   * them.
   */
  private Long idTypeCode;
  private String adrIdNo;
  /**
   * The document numbers from here to adrTaxNo are free Strings with no format or length check.
   */
  private String adrSocialSeNo;
  private String adrDriveLicence;
  private String adrCompNo;
  private String adrTaxNo;
  /**
   * Boolean object, so it can be true, false or null; unboxing a null value into boolean throws
   * NullPointerException.
   */
  private Boolean adrEmployee;
  private Long masCode;

  public CustomerAddress()
  {
  }

  public Long getAdrSeqNo()
  {
    return adrSeqNo;
  }

  public void setAdrSeqNo(Long adrSeqNo)
  {
    this.adrSeqNo = adrSeqNo;
  }

  public AddressRole[] getAdrRoles()
  {
    return adrRoles;
  }

  public void setAdrRoles(AddressRole[] adrRoles)
  {
    this.adrRoles = adrRoles;
  }

  public AddressCustomerType getAdrCustType()
  {
    return adrCustType;
  }

  public void setAdrCustType(AddressCustomerType adrCustType)
  {
    this.adrCustType = adrCustType;
  }

  public String getAdrFName()
  {
    return adrFName;
  }

  public void setAdrFName(String adrFName)
  {
    this.adrFName = adrFName;
  }

  public String getAdrMName()
  {
    return adrMName;
  }

  public void setAdrMName(String adrMName)
  {
    this.adrMName = adrMName;
  }

  public String getAdrLName()
  {
    return adrLName;
  }

  public void setAdrLName(String adrLName)
  {
    this.adrLName = adrLName;
  }

  public String getAdrName()
  {
    return adrName;
  }

  public void setAdrName(String adrName)
  {
    this.adrName = adrName;
  }

  public Long getTitleId()
  {
    return titleId;
  }

  public void setTitleId(Long titleId)
  {
    this.titleId = titleId;
  }

  public Gender getAdrSex()
  {
    return adrSex;
  }

  public void setAdrSex(Gender adrSex)
  {
    this.adrSex = adrSex;
  }

  public String getAdrEmail()
  {
    return adrEmail;
  }

  public void setAdrEmail(String adrEmail)
  {
    this.adrEmail = adrEmail;
  }

  public Integer getAdrYears()
  {
    return adrYears;
  }

  public void setAdrYears(Integer adrYears)
  {
    this.adrYears = adrYears;
  }

  public String getAdrSmsNo()
  {
    return adrSmsNo;
  }

  public void setAdrSmsNo(String adrSmsNo)
  {
    this.adrSmsNo = adrSmsNo;
  }

  public String getAdrJbDes()
  {
    return adrJbDes;
  }

  public void setAdrJbDes(String adrJbDes)
  {
    this.adrJbDes = adrJbDes;
  }

  public String getAdrPhn1()
  {
    return adrPhn1;
  }

  public void setAdrPhn1(String adrPhn1)
  {
    this.adrPhn1 = adrPhn1;
  }

  public String getAdrPhn1Area()
  {
    return adrPhn1Area;
  }

  public void setAdrPhn1Area(String adrPhn1Area)
  {
    this.adrPhn1Area = adrPhn1Area;
  }

  public String getAdrPhn2()
  {
    return adrPhn2;
  }

  public void setAdrPhn2(String adrPhn2)
  {
    this.adrPhn2 = adrPhn2;
  }

  public String getAdrPhn2Area()
  {
    return adrPhn2Area;
  }

  public void setAdrPhn2Area(String adrPhn2Area)
  {
    this.adrPhn2Area = adrPhn2Area;
  }

  public String getAdrFax()
  {
    return adrFax;
  }

  public void setAdrFax(String adrFax)
  {
    this.adrFax = adrFax;
  }

  public String getAdrFaxArea()
  {
    return adrFaxArea;
  }

  public void setAdrFaxArea(String adrFaxArea)
  {
    this.adrFaxArea = adrFaxArea;
  }

  public String getAdrRemark()
  {
    return adrRemark;
  }

  public void setAdrRemark(String adrRemark)
  {
    this.adrRemark = adrRemark;
  }

  public String getAdrStreet()
  {
    return adrStreet;
  }

  public void setAdrStreet(String adrStreet)
  {
    this.adrStreet = adrStreet;
  }

  public String getAdrStreetNo()
  {
    return adrStreetNo;
  }

  public void setAdrStreetNo(String adrStreetNo)
  {
    this.adrStreetNo = adrStreetNo;
  }

  public String getAdrZip()
  {
    return adrZip;
  }

  public void setAdrZip(String adrZip)
  {
    this.adrZip = adrZip;
  }

  public String getAdrCity()
  {
    return adrCity;
  }

  public void setAdrCity(String adrCity)
  {
    this.adrCity = adrCity;
  }

  public String getAdrState()
  {
    return adrState;
  }

  public void setAdrState(String adrState)
  {
    this.adrState = adrState;
  }

  public Long getCountryId()
  {
    return countryId;
  }

  public void setCountryId(Long countryId)
  {
    this.countryId = countryId;
  }

  public Long getLngCode()
  {
    return lngCode;
  }

  public void setLngCode(Long lngCode)
  {
    this.lngCode = lngCode;
  }

  public Calendar getAdrBirthDt()
  {
    return adrBirthDt;
  }

  public void setAdrBirthDt(Calendar adrBirthDt)
  {
    this.adrBirthDt = adrBirthDt;
  }

  public String getAdrNote1()
  {
    return adrNote1;
  }

  public void setAdrNote1(String adrNote1)
  {
    this.adrNote1 = adrNote1;
  }

  public String getAdrNote2()
  {
    return adrNote2;
  }

  public void setAdrNote2(String adrNote2)
  {
    this.adrNote2 = adrNote2;
  }

  public String getAdrNote3()
  {
    return adrNote3;
  }

  public void setAdrNote3(String adrNote3)
  {
    this.adrNote3 = adrNote3;
  }

  public Long getAdrNationality()
  {
    return adrNationality;
  }

  public void setAdrNationality(Long adrNationality)
  {
    this.adrNationality = adrNationality;
  }

  public Long getIdTypeCode()
  {
    return idTypeCode;
  }

  public void setIdTypeCode(Long idTypeCode)
  {
    this.idTypeCode = idTypeCode;
  }

  public String getAdrIdNo()
  {
    return adrIdNo;
  }

  public void setAdrIdNo(String adrIdNo)
  {
    this.adrIdNo = adrIdNo;
  }

  public String getAdrSocialSeNo()
  {
    return adrSocialSeNo;
  }

  public void setAdrSocialSeNo(String adrSocialSeNo)
  {
    this.adrSocialSeNo = adrSocialSeNo;
  }

  public String getAdrDriveLicence()
  {
    return adrDriveLicence;
  }

  public void setAdrDriveLicence(String adrDriveLicence)
  {
    this.adrDriveLicence = adrDriveLicence;
  }

  public String getAdrCompNo()
  {
    return adrCompNo;
  }

  public void setAdrCompNo(String adrCompNo)
  {
    this.adrCompNo = adrCompNo;
  }

  public String getAdrTaxNo()
  {
    return adrTaxNo;
  }

  public void setAdrTaxNo(String adrTaxNo)
  {
    this.adrTaxNo = adrTaxNo;
  }

  public Boolean getAdrEmployee()
  {
    return adrEmployee;
  }

  public void setAdrEmployee(Boolean adrEmployee)
  {
    this.adrEmployee = adrEmployee;
  }

  public Long getMasCode()
  {
    return masCode;
  }

  public void setMasCode(Long masCode)
  {
    this.masCode = masCode;
  }
}
