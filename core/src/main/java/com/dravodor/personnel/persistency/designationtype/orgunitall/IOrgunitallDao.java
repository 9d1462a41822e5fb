/*
 * Declares only getDataSet, which maps an Order array and a Criterion to a PersistencyDataSet
 * instead of typed containers.
 */
package com.dravodor.personnel.persistency.designationtype.orgunitall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IOrgunitallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
