package com.dravodor.base.exception;

/**
 * Thrown when an object that is referenced by its object id has no row in the database.
 */
public class DataNotFoundPersistencyException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    private final String mObjectid;

    public DataNotFoundPersistencyException(String objectid) {
        // A null id shows as "[null]" in the message.
        super("Data not found for object id [" + objectid + "]");
        mObjectid = objectid;
    }

    public String getObjectid() {
        return mObjectid;
    }
}
