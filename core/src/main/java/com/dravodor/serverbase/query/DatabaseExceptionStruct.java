package com.dravodor.serverbase.query;

import java.io.Serializable;

/**
 * A technical failure as handed to the client: details (e.g. stack trace), the message (param1),
 * and the most specific cause.
 */
public class DatabaseExceptionStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String details;
    /**
     * This field holds the constructor's message argument.
     */
    public String param1;
    public String cause;

    /**
     * Leaves all fields null.
     */
    public DatabaseExceptionStruct() {
    }

    public DatabaseExceptionStruct(String details, String message, String cause) {
        this.details = details;
        this.param1 = message;
        this.cause = cause;
    }
}
