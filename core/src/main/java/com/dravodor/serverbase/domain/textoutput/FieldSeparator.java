package com.dravodor.serverbase.domain.textoutput;

/**
 * Output field that emits one separator character between two fields.
 */
public class FieldSeparator
  implements OutputField
{
  private final char mCharacter;

  public FieldSeparator(char character)
  {
    mCharacter = character;
  }

  public int getLength()
  {
    // Always one character.
    return 1;
  }

  public String getAsString()
  {
    return String.valueOf(mCharacter);
  }
}
