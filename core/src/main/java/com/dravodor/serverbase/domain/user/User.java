/*
 * Holds a user row that the server reads but never writes. The persistency manager sets the fields
 * through the package-private fill method, and load refills an instance from its object id. Saving
 * and deleting always throw. Equality and hash code rest only on the object id, so two instances
 * with the same id but different codes are equal.
 */
package com.dravodor.serverbase.domain.user;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A user (row of USER_T), maintained by the client's user administration and read by the server
 * through the "userPersistencyManager".
 */
public class User extends PersistentObject implements IUser {

    private static final int PRIORITY = 10;

    private String mCode;
    private String mName;
    private String mPhone;
    private String mEmail;
    private boolean mTRgeneratingForDeputizing;

    public User() {
        super(PRIORITY);
    }

    public User(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    @Override
    protected void load() {
        // UserPersistencyManager.load queries by this object's id and throws a data-not-found
        // exception when no row has it.
        UserPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        throw new UnsupportedOperationException("Users are maintained by the client, not written by the server");
    }

    @Override
    protected void deleteImpl() {
        throw new UnsupportedOperationException("Users are maintained by the client, not deleted by the server");
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return mCode;
    }

    /**
     * Package-private so only the persistency code sets these; it fills fresh rows and copies a
     * reloaded row into an existing instance.
     */
    void fill(String code, String name, String phone, String email, boolean trGeneratingForDeputizing) {
        mCode = code;
        mName = name;
        mPhone = phone;
        mEmail = email;
        mTRgeneratingForDeputizing = trGeneratingForDeputizing;
    }

    @Override
    public String getCode() {
        return mCode;
    }

    @Override
    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    /** True when task reminders for this user are also created for the users deputizing for him. */
    public boolean getTRgeneratingForDeputizing() {
        return mTRgeneratingForDeputizing;
    }

    @Override
    public boolean equals(Object other) {
        // Accepts any IUser, not only User, and compares object ids alone; a null id never
        // matches.
        return other instanceof IUser && getObjectid() != null && getObjectid().equals(((IUser) other).getObjectid());
    }

    @Override
    public int hashCode() {
        return getObjectid() == null ? 0 : getObjectid().hashCode();
    }

    @Override
    public String toString() {
        return mCode;
    }
}
