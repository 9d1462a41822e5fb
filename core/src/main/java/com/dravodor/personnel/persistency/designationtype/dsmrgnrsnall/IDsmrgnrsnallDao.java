/*
 * Declares a single read that takes an Order array and a Criterion and returns a
 * PersistencyDataSet rather than container objects.
 */
package com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsmrgnrsnallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
