package com.dravodor.base.exception;

/**
 * Unchecked exception for technical and programming errors ("Programmfehler"): database failures,
 * wrong states, unexpected conditions. Business rule violations use {@link BusinessDomainException}.
 */
public class ApplicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(Throwable cause) {
        // The message is the cause's toString(); a null cause gives a null message and no cause.
        super(cause == null ? null : cause.toString(), cause);
    }

    public ApplicationException(String message, Throwable cause) {
        super(message, cause);
    }
}
