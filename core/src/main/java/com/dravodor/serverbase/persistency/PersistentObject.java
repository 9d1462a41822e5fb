package com.dravodor.serverbase.persistency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.session.SessionContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Base of the business objects that are stored in the database.
 * <p>
 * An object is new while it has no object id. A new object, and one created with
 * {@code readOnly == false}, takes part in the unit of work of the current
 * {@link PersistencySession} at once; any other object after {@link #makeSaveable()}. On
 * {@link PersistencySession#flush()} every such object is checked ({@link #check()}) and saved
 * ({@link #saveImpl()}), objects with a lower priority number first; objects given to
 * {@link #destroy()} are deleted ({@link #deleteImpl()}).
 * <p>
 * An object created with only its object id is filled lazily: {@link #requireLoaded()} calls
 * {@link #load()} on first access.
 */
public abstract class PersistentObject {

    private static final Logger LOGGER = LoggerFactory.getLogger(PersistentObject.class);

    private final int mPriority;
    private int mSubPriority;

    private String mObjectid;
    private int mVersion;
    private String mLastuser;
    private Date mTimestamp;

    private boolean mReadOnly;
    private boolean mLoaded;
    private boolean mLoading;
    private boolean mDestroyed;

    private String mProtocolClassName;
    private String mObjectidCompanyForProtocol;
    private final List<String> mProtocol = new ArrayList<>();

    /** A new object; it is saved on the next flush. */
    protected PersistentObject(int priority) {
        this(priority, 0);
    }

    /** A new object with a sub-priority (order among objects of the same priority). */
    protected PersistentObject(int priority, int subPriority) {
        mPriority = priority;
        mSubPriority = subPriority;
        // A new object has no row to load from, so requireLoaded never calls load for it.
        mLoaded = true;
        // Does nothing without a SessionContext or persistency session; the object is then not
        // saved on any flush.
        registerForSave();
    }

    /**
     * An object that its persistency manager fills at once from a row; a writable one is saved on
     * the next flush.
     */
    protected PersistentObject(int priority, boolean readOnly) {
        mPriority = priority;
        mReadOnly = readOnly;
        mLoaded = true;
        if (!readOnly) {
            registerForSave();
        }
    }

    /** A stored object, loaded on first access. */
    protected PersistentObject(int priority, String objectid) {
        // mLoaded stays false, so the first requireLoaded calls load. The object is not registered
        // for save until makeSaveable.
        mPriority = priority;
        mObjectid = objectid;
    }

    /** A stored object of a known version, loaded on first access. */
    protected PersistentObject(int priority, String objectid, int version) {
        this(priority, objectid);
        mVersion = version;
    }

    protected PersistentObject(int priority, String objectid, int version, boolean readOnly) {
        this(priority, objectid, version);
        mReadOnly = readOnly;
        if (!readOnly) {
            registerForSave();
        }
    }

    // ------------------------------------------------------------------ hooks

    /** Fills the object from the database (through its persistency manager). */
    protected void load() {
        // Any subclass created with only an object id must override this, or its first access
        // throws.
        throw new UnsupportedOperationException(getClass().getName() + " cannot be loaded");
    }

    /** Writes the object (insert when new, update otherwise). */
    protected void saveImpl() throws BusinessDomainException {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be saved");
    }

    /** Removes the object's row(s). */
    protected void deleteImpl() throws BusinessDomainException {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be deleted");
    }

    /** Domain work of {@link #destroy()}, e.g. destroying dependent objects. None by default. */
    protected void destroyImpl() throws BusinessDomainException {
    }

    /** Business checks before every save. None by default. */
    protected void check() throws BusinessDomainException {
    }

    /** Runs on flush before the objects are saved, if registered. Nothing by default. */
    protected void firstExecuteImpl() throws BusinessDomainException {
    }

    /** Runs on flush after the objects are saved, if registered. Nothing by default. */
    protected void lastExecuteImpl() throws BusinessDomainException {
    }

    /** A new object with the data of this one. */
    protected PersistentObject createNew() throws BusinessDomainException {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be copied");
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    // ------------------------------------------------------------------ state

    public boolean isNew() {
        return mObjectid == null;
    }

    public boolean isReadOnly() {
        return mReadOnly;
    }

    /**
     * Loads the object if it is a stored object that was not loaded yet.
     */
    public void requireLoaded() {
        // mLoading stops re-entry: a getter called from inside load() returns at once instead of
        // recursing. mLoaded is set only when load returns normally, so after a failure the next
        // access tries again.
        if (!mLoaded && !mLoading && !isNew()) {
            mLoading = true;
            try {
                load();
                mLoaded = true;
            } finally {
                mLoading = false;
            }
        }
    }

    /** Forgets the loaded data; the next access loads again. */
    public void unload() {
        // A new object stays loaded, since there is nothing stored to reload.
        if (!isNew()) {
            mLoaded = false;
        }
    }

    /** Loads the object again from the database. */
    public void reload() {
        unload();
        requireLoaded();
    }

    /** Makes the object writable; it is saved on the next flush. */
    public void makeSaveable() {
        mReadOnly = false;
        registerForSave();
    }

    /** Makes the object read-only; it is no longer saved. */
    public void makeReadOnly() {
        mReadOnly = true;
        PersistencySession session = currentSession();
        if (session != null) {
            session.unregister(this);
        }
    }

    /**
     * Destroys the object: runs {@link #destroyImpl()} and deletes the object on the next flush.
     */
    public void destroy() throws BusinessDomainException {
        // Loaded first so that destroyImpl works on the stored data and not on an empty shell.
        requireLoaded();
        destroyImpl();
        registerForDelete();
        setDestroyed(true);
    }

    protected void setDestroyed(boolean destroyed) {
        mDestroyed = destroyed;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /** Saves the object now: {@link #check()}, then {@link #saveImpl()}. */
    protected void save() throws BusinessDomainException {
        // check runs before saveImpl, so a failing check writes nothing. Notes are logged only
        // after saveImpl returns, so a failed save keeps them for the next attempt.
        check();
        saveImpl();
        logProtocol();
    }

    /** The object is deleted on the next flush (and no longer saved). */
    protected void registerForDelete() {
        PersistencySession session = currentSession();
        if (session != null) {
            session.registerForDelete(this);
        }
    }

    public void registerForFirstExecute() {
        PersistencySession session = currentSession();
        if (session != null) {
            session.registerForFirstExecute(this);
        }
    }

    public void registerForLastExecute() {
        PersistencySession session = currentSession();
        if (session != null) {
            session.registerForLastExecute(this);
        }
    }

    /** Takes the object out of the current unit of work (it is neither saved nor deleted). */
    public void unregister() {
        PersistencySession session = currentSession();
        if (session != null) {
            session.unregister(this);
        }
    }

    private void registerForSave() {
        PersistencySession session = currentSession();
        if (session != null) {
            session.register(this);
        }
    }

    /**
     * Null when there is no SessionContext or it has no persistency session; every register call
     * then does nothing.
     */
    private static PersistencySession currentSession() {
        SessionContext context = SessionContext.getInstance();
        return context == null ? null : context.getPersistencySession();
    }

    // ------------------------------------------------------------------ identity

    public int getPriority() {
        return mPriority;
    }

    public int getSubPriority() {
        return mSubPriority;
    }

    public void setSubPriority(int subPriority) {
        mSubPriority = subPriority;
    }

    /**
     * The same stored object: one class and one object id (a persistency manager may hand out
     * several instances of one row). A new object without an object id equals only itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Without an object id only the same instance is equal, so two new objects never compare
        // equal.
        if (other == null || other.getClass() != getClass() || mObjectid == null) {
            return false;
        }
        return mObjectid.equals(((PersistentObject) other).mObjectid);
    }

    /** By class only: the object id of a new object is set when it is saved. */
    @Override
    public int hashCode() {
        // The object id is set on save. A hash over it would strand the object in the wrong bucket
        // of a hash set or map once it gets an id.
        return getClass().hashCode();
    }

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

    public String getLastuser() {
        return mLastuser;
    }

    public void setLastuser(String lastuser) {
        mLastuser = lastuser;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(Date timestamp) {
        mTimestamp = timestamp;
    }

    // ------------------------------------------------------------------ change protocol

    /**
     * Switches on the change protocol under the given class name.
     */
    protected void setProtocolling(String protocolClassName) {
        mProtocolClassName = protocolClassName;
    }

    public String getProtocolClassName() {
        // Falls back to the class name when setProtocolling was never called.
        return mProtocolClassName != null ? mProtocolClassName : getClassName();
    }

    protected void setObjectidCompanyForProtocol(String objectidCompany) {
        mObjectidCompanyForProtocol = objectidCompany;
    }

    /**
     * Notes a change of a stored attribute of a stored object; the notes are logged when the
     * object is saved. Changes during loading and of new objects are not noted.
     */
    protected void protocol(String attribute, Object oldValue, Object newValue) {
        // Setters called by load() run while mLoading is true and note nothing. Equal values,
        // including two nulls, are not noted either.
        if (!isNew() && mLoaded && !mLoading && !Objects.equals(oldValue, newValue)) {
            mProtocol.add(attribute + ": " + oldValue + " -> " + newValue);
        }
    }

    /** The object id the protocol entries are filed under (a part object files them under its owner). */
    public String getObjectidForProtocol() {
        return getObjectid();
    }

    private void logProtocol() {
        if (!mProtocol.isEmpty()) {
            LOGGER.info("{} {} (object {}, company {}) changed: {}", getProtocolClassName(), getDomainKey(),
                    getObjectidForProtocol(), mObjectidCompanyForProtocol, mProtocol);
            // Cleared so that each change is logged by only one save.
            mProtocol.clear();
        }
    }

    /** Appends the object's values for {@link #toString()}. */
    protected void toStringValues(StringBuilder b) {
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(getClass().getSimpleName()).append('[').append(mObjectid)
                .append(',').append(mVersion).append(',');
        toStringValues(b);
        return b.append(']').toString();
    }
}
