/*
 * Negates one criterion; the inner SQL goes in parentheses so that NOT covers all of it, and the
 * inner criterion adds its own bound values to params.
 */
package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * {@code NOT (criterion)}.
 */
public class NotExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final Criterion mCriterion;

    NotExpression(Criterion criterion) {
        mCriterion = criterion;
    }

    @Override
    public String toSql(List<Object> params) {
        return "NOT (" + mCriterion.toSql(params) + ")";
    }

    @Override
    public String toString() {
        return "NOT (" + mCriterion + ")";
    }
}
