/*
 * Declares creating a fresh container, inserting and updating it with a user string, deleting a
 * row by object id and version, and reading rows by object id or by an Order array and Criterion.
 */
package com.dravodor.personnel.persistency.employee.percentofhealthfund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PERCENTOFHEALTHFUND_T (bean {@code percentofhealthfundDao}), served by the generic DAO.
 */
public interface IPercentofhealthfundDao {

	PercentofhealthfundContainer getInitializedInstance();

	PercentofhealthfundContainer insert(String user, PercentofhealthfundContainer container);

	PercentofhealthfundContainer update(String user, PercentofhealthfundContainer container);

	void delete(String user, String objectid, int version);

	PercentofhealthfundContainer getRowByObjectID(String objectid);

	PercentofhealthfundContainer[] getRows(Order[] order, Criterion criterion);
}
