package com.dravodor.base.mail;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

/**
 * One checked mail address (RFC 822, e.g. "Jane Doe <jane@example.com>" or "jane@example.com").
 */
public class EmailAddress
{
  private final InternetAddress mAddress;

  /** @throws IllegalArgumentException when the text is no valid address */
  public EmailAddress(String address)
  {
    try
    {
      // Trimmed first, because entries from a list keep the blanks around separators; strict
      // parsing checks the syntax. A null text throws NullPointerException, not
      // IllegalArgumentException.
      mAddress = new InternetAddress(address.trim(), true);
    }
    catch (AddressException e)
    {
      throw new IllegalArgumentException("invalid mail address: " + address, e);
    }
  }

  public InternetAddress asInternetAddress()
  {
    return mAddress;
  }

  @Override
  public String toString()
  {
    return mAddress.toString();
  }
}
