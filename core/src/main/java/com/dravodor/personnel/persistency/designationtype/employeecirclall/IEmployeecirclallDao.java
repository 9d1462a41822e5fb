/*
 * Declares one read: an Order array and a Criterion go in, and a PersistencyDataSet comes back
 * instead of typed containers.
 */
package com.dravodor.personnel.persistency.designationtype.employeecirclall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEmployeecirclallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
