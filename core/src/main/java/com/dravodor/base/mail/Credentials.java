package com.dravodor.base.mail;

/** user and password for the SMTP login */
public class Credentials
{
  private final String mUser;
  private final String mPassword;

  /**
   * Either value may be null; with a null or empty user the mail is sent without login.
   */
  public Credentials(String user, String password)
  {
    mUser = user;
    mPassword = password;
  }

  public String getUser()
  {
    return mUser;
  }

  public String getPassword()
  {
    return mPassword;
  }
}
