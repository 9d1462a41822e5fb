package com.dravodor.base.integration.bod;

/** one failure reported in a confirm document */
public class Failure
{
  private final String mMessage;

  public Failure(String message)
  {
    mMessage = message;
  }

  public String getMessage()
  {
    return mMessage;
  }

  @Override
  public String toString()
  {
    // Prints the message alone, so a list of failures prints as their texts.
    return mMessage;
  }
}
