package com.dravodor.serverbase.domain.textoutput;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberFormatUtils
{
  private NumberFormatUtils()
  {
  }

  /**
   * The absolute value rounded to decimalPlaces, with '.' before the decimals, filled with leading
   * zeros to totalLength. Example: 12.5, 10, 2 gives "0000012.50". The sign is left to the caller.
   */
  public static String toZeroPaddedNumericString(BigDecimal value, int totalLength, int decimalPlaces)
  {
    // abs() drops the sign, so the caller must write it. A null value throws.
    String plain = value.abs().setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString();
    // Throws instead of cutting, so no digits are lost silently.
    if (plain.length() > totalLength)
    {
      throw new IllegalArgumentException("Value " + value + " does not fit into " + totalLength + " characters");
    }
    return OutputLineUtils.pad(plain, totalLength, '0', false);
  }
}
