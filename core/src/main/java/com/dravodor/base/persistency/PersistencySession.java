package com.dravodor.base.persistency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.PersistentObjectAccess;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The unit of work of one session: the business objects to be saved or deleted on the next
 * {@link #flush()}.
 * <p>
 * Transactions: the DAOs work on the connection of the Spring transaction open on the thread.
 * If a caller opened one (e.g. a service through the transaction manager), {@code flush} writes
 * into it and the caller commits or rolls back. Otherwise {@code flush} (or {@link #begin()})
 * opens a transaction itself; {@code flush} then commits it when all objects are written, and
 * rolls it back when one of them fails.
 */
public class PersistencySession {

    private static final Logger LOGGER = LoggerFactory.getLogger(PersistencySession.class);

    /** Save order: priority ascending, then sub-priority descending. */
    private static final Comparator<PersistentObject> SAVE_ORDER = Comparator
            .comparingInt(PersistentObject::getPriority)
            .thenComparing(Comparator.comparingInt(PersistentObject::getSubPriority).reversed());

    private final PlatformTransactionManager mTransactionManager;
    private TransactionStatus mOwnTransaction;

    /**
     * Keyed by identity, so two equal but distinct objects are both saved. The map gives the
     * duplicate check, and the list keeps the registration order.
     */
    private final Map<PersistentObject, Boolean> mSaves = new IdentityHashMap<>();
    private final List<PersistentObject> mSaveOrder = new ArrayList<>();
    private final List<PersistentObject> mDeletes = new ArrayList<>();
    private final List<PersistentObject> mFirstExecutes = new ArrayList<>();
    private final List<PersistentObject> mLastExecutes = new ArrayList<>();
    /** objects the domain keeps for this unit of work (one instance per stored object); emptied by {@link #clearAll()} */
    private final Map<Object, Object> mUnitOfWorkObjects = new java.util.HashMap<>();

    public PersistencySession(PlatformTransactionManager transactionManager) {
        mTransactionManager = transactionManager;
    }

    /** The object is saved on the next flush. */
    public void register(PersistentObject object) {
        // Registering again keeps the object's first place in the save order.
        if (mSaves.put(object, Boolean.TRUE) == null) {
            mSaveOrder.add(object);
        }
    }

    /** The object is deleted on the next flush and no longer saved. */
    public void registerForDelete(PersistentObject object) {
        // Dropped from the saves, so an object is never both saved and deleted in the same flush.
        removeSave(object);
        if (!containsIdentical(mDeletes, object)) {
            mDeletes.add(object);
        }
    }

    public void registerForFirstExecute(PersistentObject object) {
        if (!containsIdentical(mFirstExecutes, object)) {
            mFirstExecutes.add(object);
        }
    }

    public void registerForLastExecute(PersistentObject object) {
        if (!containsIdentical(mLastExecutes, object)) {
            mLastExecutes.add(object);
        }
    }

    /** Takes the object out of every list. */
    public void unregister(PersistentObject object) {
        removeSave(object);
        removeIdentical(mDeletes, object);
        removeIdentical(mFirstExecutes, object);
        removeIdentical(mLastExecutes, object);
    }

    public boolean isRegistered(PersistentObject object) {
        return mSaves.containsKey(object);
    }

    /**
     * Opens a transaction of this session unless one is open on the thread already. It ends with
     * the next {@link #flush()} (commit) or {@link #clearAll()} (rollback).
     */
    public void begin() {
        // Joins a transaction the caller already opened; only a transaction opened here is
        // committed or rolled back by this session.
        if (mOwnTransaction == null && !TransactionSynchronizationManager.isActualTransactionActive()) {
            mOwnTransaction = mTransactionManager.getTransaction(new DefaultTransactionDefinition());
        }
    }

    /**
     * Writes the unit of work: first-execute hooks, then check and save of every registered object
     * (by priority), last-execute hooks, then the deletes (highest priority first). Objects
     * registered meanwhile are handled in the same flush. Afterwards the lists are empty. If the
     * session opened the transaction it is committed, or rolled back on any failure.
     */
    public void flush() throws BusinessDomainException {
        // Runs first so that every save, hook and delete of this flush shares one transaction.
        begin();
        try {
            // Hooks and saves may register more objects, so rounds repeat until a round leaves
            // every list empty.
            while (!mFirstExecutes.isEmpty() || !mSaveOrder.isEmpty() || !mLastExecutes.isEmpty()
                    || !mDeletes.isEmpty()) {
                for (PersistentObject each : take(mFirstExecutes)) {
                    callFirstExecute(each);
                }
                while (!mSaveOrder.isEmpty()) {
                    // The saves are taken out before saving. Objects registered during a save land
                    // in the emptied list and get another inner round; clearing mSaves lets the
                    // same object be registered and saved again.
                    List<PersistentObject> saves = new ArrayList<>(mSaveOrder);
                    mSaveOrder.clear();
                    mSaves.clear();
                    // List.sort is stable, so objects of equal priority keep their registration
                    // order.
                    saves.sort(SAVE_ORDER);
                    for (PersistentObject each : saves) {
                        callSave(each);
                    }
                }
                for (PersistentObject each : take(mLastExecutes)) {
                    callLastExecute(each);
                }
                // Deletes wait until no saves or first-execute hooks are pending, so they run
                // after everything the round registered has been written.
                if (!mSaveOrder.isEmpty() || !mFirstExecutes.isEmpty()) {
                    continue;
                }
                List<PersistentObject> deletes = take(mDeletes);
                deletes.sort(Collections.reverseOrder(SAVE_ORDER));
                for (PersistentObject each : deletes) {
                    // New objects were never stored, so they are dropped without a delete.
                    if (!each.isNew()) {
                        callDelete(each);
                    }
                }
            }
            if (mOwnTransaction != null) {
                // Cleared before commit, so if commit throws, clearAll in the catch does not roll
                // back a status that is already finished.
                TransactionStatus status = mOwnTransaction;
                mOwnTransaction = null;
                mTransactionManager.commit(status);
            }
        } catch (RuntimeException | Error | BusinessDomainException e) {
            LOGGER.debug("flush failed", e);
            clearAll();
            throw e;
        }
    }

    /** the objects the domain keeps for this unit of work, by key (cleared when the unit of work ends) */
    public Map<Object, Object> getUnitOfWorkObjects() {
        // A successful flush does not empty this map; only clearAll does.
        return mUnitOfWorkObjects;
    }

    /**
     * Forgets every registered object; a transaction opened by this session is rolled back.
     */
    public void clearAll() {
        mUnitOfWorkObjects.clear();
        mSaves.clear();
        mSaveOrder.clear();
        mDeletes.clear();
        mFirstExecutes.clear();
        mLastExecutes.clear();
        if (mOwnTransaction != null) {
            TransactionStatus status = mOwnTransaction;
            // Cleared before rollback, so a second clearAll does not roll back again.
            mOwnTransaction = null;
            mTransactionManager.rollback(status);
        }
    }

    private void removeSave(PersistentObject object) {
        // The map is checked first, so the list is only scanned for an object that is registered.
        if (mSaves.remove(object) != null) {
            removeIdentical(mSaveOrder, object);
        }
    }

    /**
     * Copy and clear, so hooks can register into the original list while the copy is being
     * processed.
     */
    private static List<PersistentObject> take(List<PersistentObject> list) {
        List<PersistentObject> copy = new ArrayList<>(list);
        list.clear();
        return copy;
    }

    private static boolean containsIdentical(List<PersistentObject> list, PersistentObject object) {
        for (PersistentObject each : list) {
            // Matches by identity like mSaves; equal but distinct objects stay separate entries.
            if (each == object) {
                return true;
            }
        }
        return false;
    }

    private static void removeIdentical(List<PersistentObject> list, PersistentObject object) {
        list.removeIf(each -> each == object);
    }

    // The hooks are protected in PersistentObject; the session reaches them through this bridge.
    private static void callFirstExecute(PersistentObject object) throws BusinessDomainException {
        PersistentObjectAccess.firstExecute(object);
    }

    private static void callSave(PersistentObject object) throws BusinessDomainException {
        PersistentObjectAccess.save(object);
    }

    private static void callLastExecute(PersistentObject object) throws BusinessDomainException {
        PersistentObjectAccess.lastExecute(object);
    }

    private static void callDelete(PersistentObject object) throws BusinessDomainException {
        PersistentObjectAccess.delete(object);
    }
}
