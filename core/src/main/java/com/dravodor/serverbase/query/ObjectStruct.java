package com.dravodor.serverbase.query;

import java.io.Serializable;

/**
 * Identity of a stored object as the client sees it: object id, version, timestamp (IDL string)
 * and last user.
 */
public class ObjectStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public String objectid;
    public int version;
    /**
     * A string, not a date type; the object's timestamp travels in this form.
     */
    public String timestamp;
    public String lastuserid;

    /**
     * Leaves the strings null and the version 0.
     */
    public ObjectStruct() {
    }

    public ObjectStruct(String objectid, int version, String timestamp, String lastuserid) {
        this.objectid = objectid;
        this.version = version;
        this.timestamp = timestamp;
        this.lastuserid = lastuserid;
    }
}
