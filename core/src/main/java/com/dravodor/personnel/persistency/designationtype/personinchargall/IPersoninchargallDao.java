/*
 * Declares a single read from an Order array and a Criterion to a PersistencyDataSet, not to
 * container objects.
 */
package com.dravodor.personnel.persistency.designationtype.personinchargall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPersoninchargallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
