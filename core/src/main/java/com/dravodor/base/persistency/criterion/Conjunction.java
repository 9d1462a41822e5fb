/*
 * Joins criteria with AND; add is overridden so that chained calls keep the type Conjunction.
 */
package com.dravodor.base.persistency.criterion;

/**
 * All criteria must hold (AND).
 */
public class Conjunction extends Junction {

    private static final long serialVersionUID = 1L;

    public Conjunction(Criterion... criteria) {
        super("AND", criteria);
    }

    @Override
    public Conjunction add(Criterion criterion) {
        super.add(criterion);
        return this;
    }
}
