/*
 * Declares access to EELOAN_T rows. A container is obtained from getInitializedInstance, and the
 * writes, deletes and queries mirror the other single-table DAOs. Criterion-based delete, count
 * and exists are available besides fetching rows.
 */
package com.dravodor.personnel.persistency.employee.eeloan;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EELOAN_T (bean {@code eeloanDao}), served by the generic DAO.
 */
public interface IEeloanDao {

	EeloanContainer getInitializedInstance();
	EeloanContainer insert(String user, EeloanContainer container);
	EeloanContainer update(String user, EeloanContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeloanContainer getRowByObjectID(String objectid);
	EeloanContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
