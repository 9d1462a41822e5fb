/*
 * Each factory reports its fixed code under the PYEau class, together with the calling class and
 * method from the stack and a text read from mErrorList by that same code. A code and its text
 * therefore stay matched as long as every constant has one entry in the list. The first three
 * factories use the default text unchanged, and the last three append caller-supplied details to
 * it.
 */
package com.dravodor.personnel.domain.eau.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and German default texts of the "PYEau" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class EauExceptionMapper {
    private static final String CLASS_GENERAL = "PYEau";

    /**
     * Codes are numbered from 1 and must stay distinct within the class, since both the reported
     * code and the text lookup rely on them.
     */
    private final static int MISSING_RESPONSE_FOR_SUCCESSION = 1;
    private final static int SUCCESSION_NOT_ALLOWED = 2;
    private final static int RETRY_NOT_ALLOWED = 3;
    private final static int CANCELLATION_NOT_ALLOWED_DAYS_LATER = 4;
    private final static int NO_DELETE_ALLOWED = 5;
    private final static int CANCELLATION_NOT_ALLOWED = 6;

    /**
     * The last three texts end in a colon and a space because their factories append the details
     * straight after them.
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(MISSING_RESPONSE_FOR_SUCCESSION, "Für eine Folgeanfrage fehlt die Antwort der Krankenkasse auf die vorherige Anfrage."),
                    new ErrorMessage(SUCCESSION_NOT_ALLOWED, "Eine Folgeanfrage ist für diese Anfrage nicht zulässig."),
                    new ErrorMessage(RETRY_NOT_ALLOWED, "Eine erneute Anfrage ist für diese Anfrage nicht zulässig."),
                    new ErrorMessage(CANCELLATION_NOT_ALLOWED_DAYS_LATER, "Storno nicht zulässig, die Frist ist abgelaufen: "),
                    new ErrorMessage(NO_DELETE_ALLOWED, "Die Anfrage darf nicht gelöscht werden: "),
                    new ErrorMessage(CANCELLATION_NOT_ALLOWED, "Die Anfrage darf nicht storniert werden: ")
                });

    public static BusinessDomainException makeMissingResponseForSuccessionException() {
        // The stack depth 1 passed to StacktraceUtils is counted from here, so routing this call
        // through another helper method would change which class and method are reported.
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISSING_RESPONSE_FOR_SUCCESSION,
            mErrorList.getDefaultString(MISSING_RESPONSE_FOR_SUCCESSION));
    }

    public static BusinessDomainException makeSuccessionNotAllowedException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            SUCCESSION_NOT_ALLOWED,
            mErrorList.getDefaultString(SUCCESSION_NOT_ALLOWED));
    }

    public static BusinessDomainException makeRetryNotAllowedException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            RETRY_NOT_ALLOWED,
            mErrorList.getDefaultString(RETRY_NOT_ALLOWED));
    }

    /**
     * The text is the default plus info plus the day count and flag in parentheses: info "X", days
     * 30 and flag "1" give "...abgelaufen: X (30 Tage, Kennzeichen aktuelle AU 1)". A null
     * argument appears as the word null.
     */
    public static BusinessDomainException makeCancellationNotAllowedDaysLaterDomainException(String info, int days, String kzAktuelleAu) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            CANCELLATION_NOT_ALLOWED_DAYS_LATER,
            mErrorList.getDefaultString(CANCELLATION_NOT_ALLOWED_DAYS_LATER) + info + " (" + days + " Tage, Kennzeichen aktuelle AU " + kzAktuelleAu + ")");
    }

    /**
     * info is appended without a separator, so the caller supplies the whole trailing detail.
     */
    public static BusinessDomainException makeNoDeleteAllowedDomainException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            NO_DELETE_ALLOWED,
            mErrorList.getDefaultString(NO_DELETE_ALLOWED) + info);
    }

    /**
     * As with the delete variant, info follows the default text directly.
     */
    public static BusinessDomainException makeCancellationNotAllowedDomainException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            CANCELLATION_NOT_ALLOWED,
            mErrorList.getDefaultString(CANCELLATION_NOT_ALLOWED) + info);
    }
}
