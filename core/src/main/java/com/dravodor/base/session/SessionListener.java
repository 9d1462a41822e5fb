package com.dravodor.base.session;

import java.util.EventListener;

/**
 * Told about every created and destroyed session.
 */
public interface SessionListener extends EventListener {

    /**
     * Called after the session is registered, outside the manager's lock.
     */
    void sessionCreated(SessionEvent e);

    /**
     * Called after the unit of work has been cleared.
     */
    void sessionDestroyed(SessionEvent e);
}
