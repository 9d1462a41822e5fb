/*
 * Declares the operations on statistical value rows: a new container, single-row writes, lookup by
 * id, and an ordered filtered list, with no count.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statisticalvalue;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to STATISTICALVALUE_T. */
public interface IStatisticalvalueDao {

	StatisticalvalueContainer getInitializedInstance();

	StatisticalvalueContainer insert(String user, StatisticalvalueContainer container);

	StatisticalvalueContainer update(String user, StatisticalvalueContainer container);

	void delete(String user, String objectid, int version);

	StatisticalvalueContainer getRowByObjectID(String objectid);

	/**
	 * getRows takes an Order array and a Criterion, returning a container array.
	 */
	StatisticalvalueContainer[] getRows(Order[] order, Criterion criterion);
}
