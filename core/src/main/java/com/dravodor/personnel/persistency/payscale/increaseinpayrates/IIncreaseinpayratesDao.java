package com.dravodor.personnel.persistency.payscale.increaseinpayrates;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to INCREASEINPAYRATES_T (bean {@code increaseinpayratesDao}). */
public interface IIncreaseinpayratesDao {

	/**
	 * This is the only method, so rows are never written through this interface.
	 */
	IncreaseinpayratesContainer[] getRows(Order[] order, Criterion criterion);
}
