/*
 * Moves a LongString's state to and from a LongstringContainer through the longstringDao bean.
 * load reads the row by object id and throws DataNotFoundPersistencyException when none exists.
 * save builds a container from the object, then inserts it when the object is new or updates it
 * otherwise, and copies the returned row back. fill is the shared copy step for bytes, id,
 * version, last user and timestamp.
 */
package com.dravodor.serverbase.persistency.application.longstring;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.DataNotFoundPersistencyException;
import com.dravodor.base.session.SessionContext;

/**
 * Maps {@link LongString} to and from LONGSTRING_T.
 */
public final class LongStringPersistencyManager {

    private LongStringPersistencyManager() {
    }

    private static ILongstringDao dao() {
        return UtilitiesManager.getBean("longstringDao", ILongstringDao.class);
    }

    static void load(LongString longString) {
        LongstringContainer container = dao().getRowByObjectID(longString.getObjectid());
        if (container == null) {
            throw new DataNotFoundPersistencyException(longString.getObjectid());
        }
        fill(longString, container);
    }

    static void save(LongString longString) {
        LongstringContainer container = dao().getInitializedInstance();
        container.content = longString.getBytes();
        container.setObjectid(longString.getObjectid());
        container.setVersion(longString.getVersion());
        String user = SessionContext.getInstance().getSession().getUserCode();
        // Copying the returned row back gives the object the id, version, last user and timestamp
        // of the written row; a later save sends longString.getVersion(), so skipping this would
        // send the pre-save version.
        container = longString.isNew() ? dao().insert(user, container) : dao().update(user, container);
        fill(longString, container);
    }

    /** Deletes the stored row now (version checked). */
    public static void delete(LongString longString) {
        dao().delete(SessionContext.getInstance().getSession().getUserCode(), longString.getObjectid(),
                longString.getVersion());
    }

    private static void fill(LongString longString, LongstringContainer container) {
        longString.setBytes(container.content);
        longString.setObjectid(container.getObjectid());
        longString.setVersion(container.getVersion());
        longString.setLastuser(container.getLastUserid());
        longString.setTimestamp(container.getObjectTS());
    }
}
