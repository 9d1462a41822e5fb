/*
 * Declares insert, update, delete by object id and version, and lookup for PARTCOSTUNITALL_T; many
 * rows can be read as PartcostunitallContainer arrays or as a PersistencyDataSet, both filtered by
 * a Criterion and sorted by an Order array.
 */
package com.dravodor.personnel.persistency.employee.partcostunitall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PARTCOSTUNITALL_T (bean {@code partcostunitallDao}), served by the generic DAO.
 */
public interface IPartcostunitallDao {

	PartcostunitallContainer getInitializedInstance();

	PartcostunitallContainer insert(String user, PartcostunitallContainer container);

	PartcostunitallContainer update(String user, PartcostunitallContainer container);

	void delete(String user, String objectid, int version);

	PartcostunitallContainer getRowByObjectID(String objectid);

	PartcostunitallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
