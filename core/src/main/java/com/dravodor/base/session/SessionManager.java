/*
 * Keeps the open sessions and runs their life cycle. createSession builds a session through the
 * factory, lets each veto listener check it against the open sessions of every kind, records it,
 * then tells the session listeners. destroySession removes it, clears its unit of work and tells
 * them again. setTransactionManager must run first, because it makes the factory.
 */
package com.dravodor.base.session;

import com.dravodor.base.session.support.SessionFactory;

import org.springframework.transaction.PlatformTransactionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the open sessions (Spring bean {@code sessionManager}). Before a session is created the
 * veto listeners are asked; afterwards the session listeners are told.
 */
public class SessionManager {

    private final List<SessionListener> mSessionListeners = new CopyOnWriteArrayList<>();
    private final List<VetoListener> mVetoListeners = new CopyOnWriteArrayList<>();
    /**
     * Plain list guarded by synchronizing on itself; every read and write below takes that lock.
     */
    private final List<Session> mSessions = new ArrayList<>();
    private SessionFactory mSessionFactory;

    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        mSessionFactory = new SessionFactory(transactionManager);
    }

    public void addSessionListener(SessionListener listener) {
        mSessionListeners.add(listener);
    }

    public void removeSessionListener(SessionListener listener) {
        mSessionListeners.remove(listener);
    }

    public void addVetoListener(VetoListener listener) {
        mVetoListeners.add(listener);
    }

    public void removeVetoListener(VetoListener listener) {
        mVetoListeners.remove(listener);
    }

    /**
     * Opens a session for the user, unless a veto listener refuses it
     * ({@link SessionVetoException}).
     */
    public Session createSession(String userCode, SessionFactory.SessionType type) {
        // Built before the veto check, so a refused session, with its own unit of work, is
        // dropped: it is never added or announced.
        Session session = mSessionFactory.createSession(userCode, type);
        synchronized (mSessions) {
            for (VetoListener each : mVetoListeners) {
                // Each listener gets fresh lists per kind that do not yet hold the new session.
                // For example, with two STANDARD and one WEB session open, the sizes are 2, 0, 1,
                // 0. The lock stays held until the add, so no other creation can change the counts
                // in between.
                VetoEvent veto = each.vetoableCreation(getSessions(SessionFactory.SessionType.STANDARD),
                        getSessions(SessionFactory.SessionType.QUERY), getSessions(SessionFactory.SessionType.WEB),
                        getSessions(SessionFactory.SessionType.MASS), session);
                if (veto != null) {
                    throw new SessionVetoException(veto);
                }
            }
            mSessions.add(session);
        }
        // Listeners are told outside the lock; if one throws, the session stays registered.
        SessionEvent event = new SessionEvent(session);
        for (SessionListener each : mSessionListeners) {
            each.sessionCreated(event);
        }
        return session;
    }

    /** Closes the session; its unit of work is dropped. */
    public void destroySession(Session session) {
        boolean removed;
        synchronized (mSessions) {
            removed = mSessions.remove(session);
        }
        // Session does not override equals, so only this very object matches; a second destroy
        // finds nothing and neither clears nor notifies.
        if (removed) {
            session.getPersistencySession().clearAll();
            SessionEvent event = new SessionEvent(session);
            for (SessionListener each : mSessionListeners) {
                each.sessionDestroyed(event);
            }
        }
    }

    /** The open sessions of one kind. */
    public List<Session> getSessions(SessionFactory.SessionType type) {
        List<Session> result = new ArrayList<>();
        synchronized (mSessions) {
            for (Session each : mSessions) {
                if (each.getType() == type) {
                    result.add(each);
                }
            }
        }
        return result;
    }
}
