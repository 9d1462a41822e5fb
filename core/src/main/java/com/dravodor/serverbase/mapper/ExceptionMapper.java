package com.dravodor.serverbase.mapper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.exception.DataNotFoundPersistencyException;
import com.dravodor.framework.domain.errormessage.TranslatableErrorMessage;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

/**
 * Builds the exceptions that the server throws: {@link BusinessDomainException} for violated
 * business rules (domain, number, message, value, server method) and {@link ApplicationException}
 * for technical errors.
 */
public final class ExceptionMapper {

    /** Error domain of the accounting report errors. */
    public static final String CLASS_REPORT = "Report";

    /** Error domain and number of an invalid date. */
    public static final String CLASS_GENERAL = "General";
    public static final int DATE_INVALID = 1;

    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionMapper.class);

    private ExceptionMapper() {
    }

    /**
     * @param domain       error domain, the name of the error list the number belongs to
     * @param serverMethod the class and method that raised the error
     * @param values       the offending value(s) as text
     * @param errorNumber  number of the error within its domain
     * @param message      the (default) message text
     */
    public static BusinessDomainException makeDomainException(String domain, String serverMethod, String values,
                                                              int errorNumber, String message) {
        return new BusinessDomainException(message, errorNumber, serverMethod, domain, values);
    }

    /**
     * Builds the exception of an error message constant. Arguments fill the placeholders {0},
     * {1}, ... of the default text and are passed on, separated by ", ", as the values.
     */
    public static BusinessDomainException makeDomainException(TranslatableErrorMessage errorMessage, Object... args) {
        String text = errorMessage.getErrorDetails().getDefaultMessage();
        StringBuilder values = new StringBuilder();
        if (args != null && args.length > 0) {
            // Only texts with placeholders go through MessageFormat; other texts keep their quotes
            // and braces as written.
            if (text != null && text.contains("{0")) {
                // Quotes are doubled because MessageFormat treats a single quote as an escape and
                // drops it. This way "don't {0}" keeps its apostrophe.
                text = MessageFormat.format(text.replace("'", "''"), args);
            }
            for (Object arg : args) {
                if (values.length() > 0) {
                    values.append(", ");
                }
                // Values are joined as text: a date as yyyy-MM-dd, an amount without exponent, and
                // null as "".
                values.append(StringMapper.toString(arg));
            }
        }
        // The server method is taken from the stack, so callers need not pass it.
        return new BusinessDomainException(text, errorMessage.getErrorDetails().getErrorNumber(), callingMethod(),
                errorMessage.getErrorDomain().getModule(), values.toString());
    }

    public static BusinessDomainException makeDateInvalidDomainException(String date) {
        return new BusinessDomainException("Invalid date: " + date, DATE_INVALID, callingMethod(), CLASS_GENERAL, date);
    }

    /** Wraps a caught exception; an ApplicationException is returned as it is. */
    public static ApplicationException makeApplicationException(Throwable e) {
        if (e instanceof ApplicationException) {
            // Not wrapped again, so the exception keeps its own type and message for the caller.
            return (ApplicationException) e;
        }
        return new ApplicationException(e);
    }

    public static ApplicationException makeApplicationException(String message) {
        return new ApplicationException(message);
    }

    public static ApplicationException makeDataNotFoundPersistencyException(String objectid) {
        return new DataNotFoundPersistencyException(objectid);
    }

    /**
     * The struct handed to a client callback for an error that ends a command: stack trace (or
     * root cause), the message the user sees, and the technical detail.
     */
    public static DatabaseExceptionStruct makeDatabaseExceptionStruct(Throwable t) {
        if (t instanceof BusinessDomainException) {
            // Business errors show the user their own message and carry no technical detail.
            return new DatabaseExceptionStruct(toString(t), t.getMessage(), "");
        }
        Throwable root = t;
        // Follows the causes to the innermost one, whose class and message become the technical
        // detail.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        // Technical errors show the user only the fixed text "Programmfehler".
        return new DatabaseExceptionStruct(toString(t), "Programmfehler",
                root.getClass().getSimpleName() + ": " + root.getMessage());
    }

    public static void printException(Throwable e) {
        LOGGER.error(String.valueOf(e), e);
    }

    /** The exception with its stack trace and causes. */
    public static String toString(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** "Class.method" of the first caller outside the exception mappers. */
    private static String callingMethod() {
        Optional<StackWalker.StackFrame> frame = StackWalker.getInstance().walk(frames -> frames
                .filter(f -> !f.getClassName().endsWith("ExceptionMapper"))
                .findFirst());
        // Gives "" when no such frame exists.
        return frame.map(f -> f.getClassName() + "." + f.getMethodName()).orElse("");
    }
}
