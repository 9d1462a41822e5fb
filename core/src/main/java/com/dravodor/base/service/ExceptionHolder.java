package com.dravodor.base.service;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Takes a domain exception that a check does not throw at once, so that the caller can finish its
 * work and decide afterwards. A later exception replaces an earlier one.
 */
public class ExceptionHolder
{
  private BusinessDomainException mException;

  public void setException(BusinessDomainException exception)
  {
    // Null clears the holder. Otherwise the last exception set wins.
    mException = exception;
  }

  public BusinessDomainException getException()
  {
    return mException;
  }

  public boolean hasException()
  {
    return mException != null;
  }

  /** throws the held exception, if any */
  public void throwException() throws BusinessDomainException
  {
    if (mException != null)
    {
      // The exception stays held, so a second call throws the same instance again.
      throw mException;
    }
  }
}
