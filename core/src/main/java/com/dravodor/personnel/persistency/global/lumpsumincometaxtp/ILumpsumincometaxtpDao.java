package com.dravodor.personnel.persistency.global.lumpsumincometaxtp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to LUMPSUMINCOMETAXTP_T (bean {@code lumpsumincometaxtpDao}). */
public interface ILumpsumincometaxtpDao {

	/**
	 * The only method here is a read; filtering and sorting go through the criterion and the
	 * order.
	 */
	LumpsumincometaxtpContainer[] getRows(Order[] order, Criterion criterion);
}
