/*
 * Declares data access for AdvancepaymentContainer rows: create, insert, update, delete by id and
 * version or by Criterion, read by id or Criterion, count and test existence.
 */
package com.dravodor.personnel.persistency.employee.advancepayment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ADVANCEPAYMENT_T (bean {@code advancepaymentDao}), served by the generic DAO.
 */
public interface IAdvancepaymentDao {

	AdvancepaymentContainer getInitializedInstance();
	AdvancepaymentContainer insert(String user, AdvancepaymentContainer container);
	AdvancepaymentContainer update(String user, AdvancepaymentContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	AdvancepaymentContainer getRowByObjectID(String objectid);
	AdvancepaymentContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * getRowCount returns a long and exists a boolean for the same kind of Criterion, so a caller
	 * can check matches without asking getRows for an array.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
