package com.dravodor.personnel.persistency.employee.eecfzvk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EECFZVK_T (bean {@code eecfzvkDao}), served by the generic DAO.
 */
public interface IEecfzvkDao {

	/**
	 * This is the only operation here, so rows of EECFZVK_T are read through this DAO and never
	 * written by it.
	 */
	EecfzvkContainer[] getRows(Order[] order, Criterion criterion);
}
