package com.dravodor.framework.domain.transfer;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to TRANSFERCONFIG_T (bean {@code transferconfigDao}). */
public interface ITransferconfigDao {

	/**
	 * The rows in the given order; the settings reader passes a null criterion to get every row.
	 */
	TransferconfigContainer[] getRows(Order[] order, Criterion criterion);
}
