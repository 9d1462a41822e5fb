/*
 * Declares access to EELOANTP_T rows. Each call that changes data names the acting user. getRows
 * returns an EeloantpContainer array selected by a Criterion, with an Order array.
 */
package com.dravodor.personnel.persistency.employee.eeloantp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EELOANTP_T (bean {@code eeloantpDao}), served by the generic DAO.
 */
public interface IEeloantpDao {

	EeloantpContainer getInitializedInstance();
	EeloantpContainer insert(String user, EeloantpContainer container);
	EeloantpContainer update(String user, EeloantpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeloantpContainer getRowByObjectID(String objectid);
	EeloantpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
