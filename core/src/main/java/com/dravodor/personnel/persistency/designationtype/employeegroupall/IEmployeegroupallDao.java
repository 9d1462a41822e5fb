/*
 * Declares only getDataSet, which answers an Order array and a Criterion with a
 * PersistencyDataSet, not with container objects.
 */
package com.dravodor.personnel.persistency.designationtype.employeegroupall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEmployeegroupallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
