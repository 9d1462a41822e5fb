/*
 * Declares single-row insert, update, delete and lookup for FixedpaymenttpContainer, and
 * Criterion-based bulk delete returning an int, ordered read, long getRowCount and boolean exists.
 */
package com.dravodor.personnel.persistency.employee.fixedpaymenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to FIXEDPAYMENTTP_T (bean {@code fixedpaymenttpDao}), served by the generic DAO.
 */
public interface IFixedpaymenttpDao {

	FixedpaymenttpContainer getInitializedInstance();
	FixedpaymenttpContainer insert(String user, FixedpaymenttpContainer container);
	FixedpaymenttpContainer update(String user, FixedpaymenttpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	FixedpaymenttpContainer getRowByObjectID(String objectid);
	FixedpaymenttpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
