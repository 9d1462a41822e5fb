/*
 * Declares single-row insert, update, delete and lookup for EevbluContainer, and a bulk delete,
 * ordered read, long count and boolean exists that share the Criterion filter type.
 */
package com.dravodor.personnel.persistency.employee.eevblu;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEVBLU_T (bean {@code eevbluDao}), served by the generic DAO.
 */
public interface IEevbluDao {

	EevbluContainer getInitializedInstance();
	EevbluContainer insert(String user, EevbluContainer container);
	EevbluContainer update(String user, EevbluContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EevbluContainer getRowByObjectID(String objectid);
	EevbluContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
