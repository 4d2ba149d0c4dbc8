/*
 * Holds one postal address as plain properties with no checks; Contract uses it as its
 * installation address. Every field is a nullable reference that starts null, and setters store
 * values as given, so any part may be absent when read.
 */
package com.cyrero.ccl.common;

import java.io.Serializable;

/**
 * <p>A postal address.</p>
 */
public class Address implements Serializable
{
  /**
   * Street and street number are kept apart, and nothing here splits or joins them.
   */
  private String adrStreet;
  private String adrStreetNo;
  private String adrZip;
  private String adrCity;
  private String adrState;
  /**
   * Country is a nullable Long identifier, unlike the text parts around it.
   */
  private Long countryId;
  /**
   * Three free note lines, stored and returned as given with no length or content check.
   */
  private String adrNote1;
  private String adrNote2;
  private String adrNote3;

  public Address()
  {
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
}
