/*
 * Declares single-row insert, update, delete and lookup for FixedpaymentContainer, and a bulk
 * delete, ordered getRows, long count and exists test that each take a Criterion.
 */
package com.dravodor.personnel.persistency.employee.fixedpayment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to FIXEDPAYMENT_T (bean {@code fixedpaymentDao}), served by the generic DAO.
 */
public interface IFixedpaymentDao {

	FixedpaymentContainer getInitializedInstance();
	FixedpaymentContainer insert(String user, FixedpaymentContainer container);
	FixedpaymentContainer update(String user, FixedpaymentContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	FixedpaymentContainer getRowByObjectID(String objectid);
	FixedpaymentContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
