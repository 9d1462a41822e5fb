package com.dravodor.base.persistency.criterion;

import java.util.Arrays;
import java.util.List;

/**
 * A piece of SQL given by the caller; it is written exactly as given, in parentheses. Its values,
 * if any, are bound to its {@code ?} marks in the order given.
 */
public class SQLCriterion implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mSql;
    private final Object[] mValues;

    SQLCriterion(String sql, Object... values) {
        mSql = sql;
        mValues = values;
    }

    @Override
    public String toSql(List<Object> params) {
        // Values are bound in the order given and must match the ? marks of the text one to one.
        params.addAll(Arrays.asList(mValues));
        // The parentheses keep an OR in the caller's text from binding across the surrounding
        // operators.
        return "(" + mSql + ")";
    }

    @Override
    public String toString() {
        return mValues.length == 0 ? mSql : mSql + " " + Arrays.toString(mValues);
    }
}
