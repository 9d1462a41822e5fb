/*
 * Declares row access to EEBANKDETAILSTP_T. Unlike the ALL-table DAOs, it adds delete, count and
 * existence checks by Criterion and has no PersistencyDataSet query.
 */
package com.dravodor.personnel.persistency.employee.eebankdetailstp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEBANKDETAILSTP_T (bean {@code eebankdetailstpDao}), served by the generic DAO.
 */
public interface IEebankdetailstpDao {

	EebankdetailstpContainer getInitializedInstance();
	EebankdetailstpContainer insert(String user, EebankdetailstpContainer container);
	EebankdetailstpContainer update(String user, EebankdetailstpContainer container);
	void delete(String user, String objectid, int version);
	/**
	 * This delete selects rows by Criterion and returns an int, while the other overload names one
	 * row by objectid and version.
	 */
	int delete(String user, Criterion criterion);
	EebankdetailstpContainer getRowByObjectID(String objectid);
	EebankdetailstpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
