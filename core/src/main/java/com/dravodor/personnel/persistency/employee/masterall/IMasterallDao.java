/*
 * Offers insert, update, delete by id and version, and lookup for MASTERALL_T, and reads many rows
 * either as typed MasterallContainer arrays or as a PersistencyDataSet, both driven by the same
 * Order array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.masterall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to MASTERALL_T (bean {@code masterallDao}), served by the generic DAO.
 */
public interface IMasterallDao {

	MasterallContainer getInitializedInstance();

	MasterallContainer insert(String user, MasterallContainer container);

	MasterallContainer update(String user, MasterallContainer container);

	void delete(String user, String objectid, int version);

	MasterallContainer getRowByObjectID(String objectid);

	MasterallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
