/*
 * Read-only access to COMPALLOCALL_T: rows come back as a PersistencyDataSet, not as container
 * arrays.
 */
package com.dravodor.personnel.persistency.company.compallocall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICompallocallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
