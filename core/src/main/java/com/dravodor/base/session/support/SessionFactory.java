package com.dravodor.base.session.support;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.Session;

import org.springframework.transaction.PlatformTransactionManager;

import java.util.UUID;

/**
 * Creates sessions, each with its own unit of work over the given transaction manager.
 */
public class SessionFactory {

    /** The kinds of sessions; the licence counts each kind on its own. */
    public enum SessionType {
        /**
         * SessionManager hands veto listeners one list per kind, in this order.
         */
        STANDARD, QUERY, WEB, MASS
    }

    private final PlatformTransactionManager mTransactionManager;

    public SessionFactory(PlatformTransactionManager transactionManager) {
        mTransactionManager = transactionManager;
    }

    public Session createSession(String userCode, SessionType type) {
        // The id is a random UUID string. A new PersistencySession means sessions never share a
        // unit of work.
        return new Session(UUID.randomUUID().toString(), userCode, type,
                new PersistencySession(mTransactionManager));
    }
}
