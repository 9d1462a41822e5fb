package com.dravodor.personnel.domain.lsta.lstaaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Finds wage tax return accounts (bean {@code lStAAccountPersistencyManager}).
 */
public interface ILStAAccountPersistencyManager {

	/**
	 * Rows matching filters in sort order; each object built with readOnly.
	 */
	LStAAccount[] query(Order[] sort, Criterion filters, boolean readOnly);
}
