/*
 * Thrown when a veto listener refuses a session; the refusal's message becomes the exception
 * message, and the refusal itself stays available.
 */
package com.dravodor.base.session;

import com.dravodor.base.exception.ApplicationException;

/**
 * A veto listener refused to create a session.
 */
public class SessionVetoException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    private final transient VetoEvent mVetoEvent;

    public SessionVetoException(VetoEvent vetoEvent) {
        super(vetoEvent.getMessage());
        mVetoEvent = vetoEvent;
    }

    public VetoEvent getVetoEvent() {
        return mVetoEvent;
    }
}
