package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * {@code property LIKE ?}; the pattern is built from the value and the match mode. Ignoring case
 * compares both sides in upper case.
 */
public class LikeExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final String mPattern;
    private final boolean mIgnoreCase;

    LikeExpression(String property, String pattern, boolean ignoreCase) {
        mProperty = property;
        mPattern = pattern;
        mIgnoreCase = ignoreCase;
    }

    @Override
    public String toSql(List<Object> params) {
        if (mIgnoreCase) {
            // The pattern is upper-cased here and the column with UPPER in SQL; both sides must be
            // upper-cased for case to be ignored.
            params.add(mPattern.toUpperCase());
            return "UPPER(" + mProperty + ") LIKE ?";
        }
        params.add(mPattern);
        return mProperty + " LIKE ?";
    }

    @Override
    public String toString() {
        return mProperty + " LIKE " + mPattern;
    }
}
