package com.dravodor.base.persistency;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Iterator;
import java.util.List;

/**
 * The rows of one query, read one after the other.
 */
public class PersistencyDataSet {

    private List<? extends PersistencyContainer> mRows;
    private Iterator<? extends PersistencyContainer> mIterator;

    public PersistencyDataSet(List<? extends PersistencyContainer> rows) {
        mRows = rows;
        // The list is not copied; the iterator reads it as it stands.
        mIterator = rows.iterator();
    }

    public boolean hasNext() {
        return mIterator.hasNext();
    }

    /**
     * The next row, or null once the last row has been read.
     */
    public PersistencyContainer getNext() {
        return mIterator.hasNext() ? mIterator.next() : null;
    }

    /**
     * Drops the rows; the data set is empty afterwards.
     */
    public void dispose() {
        // After this, hasNext is false and getNext returns null.
        mRows = List.of();
        mIterator = mRows.iterator();
    }
}
