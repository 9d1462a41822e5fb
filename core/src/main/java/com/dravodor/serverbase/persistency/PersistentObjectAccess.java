package com.dravodor.serverbase.persistency;

import com.dravodor.base.exception.BusinessDomainException;

/**
 * Lets the unit of work ({@code PersistencySession}) run the protected hooks of a
 * {@link PersistentObject}. Not for domain code.
 */
public final class PersistentObjectAccess {

    private PersistentObjectAccess() {
    }

    /**
     * Sits in the hooks' package so it can call their protected methods, which
     * PersistencySession's package cannot reach.
     */
    public static void firstExecute(PersistentObject object) throws BusinessDomainException {
        object.firstExecuteImpl();
    }

    public static void save(PersistentObject object) throws BusinessDomainException {
        // Runs check, saveImpl and the protocol log, not saveImpl alone.
        object.save();
    }

    public static void lastExecute(PersistentObject object) throws BusinessDomainException {
        object.lastExecuteImpl();
    }

    public static void delete(PersistentObject object) throws BusinessDomainException {
        object.deleteImpl();
    }
}
