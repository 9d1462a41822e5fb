/*
 * Declares the full row operation set for MASTER_T: a fresh instance, insert and update under a
 * user string, delete by id and version or by criterion, lookup, ordered reads, counts and
 * existence checks.
 */
package com.dravodor.personnel.persistency.employee.master;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to MASTER_T (bean {@code masterDao}), served by the generic DAO.
 */
public interface IMasterDao {

	MasterContainer getInitializedInstance();
	MasterContainer insert(String user, MasterContainer container);
	MasterContainer update(String user, MasterContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	MasterContainer getRowByObjectID(String objectid);
	MasterContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
