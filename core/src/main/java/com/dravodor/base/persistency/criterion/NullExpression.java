/*
 * Tests a column for NULL or NOT NULL; no value is bound, so params is never touched.
 */
package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * {@code property IS NULL} or {@code property IS NOT NULL}.
 */
public class NullExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final boolean mNot;

    NullExpression(String property, boolean not) {
        mProperty = property;
        mNot = not;
    }

    @Override
    public String toSql(List<Object> params) {
        // With mNot true, property "A" gives "A IS NOT NULL".
        return mProperty + (mNot ? " IS NOT NULL" : " IS NULL");
    }

    @Override
    public String toString() {
        // Passing null works only because toSql never reads params.
        return toSql(null);
    }
}
