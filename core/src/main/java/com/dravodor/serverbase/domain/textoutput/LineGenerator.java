package com.dravodor.serverbase.domain.textoutput;

/**
 * Delivers the lines of one output file: an optional head line, the data lines and an optional end
 * line (null where there is none).
 */
public interface LineGenerator
{
  OutputLine getHeadline();

  OutputLine[] getDataLines();

  /**
   * No end line by default; OutputStringWriter skips null lines.
   */
  default OutputLine getEndline()
  {
    return null;
  }
}
