package com.dravodor.base.esb;

/**
 * Unchecked failure while building or reading a message (for example a JAXB error).
 */
public class EsbException
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * The message becomes cause.toString(), or null when the cause is null.
   */
  public EsbException(Throwable cause)
  {
    super(cause);
  }

  public EsbException(String message)
  {
    super(message);
  }
}
