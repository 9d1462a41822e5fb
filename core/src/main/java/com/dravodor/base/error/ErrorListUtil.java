package com.dravodor.base.error;

import com.dravodor.framework.domain.errormessage.TranslatableErrorMessage;

public final class ErrorListUtil {

    private ErrorListUtil() {
    }

    /** The error list of an error message enum: one entry per constant, in the domain's module. */
    public static ErrorList createErrorList(ErrorDomain domain, TranslatableErrorMessage[] messages) {
        // One entry is made per enum constant. Constants sharing a number keep the text of the
        // later one.
        ErrorMessage[] entries = new ErrorMessage[messages.length];
        for (int i = 0; i < messages.length; i++) {
            entries[i] = new ErrorMessage(messages[i].getErrorDetails().getErrorNumber(),
                    messages[i].getErrorDetails().getDefaultMessage());
        }
        // Creating the list also registers it under the domain's module.
        return new ErrorList(domain.getModule(), entries);
    }
}
