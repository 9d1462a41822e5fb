package com.dravodor.serverbase.domain.textoutput;

/**
 * Fixed-length integer field, filled with the fill character (numbers usually right aligned with
 * '0').
 */
public class IntegerField
  extends TextField
{
  public IntegerField(int length, char fillChar, boolean leftAligned, int value)
  {
    // CUT_LEFT keeps the last digits. A sign stays inside the fill: -5, length 4, '0', right
    // aligned gives "00-5".
    super(length, fillChar, leftAligned, CUT_LEFT, String.valueOf(value));
  }
}
