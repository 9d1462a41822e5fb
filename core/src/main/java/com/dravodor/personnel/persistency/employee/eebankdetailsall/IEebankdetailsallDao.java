/*
 * Declares the write and read operations on EEBANKDETAILSALL_T rows. Writes name the acting user,
 * and single-row delete also takes the row's version. Queries combine an Order array with a
 * Criterion and return either typed containers or a PersistencyDataSet.
 */
package com.dravodor.personnel.persistency.employee.eebankdetailsall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEBANKDETAILSALL_T (bean {@code eebankdetailsallDao}), served by the generic DAO.
 */
public interface IEebankdetailsallDao {

	EebankdetailsallContainer getInitializedInstance();

	EebankdetailsallContainer insert(String user, EebankdetailsallContainer container);

	EebankdetailsallContainer update(String user, EebankdetailsallContainer container);

	void delete(String user, String objectid, int version);

	EebankdetailsallContainer getRowByObjectID(String objectid);

	EebankdetailsallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
