/*
 * Holds one open session: its id, the user code, its kind and the unit of work passed in, plus the
 * time the object was built. All fields are final and set once; the getters hand them back as
 * stored.
 */
package com.dravodor.base.session;

import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.support.SessionFactory;

import java.util.Date;

/**
 * One logged-in user: who (user code), which kind of session and its unit of work.
 */
public class Session {

    private final String mSessionId;
    private final String mUserCode;
    private final SessionFactory.SessionType mType;
    private final PersistencySession mPersistencySession;
    /**
     * Taken from the clock when the object is constructed, not passed in, so it marks when this
     * object was made.
     */
    private final Date mCreated = new Date();

    public Session(String sessionId, String userCode, SessionFactory.SessionType type,
            PersistencySession persistencySession) {
        mSessionId = sessionId;
        mUserCode = userCode;
        mType = type;
        mPersistencySession = persistencySession;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public SessionFactory.SessionType getType() {
        return mType;
    }

    public PersistencySession getPersistencySession() {
        return mPersistencySession;
    }

    public Date getCreated() {
        return mCreated;
    }

    @Override
    public String toString() {
        return "Session[" + mSessionId + "," + mUserCode + "," + mType + "]";
    }
}
