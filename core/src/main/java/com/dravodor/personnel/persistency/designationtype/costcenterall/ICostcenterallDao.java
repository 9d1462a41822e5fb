/*
 * Offers only a read: a PersistencyDataSet filtered by a criterion and sorted by an order array.
 */
package com.dravodor.personnel.persistency.designationtype.costcenterall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostcenterallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
