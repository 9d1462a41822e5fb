/*
 * Wraps a fixed line-ending string as an output field whose length is its character count; LF,
 * CRLF and an empty separator are shared constants, and the public constructor builds a
 * one-character separator.
 */
package com.dravodor.serverbase.domain.textoutput;

public class LineSeparator
  implements OutputField
{
  private final String mString;
  
  public static final LineSeparator LF = new LineSeparator("\n");
  public static final LineSeparator CRLF = new LineSeparator("\r\n");
  public static final LineSeparator NONE = new LineSeparator("");
  
  public LineSeparator(char separator)
  {
    this.mString = new String(new char[] { separator });
  }
  
  private LineSeparator(String separator)
  {
    this.mString = separator;
  }
  
  public int getLength()
  {
    return this.mString.length();
  }
  
  public String getAsString()
  {
    return this.mString;
  }
}
