/*
 * Declares access to EEHOLIDAYYEARTP_T rows with the same operations as the other TP-table DAOs
 * here. Writes and deletes take the acting user as their first String argument; reads take no
 * user.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyeartp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEHOLIDAYYEARTP_T (bean {@code eeholidayyeartpDao}), served by the generic DAO.
 */
public interface IEeholidayyeartpDao {

	EeholidayyeartpContainer getInitializedInstance();
	EeholidayyeartpContainer insert(String user, EeholidayyeartpContainer container);
	EeholidayyeartpContainer update(String user, EeholidayyeartpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeholidayyeartpContainer getRowByObjectID(String objectid);
	EeholidayyeartpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
