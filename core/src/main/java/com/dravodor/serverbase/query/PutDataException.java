package com.dravodor.serverbase.query;

/**
 * Handing data to a client callback or report failed.
 */
public class PutDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public PutDataException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, so the underlying failure stays in the stack trace.
     */
    public PutDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
