package com.cyrero.cms.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * <p>Helpers shared by the parsers.</p>
 */
public class Utils
{
  /**
   * Reads a date of the form yyyy-MM-dd, as the schemas give it.
   */
  public static Calendar stringDateToCalendar(String date) throws ParseException
  {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    format.setLenient(false);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(format.parse(date));
    return calendar;
  }
}
