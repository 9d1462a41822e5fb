package com.dravodor.serverbase.domain.textoutput;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fixed-length decimal field. The value is rounded to the given number of decimals; with decimals
 * the decimal separator stands between the integer and the fraction digits.
 */
public class BigDecimalField
  extends TextField
{
  public BigDecimalField(int length, char fillChar, boolean leftAligned, int decimals, char decimalSeparator,
      BigDecimal value)
  {
    // CUT_LEFT keeps the low-order digits when the number is longer than the field.
    super(length, fillChar, leftAligned, CUT_LEFT, format(value, decimals, decimalSeparator));
  }

  private static String format(BigDecimal value, int decimals, char decimalSeparator)
  {
    if (value == null)
    {
      // A null value is written as zero, e.g. "0,00" with 2 decimals and ','.
      value = BigDecimal.ZERO;
    }
    // Example: 12.345, 2 decimals, ',' gives "12.35" and then "12,35". A minus sign is kept inside
    // the text.
    String plain = value.setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    // Without decimals there is no point to replace.
    return decimals > 0 ? plain.replace('.', decimalSeparator) : plain;
  }
}
