package com.dravodor.base.session;

import java.util.function.Supplier;

import com.dravodor.base.persistency.PersistencySession;

/**
 * The session the current thread works for. {@link #getInstance()} is null while no session is
 * attached to the thread.
 */
public final class SessionContext {

    /**
     * A plain ThreadLocal is not inherited, so threads started from here see no session.
     */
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
        // Replaces any context already attached, without detaching it first.
        CURRENT.set(context);
        return context;
    }

    /** Removes the session from the current thread. */
    public static void detach() {
        // Pooled threads keep the context until it is detached.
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
        // Throws NullPointerException when no session is attached.
        return getInstance().getPersistencySession();
    }

    /**
     * The object kept under the key for the unit of work of the current thread's session, made by
     * {@code create} on first use (one instance per unit of work); without a session a new one each call.
     */
    @SuppressWarnings("unchecked")
    public static <T> T perUnitOfWork(Object key, Supplier<T> create) {
        SessionContext context = getInstance();
        PersistencySession session = context == null ? null : context.getPersistencySession();
        // Without a unit of work nothing is kept, so create runs on every call.
        if (session == null) {
            return create.get();
        }
        // The cast is unchecked: a key used with two different types ends in a ClassCastException
        // at the caller.
        return (T) session.getUnitOfWorkObjects().computeIfAbsent(key, k -> create.get());
    }
}
