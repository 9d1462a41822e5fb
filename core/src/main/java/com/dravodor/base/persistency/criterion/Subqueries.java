/*
 * Builds criteria that test a sub-select; the property name and keyword form a prefix, e.g.
 * in("X", s) renders "X IN (select text)".
 */
package com.dravodor.base.persistency.criterion;

/**
 * Criteria over sub-selects.
 */
public final class Subqueries {

    private Subqueries() {
    }

    public static Criterion exists(SubSelect subSelect) {
        return new SubqueryExpression("EXISTS", subSelect);
    }

    public static Criterion in(String property, SubSelect subSelect) {
        return new SubqueryExpression(property + " IN", subSelect);
    }

    public static Criterion notIn(String property, SubSelect subSelect) {
        return new SubqueryExpression(property + " NOT IN", subSelect);
    }
}
