package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * property operator value, e.g. {@code OIDEMPLOYEE = ?}.
 */
public class SimpleExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final String mOperator;
    private final Object mValue;

    SimpleExpression(String property, String operator, Object value) {
        mProperty = property;
        mOperator = operator;
        mValue = value;
    }

    @Override
    public String toSql(List<Object> params) {
        // A null value cannot be compared with "=", so eq/ne with null become IS [NOT] NULL.
        if (mValue == null && "=".equals(mOperator)) {
            return mProperty + " IS NULL";
        }
        if (mValue == null && "<>".equals(mOperator)) {
            return mProperty + " IS NOT NULL";
        }
        params.add(mValue);
        return mProperty + " " + mOperator + " ?";
    }

    @Override
    public String toString() {
        return mProperty + " " + mOperator + " " + mValue;
    }
}
