package com.dravodor.base.mail;

/** a mail could not be built or sent */
public class MailException
  extends Exception
{
  private static final long serialVersionUID = 1L;

  public MailException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
