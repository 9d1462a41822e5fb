package com.dravodor.serverbase.persistency;

import java.util.Iterator;
import java.util.List;

/**
 * The rows of a {@link SelectGenerator} join: each row is one container per view description,
 * in the order of the descriptions.
 */
public class SelectGeneratorDataSet {

    private List<Object[]> mRows;
    private Iterator<Object[]> mIterator;

    SelectGeneratorDataSet(List<Object[]> rows) {
        mRows = rows;
        // The iterator is taken once here, so getNext walks the rows in list order and cannot
        // restart.
        mIterator = rows.iterator();
    }

    public boolean hasNext() {
        return mIterator.hasNext();
    }

    /**
     * Past the last row this throws NoSuchElementException; ask hasNext first.
     */
    public Object[] getNext() {
        return mIterator.next();
    }

    /** Drops the rows. */
    public void dispose() {
        // After dispose, hasNext is false and getNext throws.
        mRows = List.of();
        mIterator = mRows.iterator();
    }
}
