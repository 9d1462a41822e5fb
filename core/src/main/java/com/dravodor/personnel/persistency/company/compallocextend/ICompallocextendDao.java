/*
 * Read-only access to COMPALLOCEXTEND_T, declared only as a query that returns a
 * PersistencyDataSet for an Order array and a Criterion.
 */
package com.dravodor.personnel.persistency.company.compallocextend;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICompallocextendDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
