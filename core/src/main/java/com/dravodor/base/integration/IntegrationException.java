package com.dravodor.base.integration;

/**
 * Unchecked failure reported by another module over the internal messaging.
 */
public class IntegrationException
  extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  /**
   * The message is the only detail carried; there is no cause.
   */
  public IntegrationException(String message)
  {
    super(message);
  }
}
