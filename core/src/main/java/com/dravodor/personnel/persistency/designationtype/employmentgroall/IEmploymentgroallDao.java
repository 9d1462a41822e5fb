/*
 * Declares a single getDataSet read, taking an Order array plus a Criterion and returning a
 * PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.designationtype.employmentgroall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEmploymentgroallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
