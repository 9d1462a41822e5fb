/*
 * Joins two criteria with AND or OR, each side in parentheses so that nesting keeps its meaning
 * whatever the sides contain.
 */
package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * {@code (lhs) AND (rhs)} or {@code (lhs) OR (rhs)}.
 */
public class LogicalExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final Criterion mLhs;
    private final Criterion mRhs;
    private final String mOperator;

    LogicalExpression(Criterion lhs, Criterion rhs, String operator) {
        mLhs = lhs;
        mRhs = rhs;
        mOperator = operator;
    }

    @Override
    public String toSql(List<Object> params) {
        // The left side renders first, so its bound values enter params before the right side's,
        // in the order of the ? marks.
        return "(" + mLhs.toSql(params) + ") " + mOperator + " (" + mRhs.toSql(params) + ")";
    }

    @Override
    public String toString() {
        return "(" + mLhs + ") " + mOperator + " (" + mRhs + ")";
    }
}
