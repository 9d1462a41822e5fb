/*
 * Declares insert, update, delete and the two reads for CfofsystemsiContainer rows, writes
 * carrying the user name first.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemsi;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMSI_T (bean {@code cfofsystemsiDao}), served by the generic DAO.
 */
public interface ICfofsystemsiDao {

	CfofsystemsiContainer getInitializedInstance();

	CfofsystemsiContainer insert(String user, CfofsystemsiContainer container);

	CfofsystemsiContainer update(String user, CfofsystemsiContainer container);

	/**
	 * Needs the object id plus the int version of the row to delete.
	 */
	void delete(String user, String objectid, int version);

	CfofsystemsiContainer getRowByObjectID(String objectid);

	CfofsystemsiContainer[] getRows(Order[] order, Criterion criterion);
}
