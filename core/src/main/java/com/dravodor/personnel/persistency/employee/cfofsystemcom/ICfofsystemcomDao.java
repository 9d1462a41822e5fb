/*
 * Declares the create, write and read operations on CfofsystemcomContainer rows; update and insert
 * return a container.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemcom;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMCOM_T (bean {@code cfofsystemcomDao}), served by the generic DAO.
 */
public interface ICfofsystemcomDao {

	CfofsystemcomContainer getInitializedInstance();

	CfofsystemcomContainer insert(String user, CfofsystemcomContainer container);

	CfofsystemcomContainer update(String user, CfofsystemcomContainer container);

	/**
	 * Needs both the object id and the int version of the row; the user name comes first, as in
	 * insert and update.
	 */
	void delete(String user, String objectid, int version);

	CfofsystemcomContainer getRowByObjectID(String objectid);

	CfofsystemcomContainer[] getRows(Order[] order, Criterion criterion);
}
