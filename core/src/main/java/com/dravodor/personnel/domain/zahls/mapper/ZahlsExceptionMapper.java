/*
 * Keeps the error codes and German default texts of the PYZahls class in one ErrorList and offers
 * one factory per code. Each factory asks ExceptionMapper.makeDomainException for a
 * BusinessDomainException, passing the class, the caller taken from the stack, an empty string,
 * the code and the default text looked up in the list. The two factories that take an info
 * argument append it to their text, and both of those default texts already end in a colon and a
 * space.
 */
package com.dravodor.personnel.domain.zahls.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and German default texts of the "PYZahls" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class ZahlsExceptionMapper {
    private static final String CLASS_GENERAL = "PYZahls";

    /**
     * Codes 1 to 7, each paired in mErrorList with the text that getDefaultString returns for it;
     * a new code needs both a constant here and an ErrorMessage in the list.
     */
    private final static int REFERENCE_MUST_BE_DIFFERENT = 1;
    private final static int NO_VALID_PSEUDO_DATE_OR_EMPLOYEE = 2;
    private final static int NO_COMPANY_OR_DUE_DATE = 3;
    private final static int INVENTORY_NOT_ALLOWED = 4;
    private final static int DATE_OF_START_ZAHLS_MISSED = 5;
    private final static int PREVIEW_STOCK_BEFORE_JOURN = 6;
    private final static int GIVEN_DUE_DATE_MISSED = 7;

    /**
     * Public, so other code can read the texts; the factories below look up each text by its code.
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(REFERENCE_MUST_BE_DIFFERENT, "Das Aktenzeichen muss sich vom bisherigen unterscheiden."),
                    new ErrorMessage(NO_VALID_PSEUDO_DATE_OR_EMPLOYEE, "Es fehlt ein gültiges Datum oder ein Mitarbeiter."),
                    new ErrorMessage(NO_COMPANY_OR_DUE_DATE, "Es fehlt die Firma oder der Fälligkeitstermin."),
                    new ErrorMessage(INVENTORY_NOT_ALLOWED, "Eine Bestandsmeldung ist hier nicht zulässig."),
                    new ErrorMessage(DATE_OF_START_ZAHLS_MISSED, "Im DEÜV-Absender fehlt das Startdatum Zahlstellenverfahren."),
                    new ErrorMessage(PREVIEW_STOCK_BEFORE_JOURN, "Vor der Bestandsmeldung muss das Journal gedruckt werden: "),
                    new ErrorMessage(GIVEN_DUE_DATE_MISSED, "Der Fälligkeitstermin wurde nicht eingehalten: ")
                });

    /**
     * Returns the exception rather than throwing it, so the caller must write throw; every factory
     * below follows the same pattern.
     */
    public static BusinessDomainException makeReferenceMustBeDifferentException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            REFERENCE_MUST_BE_DIFFERENT,
            mErrorList.getDefaultString(REFERENCE_MUST_BE_DIFFERENT));
    }

    public static BusinessDomainException makeNoValidPseudoDateOrEmployee() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            NO_VALID_PSEUDO_DATE_OR_EMPLOYEE,
            mErrorList.getDefaultString(NO_VALID_PSEUDO_DATE_OR_EMPLOYEE));
    }

    public static BusinessDomainException makeNoCompanyOrDueDate() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            NO_COMPANY_OR_DUE_DATE,
            mErrorList.getDefaultString(NO_COMPANY_OR_DUE_DATE));
    }

    public static BusinessDomainException makeInventoryNotAllowedException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            INVENTORY_NOT_ALLOWED,
            mErrorList.getDefaultString(INVENTORY_NOT_ALLOWED));
    }

    public static BusinessDomainException makeDateOfStartZahlsMissedException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            DATE_OF_START_ZAHLS_MISSED,
            mErrorList.getDefaultString(DATE_OF_START_ZAHLS_MISSED));
    }

    /**
     * info is appended unchanged, e.g. "Firma 10" gives "Vor der Bestandsmeldung muss das Journal
     * gedruckt werden: Firma 10"; a null info appends the text null.
     */
    public static BusinessDomainException makePreviewStockBeforeJournException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            PREVIEW_STOCK_BEFORE_JOURN,
            mErrorList.getDefaultString(PREVIEW_STOCK_BEFORE_JOURN) + info);
    }

    /**
     * Same as above: with info "Mitarbeiter 7" the text ends in "nicht eingehalten: Mitarbeiter
     * 7".
     */
    public static BusinessDomainException makeGivenDueDateMissedException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            GIVEN_DUE_DATE_MISSED,
            mErrorList.getDefaultString(GIVEN_DUE_DATE_MISSED) + info);
    }
}
