/*
 * Declares the operations on EMPLOYMENTOFFICETP_T rows held as EmploymentofficetpContainer: insert
 * and update taking a user string, delete, lookup by object id, and ordered, filtered listing and
 * counting.
 */
package com.dravodor.personnel.persistency.global.employmentofficetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to EMPLOYMENTOFFICETP_T (bean {@code employmentofficetpDao}). */
public interface IEmploymentofficetpDao {

	EmploymentofficetpContainer getInitializedInstance();

	EmploymentofficetpContainer insert(String user, EmploymentofficetpContainer container);

	EmploymentofficetpContainer update(String user, EmploymentofficetpContainer container);

	void delete(String user, String objectid, int version);

	EmploymentofficetpContainer getRowByObjectID(String objectid);

	EmploymentofficetpContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * Takes the same Criterion type that getRows filters by, so a count and a listing can share
	 * one filter.
	 */
	long getRowCount(Criterion criterion);
}
