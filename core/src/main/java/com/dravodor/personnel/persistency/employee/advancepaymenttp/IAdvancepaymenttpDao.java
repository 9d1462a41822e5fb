/*
 * Declares data access for AdvancepaymenttpContainer rows, with the same methods as
 * IAdvancepaymentDao. Rows are created, stored and updated for a user, read by id or Criterion,
 * counted or tested with a Criterion, and deleted singly by id and version or in bulk.
 */
package com.dravodor.personnel.persistency.employee.advancepaymenttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ADVANCEPAYMENTTP_T (bean {@code advancepaymenttpDao}), served by the generic DAO.
 */
public interface IAdvancepaymenttpDao {

	AdvancepaymenttpContainer getInitializedInstance();
	AdvancepaymenttpContainer insert(String user, AdvancepaymenttpContainer container);
	AdvancepaymenttpContainer update(String user, AdvancepaymenttpContainer container);
	void delete(String user, String objectid, int version);
	/**
	 * Bulk removal by Criterion returns an int, unlike the single delete, which returns nothing.
	 */
	int delete(String user, Criterion criterion);
	AdvancepaymenttpContainer getRowByObjectID(String objectid);
	AdvancepaymenttpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
