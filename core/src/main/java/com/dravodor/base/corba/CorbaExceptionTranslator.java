package com.dravodor.base.corba;

import java.io.PrintWriter;
import java.io.StringWriter;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/**
 * Turns server exceptions into the exception structs that callbacks hand to the client.
 */
public class CorbaExceptionTranslator
{
  /** the struct with message, number, server method, domain and values of the exception */
  public DomainExceptionStruct translateIntoDomainExceptionStruct(BusinessDomainException exception)
  {
    // The struct strings are never null: a null message, method or domain becomes "null", and null
    // values become "".
    return new DomainExceptionStruct(String.valueOf(exception.getMessage()), exception.getErrorNumber(),
        String.valueOf(exception.getServerMethod()), String.valueOf(exception.getDomain()),
        exception.getValues() == null ? "" : exception.getValues());
  }

  /**
   * The struct carries the stack trace, the message (param1) and the most specific cause.
   */
  public DatabaseExceptionStruct translateIntoDatabaseExceptionStruct(Throwable throwable)
  {
    Throwable cause = throwable;
    // This walks to the innermost cause. The identity check stops at a throwable that names itself
    // as its cause.
    while (cause.getCause() != null && cause.getCause() != cause)
    {
      cause = cause.getCause();
    }
    // The third field names the innermost cause, e.g. "SQLException: <its message>".
    return new DatabaseExceptionStruct(stackTrace(throwable), String.valueOf(throwable.getMessage()),
        cause.getClass().getSimpleName() + ": " + cause.getMessage());
  }

  private static String stackTrace(Throwable throwable)
  {
    StringWriter writer = new StringWriter();
    throwable.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }
}
