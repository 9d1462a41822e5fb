/*
 * Declares the operations on statistical value period rows in the same shape as
 * IStatisticalvalueDao, each passing StatisticalvaluetpContainer objects.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statisticalvaluetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to STATISTICALVALUETP_T. */
public interface IStatisticalvaluetpDao {

	StatisticalvaluetpContainer getInitializedInstance();

	StatisticalvaluetpContainer insert(String user, StatisticalvaluetpContainer container);

	StatisticalvaluetpContainer update(String user, StatisticalvaluetpContainer container);

	/**
	 * Delete needs both the object id and the version.
	 */
	void delete(String user, String objectid, int version);

	StatisticalvaluetpContainer getRowByObjectID(String objectid);

	StatisticalvaluetpContainer[] getRows(Order[] order, Criterion criterion);
}
