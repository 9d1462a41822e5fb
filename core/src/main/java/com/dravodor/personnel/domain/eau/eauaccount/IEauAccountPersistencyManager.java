/*
 * Declares the persistence operations for eAU accounts: sorted and filtered queries in two
 * variants, load, save, two kinds of delete, and an existence check by criterion.
 */
package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEauAccountPersistencyManager {
	EauAccount[] query(Order[] sort, Criterion filters, boolean readOnly);

	EauAccount[] queryAll(Order[] sort, Criterion filters, boolean readOnly);

	void load(EauAccount eauAccount);

	void save(EauAccount eauAccount);

	void delete(EauAccount eauAccount);

	/**
	 * Deletes by the object id of an employee instead of by one account object.
	 */
	void delete(String oidEmployee);

	boolean exists(Criterion criterion);
}
