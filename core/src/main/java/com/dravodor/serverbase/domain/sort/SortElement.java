package com.dravodor.serverbase.domain.sort;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * One key of a {@link Sort}: the attribute (field name) sorted by. Stored with its sort.
 */
public class SortElement extends PersistentObject {

    private static final int PRIORITY = 11;

    private final Sort mSort;
    private String mAttribute;

    public SortElement(Sort sort) {
        super(PRIORITY);
        mSort = sort;
    }

    public SortElement(boolean readOnly, Sort sort) {
        super(PRIORITY, readOnly);
        mSort = sort;
    }

    /** Elements are read, written and deleted together with their sort. */
    @Override
    protected void load() {
        // Reloads the whole sort and replaces its element array. This instance is not updated
        // itself.
        SortPersistencyManager.load(mSort);
    }

    @Override
    protected void saveImpl() {
        // written by the sort's save (SortPersistencyManager.save)
    }

    @Override
    protected void deleteImpl() {
        // deleted by the sort's delete (SortPersistencyManager.delete)
    }

    public String getClassName() {
        return getClass().getName();
    }

    public String getDomainKey() {
        // The attribute is the domain key, so two elements of one sort may share a key.
        return mAttribute;
    }

    public Sort getSort() {
        return mSort;
    }

    public String getAttribute() {
        return mAttribute;
    }

    public void setAttribute(String attribute) {
        mAttribute = attribute;
    }
}
