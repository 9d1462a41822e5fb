/*
 * Declares insert, update, delete and the two read paths for CfofsystemaiContainer rows, each
 * write taking the acting user as its first argument.
 */
package com.dravodor.personnel.persistency.employee.cfofsystemai;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSYSTEMAI_T (bean {@code cfofsystemaiDao}), served by the generic DAO.
 */
public interface ICfofsystemaiDao {

	CfofsystemaiContainer getInitializedInstance();

	CfofsystemaiContainer insert(String user, CfofsystemaiContainer container);

	CfofsystemaiContainer update(String user, CfofsystemaiContainer container);

	void delete(String user, String objectid, int version);

	CfofsystemaiContainer getRowByObjectID(String objectid);

	/**
	 * Takes the sort order as an array of Order and the filter as one Criterion, and returns the
	 * matching containers as an array.
	 */
	CfofsystemaiContainer[] getRows(Order[] order, Criterion criterion);
}
