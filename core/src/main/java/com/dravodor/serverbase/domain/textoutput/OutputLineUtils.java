/*
 * Static helpers for building output lines: separate puts one shared separator object between the
 * fields, and pad fills text to a width for TextField and NumberFormatUtils.
 */
package com.dravodor.serverbase.domain.textoutput;

import java.util.List;

public final class OutputLineUtils
{
  private OutputLineUtils()
  {
  }

  /**
   * Puts the separator between the fields (not before the first nor after the last).
   */
  public static OutputField[] separate(List<OutputField> fields, OutputField separator)
  {
    if (fields.isEmpty())
    {
      return new OutputField[0];
    }
    // n fields need n-1 separators, so 3 fields give an array of 5: field, sep, field, sep, field.
    OutputField[] result = new OutputField[fields.size() * 2 - 1];
    for (int i = 0; i < fields.size(); i++)
    {
      if (i > 0)
      {
        result[i * 2 - 1] = separator;
      }
      result[i * 2] = fields.get(i);
    }
    return result;
  }

  static String pad(String text, int length, char fillChar, boolean leftAligned)
  {
    StringBuilder builder = new StringBuilder(length);
    if (leftAligned)
    {
      builder.append(text);
    }
    // Text at or over length gets no fill and comes back unchanged; pad never cuts, so callers cut
    // first.
    for (int i = text.length(); i < length; i++)
    {
      builder.append(fillChar);
    }
    if (!leftAligned)
    {
      builder.append(text);
    }
    return builder.toString();
  }
}
