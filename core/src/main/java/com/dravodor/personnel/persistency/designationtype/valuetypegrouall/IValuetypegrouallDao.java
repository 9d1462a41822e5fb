/*
 * Declares a single read returning a PersistencyDataSet for an Order array and a Criterion, not
 * typed containers.
 */
package com.dravodor.personnel.persistency.designationtype.valuetypegrouall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IValuetypegrouallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
