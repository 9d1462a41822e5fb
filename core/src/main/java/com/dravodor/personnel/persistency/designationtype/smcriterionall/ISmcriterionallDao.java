/*
 * Declares one query method that turns an Order array and a Criterion into a PersistencyDataSet,
 * not typed rows.
 */
package com.dravodor.personnel.persistency.designationtype.smcriterionall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ISmcriterionallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
