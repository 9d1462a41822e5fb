/*
 * Event whose source is the session created or destroyed; getSession casts the source back to
 * Session, and getUserName reads that session's user code, not a separate name.
 */
package com.dravodor.base.session;

import java.util.EventObject;

/**
 * A session was created or destroyed.
 */
public class SessionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public SessionEvent(Session session) {
        super(session);
    }

    public Session getSession() {
        return (Session) getSource();
    }

    public String getUserName() {
        return getSession().getUserCode();
    }

    @Override
    public String toString() {
        return "SessionEvent[" + getSession() + "]";
    }
}
