package com.dravodor.serverbase.domain.textoutput;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes the lines of a {@link LineGenerator} to an Appendable: head line, data lines, end line,
 * each followed by the line separator. Missing lines (null) are skipped.
 */
public class OutputStringWriter
{
  private final Appendable mAppendable;
  private final LineSeparator mLineSeparator;

  public OutputStringWriter(Appendable appendable, LineSeparator lineSeparator)
  {
    mAppendable = appendable;
    mLineSeparator = lineSeparator;
  }

  public void write(LineGenerator generator)
  {
    write(generator.getHeadline());
    OutputLine[] dataLines = generator.getDataLines();
    // Null data lines are skipped like a missing head or end line.
    if (dataLines != null)
    {
      for (OutputLine line : dataLines)
      {
        write(line);
      }
    }
    write(generator.getEndline());
  }

  public void write(OutputLine line)
  {
    if (line == null)
    {
      return;
    }
    try
    {
      // Every written line, including the last, is followed by the separator.
      mAppendable.append(line.getAsString()).append(mLineSeparator.getAsString());
    }
    catch (IOException e)
    {
      // Wrapped so that write declares no checked exception. Lines already appended stay written.
      throw new UncheckedIOException(e);
    }
  }
}
