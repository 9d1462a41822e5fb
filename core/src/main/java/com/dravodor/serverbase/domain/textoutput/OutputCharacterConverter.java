package com.dravodor.serverbase.domain.textoutput;

/**
 * Replaces the characters that an output format cannot hold.
 */
public interface OutputCharacterConverter
{
  String convert(String text);
}
