/*
 * Offers a single read that returns a PersistencyDataSet for an order and a criterion, not a
 * container array.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IValuetypesallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
