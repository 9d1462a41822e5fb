/*
 * Writes a prefix followed by a parenthesised sub-select; values bound in the sub-select's WHERE
 * go into the same params list as the outer query's.
 */
package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * {@code EXISTS (sub-select)}, {@code property IN (sub-select)} or {@code property NOT IN (...)}.
 */
public class SubqueryExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mPrefix;
    private final SubSelect mSubSelect;

    SubqueryExpression(String prefix, SubSelect subSelect) {
        mPrefix = prefix;
        mSubSelect = subSelect;
    }

    @Override
    public String toSql(List<Object> params) {
        return mPrefix + " (" + mSubSelect.toSql(params) + ")";
    }

    @Override
    public String toString() {
        // Values gathered here are discarded; only the text is returned.
        return toSql(new java.util.ArrayList<>());
    }
}
