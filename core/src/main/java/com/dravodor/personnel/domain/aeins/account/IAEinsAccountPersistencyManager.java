package com.dravodor.personnel.domain.aeins.account;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * AEinsAccount looks this up as bean "aEinsAccountPersistencyManager" on each use.
 */
public interface IAEinsAccountPersistencyManager {
	AEinsAccount[] query(Order[] sort, Criterion filter);

	void load(AEinsAccount account);

	void save(AEinsAccount account);

	void delete(AEinsAccount account);

	/** Destroys all A1 accounts of the employee (used to remove an employee). */
	void delete(String oidEmployee);
}
