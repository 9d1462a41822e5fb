/*
 * Declares access to EEDISABILITYALL_T rows. Like the other ALL-table DAOs, it can return query
 * results as a PersistencyDataSet instead of containers, but it has no Criterion-based delete,
 * count or exists.
 */
package com.dravodor.personnel.persistency.employee.eedisabilityall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEDISABILITYALL_T (bean {@code eedisabilityallDao}), served by the generic DAO.
 */
public interface IEedisabilityallDao {

	EedisabilityallContainer getInitializedInstance();

	EedisabilityallContainer insert(String user, EedisabilityallContainer container);

	EedisabilityallContainer update(String user, EedisabilityallContainer container);

	/**
	 * Single rows are removed by objectid together with their version.
	 */
	void delete(String user, String objectid, int version);

	EedisabilityallContainer getRowByObjectID(String objectid);

	EedisabilityallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
