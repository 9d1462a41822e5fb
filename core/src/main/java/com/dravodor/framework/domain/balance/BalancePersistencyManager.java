package com.dravodor.framework.domain.balance;

import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Writes balances: a balance without object id is inserted, any other one saved by the subclass;
 * {@link #getDomainFilter(Balance)} finds the row of a balance by its key.
 */
public abstract class BalancePersistencyManager {

	protected abstract Criterion getDomainFilter(Balance balance);

	protected abstract void insert(Balance balance);

	protected abstract void saveImpl(Balance balance);

	/** deleting balances is not done by default (their rows are kept as totals) */
	protected void delete(Balance balance) {
		// Throws unless a subclass overrides this.
		throw new UnsupportedOperationException("balances are not deleted: " + balance.getDomainID());
	}

	public void save(Balance balance) {
		// The object id decides the path. A balance keeps being inserted on each save until it has
		// an object id.
		if (balance.hasObjectid()) {
			saveImpl(balance);
		} else {
			insert(balance);
		}
	}
}
