package com.dravodor.serverbase.domain.textoutput;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date written in the given SimpleDateFormat pattern; no date gives an empty field of the pattern's
 * length.
 */
public class DateField
  implements OutputField
{
  private final String mPattern;
  private final Date mDate;

  public DateField(String pattern, Date date)
  {
    mPattern = pattern;
    mDate = date;
  }

  public int getLength()
  {
    // Formats the date to measure it.
    return getAsString().length();
  }

  public String getAsString()
  {
    if (mDate == null)
    {
      // Blank of the pattern's character count. This matches the formatted width only for
      // fixed-width patterns such as "dd.MM.yyyy".
      return " ".repeat(mPattern.length());
    }
    // A new format on each call, because SimpleDateFormat is not thread-safe. It uses the default
    // time zone and locale.
    return new SimpleDateFormat(mPattern).format(mDate);
  }
}
