/*
 * Joins criteria with OR; add is overridden so that chained calls keep the type Disjunction.
 */
package com.dravodor.base.persistency.criterion;

/**
 * At least one criterion must hold (OR).
 */
public class Disjunction extends Junction {

    private static final long serialVersionUID = 1L;

    public Disjunction(Criterion... criteria) {
        super("OR", criteria);
    }

    @Override
    public Disjunction add(Criterion criterion) {
        super.add(criterion);
        return this;
    }
}
