package com.dravodor.personnel.persistency.assignments.compzvktp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to COMPZVKTP_T (bean {@code compzvktpDao}). */
public interface ICompzvktpDao {

	/**
	 * Only an ordered, filtered read is declared. Rows cannot be inserted, updated or deleted
	 * through this interface.
	 */
	CompzvktpContainer[] getRows(Order[] order, Criterion criterion);
}
