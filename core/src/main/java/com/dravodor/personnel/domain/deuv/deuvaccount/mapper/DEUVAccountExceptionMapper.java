/*
 * Builds domain exceptions for the PYDEUVAccount error class. Each factory pairs a numeric code
 * with its German default text from mErrorList and appends any detail given by the caller. It also
 * records the calling class and method.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and German default texts of the "PYDEUVAccount" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class DEUVAccountExceptionMapper {
    private static final String CLASS_GENERAL = "PYDEUVAccount";

    /**
     * Each code indexes mErrorList, and each factory must pass the same code both as the error
     * code and to getDefaultString, or the text would not match the code.
     */
    private final static int MISS_DEUV_START = 1;
    private final static int MISS_VALUE_TYPE = 2;
    private final static int MISS_REFERENCE = 3;
    private final static int MISS_DEUV_RECIPIENT = 4;

    /**
     * Three of the texts end in a colon or a word and a space because their factories append a
     * number or an info string directly.
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(MISS_DEUV_START, "Im DEÜV-Absender fehlt das Startdatum DEÜV."),
                    new ErrorMessage(MISS_VALUE_TYPE, "Die Lohnart fehlt: "),
                    new ErrorMessage(MISS_REFERENCE, "Für den Beginn der DEÜV fehlt die Bestandsmeldung zum "),
                    new ErrorMessage(MISS_DEUV_RECIPIENT, "Der DEÜV-Empfänger fehlt: ")
                });

    public static BusinessDomainException makeMissDEUVStartException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISS_DEUV_START,
            mErrorList.getDefaultString(MISS_DEUV_START));
    }

    /**
     * The number is appended as it is, so value type 123 gives a text ending in "fehlt: 123".
     */
    public static BusinessDomainException makeMissValueTypeDomainException(int number) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISS_VALUE_TYPE,
            mErrorList.getDefaultString(MISS_VALUE_TYPE) + number);
    }

    /**
     * A null info appends the word null, as Java string concatenation does.
     */
    public static BusinessDomainException makeMissReferenceException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISS_REFERENCE,
            mErrorList.getDefaultString(MISS_REFERENCE) + info);
    }

    public static BusinessDomainException makeMissDEUVRecipientException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            MISS_DEUV_RECIPIENT,
            mErrorList.getDefaultString(MISS_DEUV_RECIPIENT) + info);
    }
}
