/*
 * Declares data access for CfofentryContainer rows. getInitializedInstance supplies a container,
 * insert and update store it for a user, getRowByObjectID and getRows read rows, and delete
 * removes one row by id and version.
 */
package com.dravodor.personnel.persistency.employee.cfofentry;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFENTRY_T (bean {@code cfofentryDao}), served by the generic DAO.
 */
public interface ICfofentryDao {

	CfofentryContainer getInitializedInstance();

	CfofentryContainer insert(String user, CfofentryContainer container);

	CfofentryContainer update(String user, CfofentryContainer container);

	void delete(String user, String objectid, int version);

	CfofentryContainer getRowByObjectID(String objectid);

	CfofentryContainer[] getRows(Order[] order, Criterion criterion);
}
