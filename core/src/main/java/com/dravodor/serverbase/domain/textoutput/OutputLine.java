package com.dravodor.serverbase.domain.textoutput;

/**
 * One line of an output file: its fields in order, without the line end.
 */
public class OutputLine
{
  private final OutputField[] mFields;

  public OutputLine(OutputField[] fields)
  {
    // The array is kept as given, not copied.
    mFields = fields;
  }

  public OutputField[] getFields()
  {
    return mFields;
  }

  public int getLength()
  {
    // The sum of the field lengths, without the line separator.
    int length = 0;
    for (OutputField field : mFields)
    {
      length += field.getLength();
    }
    return length;
  }

  public String getAsString()
  {
    StringBuilder builder = new StringBuilder();
    for (OutputField field : mFields)
    {
      builder.append(field.getAsString());
    }
    return builder.toString();
  }
}
