package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * property operator value, e.g. {@code OIDEMPLOYEE = ?}. Ignoring case compares both sides in
 * upper case.
 */
public class SimpleExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final String mOperator;
    private final Object mValue;
    private final boolean mIgnoreCase;

    SimpleExpression(String property, String operator, Object value) {
        this(property, operator, value, false);
    }

    SimpleExpression(String property, String operator, Object value, boolean ignoreCase) {
        mProperty = property;
        mOperator = operator;
        mValue = value;
        mIgnoreCase = ignoreCase;
    }

    @Override
    public String toSql(List<Object> params) {
        // A null value cannot be compared with "=", so eq/ne with null become IS [NOT] NULL.
        if (mValue == null && "=".equals(mOperator)) {
            return mProperty + " IS NULL";
        }
        // The other operators bind a null as it is; in SQL, such a comparison is never true.
        if (mValue == null && "<>".equals(mOperator)) {
            return mProperty + " IS NOT NULL";
        }
        // Only the ? mark is wrapped in UPPER in the SQL; the value is bound unchanged.
        if (mIgnoreCase) {
            params.add(mValue);
            return "UPPER(" + mProperty + ") " + mOperator + " UPPER(?)";
        }
        params.add(mValue);
        return mProperty + " " + mOperator + " ?";
    }

    @Override
    public String toString() {
        // Shows the value itself where toSql writes a ? mark.
        return mProperty + " " + mOperator + " " + mValue;
    }
}
