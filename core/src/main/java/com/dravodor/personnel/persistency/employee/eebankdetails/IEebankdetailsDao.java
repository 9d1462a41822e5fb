/*
 * Declares the EEBANKDETAILS_T operations on EebankdetailsContainer rows: instance, insert,
 * update, two deletes, reads, count and existence test.
 */
package com.dravodor.personnel.persistency.employee.eebankdetails;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEBANKDETAILS_T (bean {@code eebankdetailsDao}), served by the generic DAO.
 */
public interface IEebankdetailsDao {

	EebankdetailsContainer getInitializedInstance();
	EebankdetailsContainer insert(String user, EebankdetailsContainer container);
	EebankdetailsContainer update(String user, EebankdetailsContainer container);
	/**
	 * Needs both the object id and its int version.
	 */
	void delete(String user, String objectid, int version);
	/**
	 * Deletes by Criterion, with no version, and returns an int.
	 */
	int delete(String user, Criterion criterion);
	EebankdetailsContainer getRowByObjectID(String objectid);
	EebankdetailsContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	/**
	 * Returns a boolean for the Criterion; getRowCount gives the long count instead.
	 */
	boolean exists(Criterion criterion);
}
