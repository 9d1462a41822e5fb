package com.branerix.igf.core.persistency;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of every row container ({@code XxxContainer}, table {@code XXX_T}). The subclasses hold
 * the table's columns as public fields with lower-case names; this class holds the four columns
 * that every table has: OBJECTID, VERSION, LASTUSERID and OBJECTTS.
 */
public abstract class PersistencyContainer implements Serializable {

    /**
     * Changing this value makes earlier serialized containers unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** Column names of the common columns. */
    public static final String OBJECTID = "objectid";
    public static final String VERSION = "version";
    public static final String LASTUSERID = "lastuserid";
    public static final String OBJECTTS = "objectts";

    private String mObjectid;
    /**
     * This field is a primitive, so a new container has version 0, not null.
     */
    private int mVersion;
    private String mLastUserid;
    /**
     * Held as a java.util.Date and handed out without a copy, so changing the returned date
     * changes the container.
     */
    private Date mObjectTS;

    public String getObjectid() {
        return mObjectid;
    }

    public void setObjectid(String objectid) {
        mObjectid = objectid;
    }

    public int getVersion() {
        return mVersion;
    }

    public void setVersion(int version) {
        mVersion = version;
    }

    public String getLastUserid() {
        return mLastUserid;
    }

    public void setLastUserid(String lastUserid) {
        mLastUserid = lastUserid;
    }

    public Date getObjectTS() {
        return mObjectTS;
    }

    public void setObjectTS(Date objectTS) {
        mObjectTS = objectTS;
    }
}
