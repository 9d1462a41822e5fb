package com.dravodor.base.mail;

import java.util.ArrayList;
import java.util.List;

public final class EmailAddressFactory
{
  private EmailAddressFactory()
  {
  }

  /**
   * The addresses of a list separated by ';' or ','; blanks between are ignored, and null or an
   * empty text gives an empty list.
   *
   * @throws IllegalArgumentException when one of the addresses is invalid
   */
  public static List<EmailAddress> create(String addresses)
  {
    List<EmailAddress> result = new ArrayList<>();
    if (addresses == null)
    {
      return result;
    }
    // Split drops trailing empty pieces, and the blank test below skips inner ones. "a;;b, " gives
    // two addresses.
    for (String address : addresses.split("[;,]"))
    {
      if (!address.isBlank())
      {
        result.add(new EmailAddress(address));
      }
    }
    return result;
  }
}
