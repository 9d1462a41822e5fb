/*
 * Declares access to EEMATERIALEXPALL_T rows. Query results can be taken as typed
 * EematerialexpallContainer arrays or as a PersistencyDataSet, both built from the same Order
 * array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEMATERIALEXPALL_T (bean {@code eematerialexpallDao}), served by the generic DAO.
 */
public interface IEematerialexpallDao {

	EematerialexpallContainer getInitializedInstance();

	EematerialexpallContainer insert(String user, EematerialexpallContainer container);

	EematerialexpallContainer update(String user, EematerialexpallContainer container);

	/**
	 * There is no Criterion-based delete here, so rows are removed one at a time by objectid and
	 * version.
	 */
	void delete(String user, String objectid, int version);

	EematerialexpallContainer getRowByObjectID(String objectid);

	EematerialexpallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
