/*
 * Unchecked exception recording who lacked which right and, optionally, for which company;
 * AuthorizationToken.checkAccess throws it.
 */
package com.dravodor.base.security;

/**
 * Thrown when the user of a token lacks a right (for a company).
 */
public class AuthorizationFailureException
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  private final String mUserId;
  private final String mRight;
  private final String mOidCompany;

  public AuthorizationFailureException(String userId, String right, String oidCompany)
  {
    // With a null company the clause is dropped, giving "User u1 lacks the right R"; with "c1" the
    // message ends " for company c1".
    super("User " + userId + " lacks the right " + right
        + (oidCompany == null ? "" : " for company " + oidCompany));
    mUserId = userId;
    mRight = right;
    mOidCompany = oidCompany;
  }

  public String getUserId()
  {
    return mUserId;
  }

  public String getRight()
  {
    return mRight;
  }

  public String getOidCompany()
  {
    return mOidCompany;
  }
}
