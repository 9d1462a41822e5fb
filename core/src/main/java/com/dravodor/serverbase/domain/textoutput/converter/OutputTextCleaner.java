package com.dravodor.serverbase.domain.textoutput.converter;

public final class OutputTextCleaner
{
  private OutputTextCleaner()
  {
  }

  /**
   * Removes control characters (line breaks, tabs and the other ISO control characters); null gives
   * "".
   */
  public static String cleanControlChars(String text)
  {
    if (text == null)
    {
      return "";
    }
    // Sized to the input, which the result can never exceed.
    StringBuilder builder = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // isISOControl covers U+0000 to U+001F and U+007F to U+009F, so a removed line break leaves
      // the words around it joined without a blank.
      if (!Character.isISOControl(c))
      {
        builder.append(c);
      }
    }
    return builder.toString();
  }
}
