/*
 * Defines the PYUv error class: eight numeric codes, their German default texts in one ErrorList,
 * and one factory per code that builds a BusinessDomainException through
 * ExceptionMapper.makeDomainException. Each factory passes the class name, the calling class and
 * method taken from the stack, an empty string, the code, and the default text looked up by that
 * code. Two factories append caller-supplied detail to the text. The factories only build the
 * exception; the caller must throw it.
 */
package com.dravodor.personnel.domain.uv.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and German default texts of the "PYUv" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class UvExceptionMapper {
    /**
     * Used both as the ErrorList's class and in every factory, so a code is always resolved within
     * this class.
     */
    private static final String CLASS_GENERAL = "PYUv";

    /**
     * Each factory looks up its text by the code's number, so a new code needs both a constant
     * here and an ErrorMessage entry with the same number below.
     */
    private final static int UNRS_FALSE = 1;
    private final static int CANCELATION_NOT_ALLOWED = 2;
    private final static int YEAR_BEFORE_2016 = 3;
    private final static int REQUEST_FOR_YEAR_TOO_EARLY = 4;
    private final static int DATE_NOT_IN_YEAR = 5;
    private final static int NO_DATE_ALLOWED_FOR_REASON = 6;
    private final static int MISSING_DSSD = 7;
    private final static int CANCELATION_ERROR = 8;

    /**
     * The texts for codes 1 and 8 end in ": " because their factories append detail directly after
     * them.
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(UNRS_FALSE, "Die Unternehmensnummer der Unfallversicherung ist falsch: "),
                    new ErrorMessage(CANCELATION_NOT_ALLOWED, "Die Meldung kann nicht storniert werden."),
                    new ErrorMessage(YEAR_BEFORE_2016, "Meldungen für Jahre vor 2016 sind nicht möglich."),
                    new ErrorMessage(REQUEST_FOR_YEAR_TOO_EARLY, "Die Anforderung für dieses Jahr ist noch nicht möglich."),
                    new ErrorMessage(DATE_NOT_IN_YEAR, "Das Datum liegt nicht im Meldejahr."),
                    new ErrorMessage(NO_DATE_ALLOWED_FOR_REASON, "Für diesen Grund ist kein Datum zulässig."),
                    new ErrorMessage(MISSING_DSSD, "Die Stammdaten des Unfallversicherungsträgers (DSSD) fehlen."),
                    new ErrorMessage(CANCELATION_ERROR, "Beim Erstellen des Stornos ist ein Fehler aufgetreten: ")
                });

    /**
     * Appends info to the default text; for example, info "123" gives "…ist falsch: 123". Because
     * this is plain string concatenation, a null info appends "null".
     */
    public static BusinessDomainException makeUnrsFalseDomainException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            UNRS_FALSE,
            mErrorList.getDefaultString(UNRS_FALSE) + info);
    }

    /**
     * Carries only the fixed text, with no detail from the caller.
     */
    public static BusinessDomainException makeCancelationNotAllowedDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            CANCELATION_NOT_ALLOWED,
            mErrorList.getDefaultString(CANCELATION_NOT_ALLOWED));
    }

    public static BusinessDomainException makeYearBefore2016FailureDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            YEAR_BEFORE_2016,
            mErrorList.getDefaultString(YEAR_BEFORE_2016));
    }

    public static BusinessDomainException makeRequestForYearTooEarlyFailureDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            REQUEST_FOR_YEAR_TOO_EARLY,
            mErrorList.getDefaultString(REQUEST_FOR_YEAR_TOO_EARLY));
    }

    public static BusinessDomainException makeDateNotInYearFailureDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            DATE_NOT_IN_YEAR,
            mErrorList.getDefaultString(DATE_NOT_IN_YEAR));
    }

    public static BusinessDomainException makeNoDateAllowedForReasonDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            NO_DATE_ALLOWED_FOR_REASON,
            mErrorList.getDefaultString(NO_DATE_ALLOWED_FOR_REASON));
    }

    /**
     * Fixed text only; no identifier of the missing DSSD is added.
     */
    public static BusinessDomainException makeMissingDssdFailureDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISSING_DSSD,
            mErrorList.getDefaultString(MISSING_DSSD));
    }

    /**
     * Builds the message the same way as the first factory: default text, then info appended
     * unchanged.
     */
    public static BusinessDomainException makeCancelationErrorDomainException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            CANCELATION_ERROR,
            mErrorList.getDefaultString(CANCELATION_ERROR) + info);
    }
}
