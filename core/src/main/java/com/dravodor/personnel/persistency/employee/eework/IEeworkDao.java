/*
 * Declares single-row insert, update, delete and lookup for EeworkContainer, and a
 * Criterion-filtered bulk delete returning an int, ordered read, long count and existence test.
 */
package com.dravodor.personnel.persistency.employee.eework;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEWORK_T (bean {@code eeworkDao}), served by the generic DAO.
 */
public interface IEeworkDao {

	EeworkContainer getInitializedInstance();
	EeworkContainer insert(String user, EeworkContainer container);
	EeworkContainer update(String user, EeworkContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeworkContainer getRowByObjectID(String objectid);
	EeworkContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
