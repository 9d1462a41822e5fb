/*
 * Writes a column IN list with one placeholder per value and adds the values to params in the same
 * order. For example, values [3, 7] give "col IN (?, ?)" and add 3, then 7.
 */
package com.dravodor.base.persistency.criterion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@code property IN (?, ?, ...)}. An empty value list selects no row.
 */
public class InExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final List<Object> mValues;

    InExpression(String property, Collection<?> values) {
        mProperty = property;
        mValues = new ArrayList<>(values);
    }

    @Override
    public String toSql(List<Object> params) {
        if (mValues.isEmpty()) {
            // IN () is not valid SQL, so an empty list writes an always-false condition and adds
            // no parameter.
            return "1=0";
        }
        StringBuilder sql = new StringBuilder(mProperty).append(" IN (");
        for (int i = 0; i < mValues.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
            params.add(mValues.get(i));
        }
        return sql.append(')').toString();
    }

    @Override
    public String toString() {
        return mProperty + " IN " + mValues;
    }
}
