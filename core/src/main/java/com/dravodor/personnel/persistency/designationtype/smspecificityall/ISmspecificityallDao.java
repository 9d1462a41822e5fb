/*
 * Declares only getDataSet, turning an Order array and a Criterion into a PersistencyDataSet
 * instead of container objects.
 */
package com.dravodor.personnel.persistency.designationtype.smspecificityall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ISmspecificityallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
