/*
 * Declares the operations on VALUEPOSITION_T rows: insert, update and delete by id and version,
 * each naming the acting user, lookup by object id, and reads filtered by Criterion and sorted by
 * Order as a data set or an array. It also offers a row count for a filter.
 */
package com.dravodor.personnel.persistency.employee.valueposition;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to VALUEPOSITION_T (bean {@code valuepositionDao}), served by the generic DAO.
 */
public interface IValuepositionDao {

	ValuepositionContainer getInitializedInstance();

	ValuepositionContainer insert(String user, ValuepositionContainer container);

	ValuepositionContainer update(String user, ValuepositionContainer container);

	void delete(String user, String objectid, int version);

	ValuepositionContainer getRowByObjectID(String objectid);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	ValuepositionContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
}
