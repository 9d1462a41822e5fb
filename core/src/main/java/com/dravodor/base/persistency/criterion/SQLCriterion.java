package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * A piece of SQL given by the caller; it is written exactly as given, in parentheses.
 */
public class SQLCriterion implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mSql;

    SQLCriterion(String sql) {
        mSql = sql;
    }

    @Override
    public String toSql(List<Object> params) {
        return "(" + mSql + ")";
    }

    @Override
    public String toString() {
        return mSql;
    }
}
