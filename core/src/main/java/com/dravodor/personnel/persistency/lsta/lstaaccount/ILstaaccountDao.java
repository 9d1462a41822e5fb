/*
 * Declares insert, update and delete with the acting user, lookup by object id, and ordered
 * filtered reads for LstaaccountContainer rows; there is no count method.
 */
package com.dravodor.personnel.persistency.lsta.lstaaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTAACCOUNT_T (bean {@code lstaaccountDao}), served by the generic DAO.
 */
public interface ILstaaccountDao {

	LstaaccountContainer getInitializedInstance();

	LstaaccountContainer insert(String user, LstaaccountContainer container);

	LstaaccountContainer update(String user, LstaaccountContainer container);

	void delete(String user, String objectid, int version);

	LstaaccountContainer getRowByObjectID(String objectid);

	LstaaccountContainer[] getRows(Order[] order, Criterion criterion);
}
