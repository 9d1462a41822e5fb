package com.dravodor.personnel.domain.lstb.lstbaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Finds and removes wage tax certificate accounts (bean {@code lStBAccountPersistencyManager}).
 */
public interface ILStBAccountPersistencyManager {

	/**
	 * One filled object per row, and an empty array when nothing matches.
	 */
	LStBAccount[] query(Order[] sort, Criterion filters, boolean readOnly);

	/** Removes every account of the employee with its certificate, months and values. */
	void delete(String oidEmployee);
}
