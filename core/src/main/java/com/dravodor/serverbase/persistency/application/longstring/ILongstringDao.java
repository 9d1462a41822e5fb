/*
 * Row operations on LONGSTRING_T used by LongStringPersistencyManager: a blank container, insert
 * and update under a user code, delete by id and version, and lookup by object id.
 */
package com.dravodor.serverbase.persistency.application.longstring;

/**
 * Data access to LONGSTRING_T (bean {@code longstringDao}).
 */
public interface ILongstringDao {

    LongstringContainer getInitializedInstance();

    LongstringContainer insert(String user, LongstringContainer container);

    LongstringContainer update(String user, LongstringContainer container);

    void delete(String user, String objectid, int version);

    LongstringContainer getRowByObjectID(String objectid);
}
