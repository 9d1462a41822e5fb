/*
 * Declares access to EEMATERIALEXPENSESTP_T rows with the shared TP-table operation set. It offers
 * typed writes and single-row delete by objectid and version. It also has a Criterion-based delete
 * returning an int, a count returning a long and exists returning a boolean.
 */
package com.dravodor.personnel.persistency.employee.eematerialexpensestp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEMATERIALEXPENSESTP_T (bean {@code eematerialexpensestpDao}), served by the generic DAO.
 */
public interface IEematerialexpensestpDao {

	EematerialexpensestpContainer getInitializedInstance();
	EematerialexpensestpContainer insert(String user, EematerialexpensestpContainer container);
	EematerialexpensestpContainer update(String user, EematerialexpensestpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EematerialexpensestpContainer getRowByObjectID(String objectid);
	EematerialexpensestpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
