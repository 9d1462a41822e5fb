package com.dravodor.serverbase.persistency.application.longstring;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A large binary content (e.g. a company's logo picture) stored in LONGSTRING_T and referenced by
 * its object id.
 */
public class LongString extends PersistentObject {

    private static final int PRIORITY = 1;

    /**
     * Never null: both the default and setBytes fall back to an empty array.
     */
    private byte[] mBytes = new byte[0];

    public LongString() {
        super(PRIORITY);
    }

    public LongString(String objectid) {
        super(PRIORITY, objectid);
    }

    public LongString(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    @Override
    protected void load() {
        LongStringPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        LongStringPersistencyManager.save(this);
    }

    @Override
    protected void deleteImpl() {
        LongStringPersistencyManager.delete(this);
    }

    public byte[] getBytes() {
        // The held array itself is returned, not a copy, so changing it changes this object.
        requireLoaded();
        return mBytes;
    }

    public void setBytes(byte[] bytes) {
        // The given array is kept, not copied.
        mBytes = bytes == null ? new byte[0] : bytes;
    }

    /** The content, read as a picture (the stored bytes of the image file). */
    public byte[] getPicture() {
        return getBytes();
    }
}
