package com.dravodor.serverbase.domain.textoutput;

/**
 * One piece of an output line: a field, a field separator or a line separator.
 */
public interface OutputField
{
  /**
   * OutputLine.getLength sums these values without building the strings.
   */
  int getLength();

  String getAsString();
}
