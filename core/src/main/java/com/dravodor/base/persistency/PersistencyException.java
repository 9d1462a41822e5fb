package com.dravodor.base.persistency;

import com.dravodor.base.exception.ApplicationException;

/**
 * A database access failed (SQL error, missing row on update or delete).
 */
public class PersistencyException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public PersistencyException(String message) {
        super(message);
    }

    public PersistencyException(String message, Throwable cause) {
        super(message, cause);
    }
}
