/*
 * Declares single-row insert, update, delete and lookup for EezvkContainer, and a bulk delete,
 * ordered read, long count and exists test that share the Criterion filter type.
 */
package com.dravodor.personnel.persistency.employee.eezvk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEZVK_T (bean {@code eezvkDao}), served by the generic DAO.
 */
public interface IEezvkDao {

	EezvkContainer getInitializedInstance();
	EezvkContainer insert(String user, EezvkContainer container);
	EezvkContainer update(String user, EezvkContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EezvkContainer getRowByObjectID(String objectid);
	EezvkContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
