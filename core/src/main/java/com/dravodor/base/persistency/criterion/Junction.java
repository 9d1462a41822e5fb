package com.dravodor.base.persistency.criterion;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of criteria joined by one operator (AND for {@link Conjunction}, OR for
 * {@link Disjunction}). Null elements are skipped. An empty conjunction is always true, an empty
 * disjunction always false.
 */
public abstract class Junction implements Criterion {

    private static final long serialVersionUID = 1L;

    private final List<Criterion> mCriteria = new ArrayList<>();
    private final String mOperator;

    protected Junction(String operator, Criterion... criteria) {
        mOperator = operator;
        if (criteria != null) {
            for (Criterion each : criteria) {
                // Goes through add so that null elements are skipped here too.
                add(each);
            }
        }
    }

    public Junction add(Criterion criterion) {
        if (criterion != null) {
            mCriteria.add(criterion);
        }
        return this;
    }

    /** True while no criterion was added. */
    public boolean isEmpty() {
        return mCriteria.isEmpty();
    }

    @Override
    public String toSql(List<Object> params) {
        if (mCriteria.isEmpty()) {
            // Result for no parts: AND over nothing is true, OR over nothing is false.
            return "AND".equals(mOperator) ? "1=1" : "1=0";
        }
        StringBuilder sql = new StringBuilder();
        for (Criterion each : mCriteria) {
            if (sql.length() > 0) {
                sql.append(' ').append(mOperator).append(' ');
            }
            // Each part is parenthesised so an inner OR cannot bind across an outer AND.
            // Parameters are appended in clause order.
            sql.append('(').append(each.toSql(params)).append(')');
        }
        return sql.toString();
    }

    @Override
    public String toString() {
        return mOperator + mCriteria;
    }
}
