/*
 * Read-only access to COMPALLOCFDT_T: the same Order and Criterion query returns either a
 * container array or a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.company.compallocfdt;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICompallocfdtDao {
	CompallocfdtContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
