package com.dravodor.base.persistency;

/**
 * An update or delete was refused because the row was changed (or deleted) by someone else since
 * it was read: the version the caller holds is no longer the stored one.
 */
public class StaleObjectException extends PersistencyException {

    private static final long serialVersionUID = 1L;

    public StaleObjectException(String table, String objectid, int version) {
        // The message shows the version the caller held, not the one that is stored now.
        super("Row " + objectid + " of " + table + " was changed by another user (version " + version
                + " is out of date)");
    }
}
