package com.dravodor.serverbase.domain.sort;

import java.util.UUID;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A sort order of a report preset: its elements in order, each naming the attribute sorted by.
 * Stored in SORT_T with its elements in SORTELEMENT_T.
 */
public class Sort extends PersistentObject {

    private static final int PRIORITY = 10;

    private SortElement[] mSortElements = new SortElement[0];

    public Sort() {
        super(PRIORITY);
    }

    public Sort(boolean readOnly) {
        super(PRIORITY, readOnly);
    }

    /** The stored sort with the object id (its elements read); so the start can pass a sort by its id. */
    public static Sort valueOf(String objectid) {
        // Built read-only; the elements are read from SORTELEMENT_T.
        Sort sort = new Sort(true);
        sort.setObjectid(objectid);
        sort.reload();
        return sort;
    }

    @Override
    protected void load() {
        SortPersistencyManager.load(this);
    }

    @Override
    protected void saveImpl() {
        // The id is assigned on the first save only. Later saves keep it and overwrite the same
        // rows.
        if (getObjectid() == null || getObjectid().isEmpty()) {
            setObjectid(UUID.randomUUID().toString());
        }
        SortPersistencyManager.save(this);
    }

    @Override
    protected void deleteImpl() {
        SortPersistencyManager.delete(this);
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        return getObjectid();
    }

    public SortElement[] getSortElements() {
        // The internal array, not a copy. Changes show up in the next save.
        return mSortElements;
    }

    public void setSortElements(SortElement[] sortElements) {
        // Null becomes an empty array, so the elements are never null.
        mSortElements = sortElements == null ? new SortElement[0] : sortElements;
    }
}
