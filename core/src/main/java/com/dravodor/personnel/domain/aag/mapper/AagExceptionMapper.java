/*
 * Holds the single error code of the error class with its default text, and builds the matching
 * domain exception.
 */
package com.dravodor.personnel.domain.aag.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Error codes and German default texts of the "PYAag" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class AagExceptionMapper {
    private static final String CLASS_GENERAL = "PYAag";

    private final static int NO_BANK_ACCOUNT = 1;

    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(NO_BANK_ACCOUNT, "Für die Erstattung nach dem AAG fehlt die Bankverbindung der Krankenkasse: ")
                });

    /**
     * The info text is appended straight after the default message, which ends in a colon and a
     * space; a null info appends the word null.
     */
    public static BusinessDomainException makeNoBankAccountDomainException(String info) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            NO_BANK_ACCOUNT,
            mErrorList.getDefaultString(NO_BANK_ACCOUNT) + info);
    }
}
