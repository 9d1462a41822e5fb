/*
 * Declares the operations on EMPLOYMENTOFFICE_T rows held as EmploymentofficeContainer:
 * user-stamped insert and update that return a container, delete, lookup by object id, and
 * ordered, filtered listing and counting.
 */
package com.dravodor.personnel.persistency.global.employmentoffice;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to EMPLOYMENTOFFICE_T (bean {@code employmentofficeDao}). */
public interface IEmploymentofficeDao {

	EmploymentofficeContainer getInitializedInstance();

	EmploymentofficeContainer insert(String user, EmploymentofficeContainer container);

	EmploymentofficeContainer update(String user, EmploymentofficeContainer container);

	/**
	 * The row is named by its object id plus an int version, so a caller needs both values from an
	 * earlier read.
	 */
	void delete(String user, String objectid, int version);

	EmploymentofficeContainer getRowByObjectID(String objectid);

	EmploymentofficeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
