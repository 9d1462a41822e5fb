/*
 * Declares the operations on CfofsidistanceContainer rows: get an initialized container, insert
 * and update under a user name, delete, and read by object id or by criterion.
 */
package com.dravodor.personnel.persistency.employee.cfofsidistance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFSIDISTANCE_T (bean {@code cfofsidistanceDao}), served by the generic DAO.
 */
public interface ICfofsidistanceDao {

	CfofsidistanceContainer getInitializedInstance();

	CfofsidistanceContainer insert(String user, CfofsidistanceContainer container);

	CfofsidistanceContainer update(String user, CfofsidistanceContainer container);

	/**
	 * Deletion takes the object id together with an int version, so a caller needs both values
	 * from a row it has read.
	 */
	void delete(String user, String objectid, int version);

	CfofsidistanceContainer getRowByObjectID(String objectid);

	CfofsidistanceContainer[] getRows(Order[] order, Criterion criterion);
}
