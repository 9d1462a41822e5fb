/*
 * Hands out one exception translator, built when the class loads and returned by every
 * getTranslator call.
 */
package com.dravodor.base.corba;

public final class CorbaExceptionTranslatorFactory
{
  private static final CorbaExceptionTranslator TRANSLATOR = new CorbaExceptionTranslator();

  private CorbaExceptionTranslatorFactory()
  {
  }

  public static CorbaExceptionTranslator getTranslator()
  {
    return TRANSLATOR;
  }
}
