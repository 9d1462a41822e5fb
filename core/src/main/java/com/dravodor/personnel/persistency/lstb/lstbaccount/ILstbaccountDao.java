/*
 * Declares insert, update and delete under the acting user, lookup by object id, and ordered
 * filtered queries for LstbaccountContainer rows, with no count method.
 */
package com.dravodor.personnel.persistency.lstb.lstbaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTBACCOUNT_T (bean {@code lstbaccountDao}), served by the generic DAO.
 */
public interface ILstbaccountDao {

	LstbaccountContainer getInitializedInstance();

	LstbaccountContainer insert(String user, LstbaccountContainer container);

	LstbaccountContainer update(String user, LstbaccountContainer container);

	void delete(String user, String objectid, int version);

	LstbaccountContainer getRowByObjectID(String objectid);

	LstbaccountContainer[] getRows(Order[] order, Criterion criterion);
}
