package com.dravodor.base.session;

import com.dravodor.base.persistency.PersistencySession;

/**
 * The session the current thread works for. {@link #getInstance()} is null while no session is
 * attached to the thread.
 */
public final class SessionContext {

    private static final ThreadLocal<SessionContext> CURRENT = new ThreadLocal<>();

    private final Session mSession;

    private SessionContext(Session session) {
        mSession = session;
    }

    /** The context of the current thread, or null. */
    public static SessionContext getInstance() {
        return CURRENT.get();
    }

    /** Attaches the session to the current thread and returns its context. */
    public static SessionContext attach(Session session) {
        SessionContext context = new SessionContext(session);
        CURRENT.set(context);
        return context;
    }

    /** Removes the session from the current thread. */
    public static void detach() {
        CURRENT.remove();
    }

    public Session getSession() {
        return mSession;
    }

    public PersistencySession getPersistencySession() {
        return mSession.getPersistencySession();
    }

    /** The unit of work of the current thread's session (for jobs that are handed it). */
    public static PersistencySession currentPersistencySession() {
        return getInstance().getPersistencySession();
    }
}
