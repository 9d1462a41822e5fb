/*
 * Declares a single read returning a PersistencyDataSet for a given Order array and Criterion, not
 * container objects.
 */
package com.dravodor.personnel.persistency.designationtype.materialexpenall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IMaterialexpenallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
