/*
 * Compares one column with another; both names and the operator are written straight into the SQL,
 * so no value is bound and params stays unchanged.
 */
package com.dravodor.base.persistency.criterion;

import java.util.List;

/**
 * Compares two columns, e.g. {@code NLENTRY_T.OIDTRANSACTION = NLTRANSACTION_T.OBJECTID}.
 */
public class PropertyExpression implements Criterion {

    private static final long serialVersionUID = 1L;

    private final String mProperty;
    private final String mOperator;
    private final String mOtherProperty;

    PropertyExpression(String property, String operator, String otherProperty) {
        mProperty = property;
        mOperator = operator;
        mOtherProperty = otherProperty;
    }

    @Override
    public String toSql(List<Object> params) {
        return mProperty + " " + mOperator + " " + mOtherProperty;
    }

    @Override
    public String toString() {
        // A throwaway list is passed because nothing is added to it.
        return toSql(new java.util.ArrayList<>());
    }
}
