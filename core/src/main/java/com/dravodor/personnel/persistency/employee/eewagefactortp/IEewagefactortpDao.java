/*
 * Declares single-row insert, update, delete and lookup for EewagefactortpContainer, and a bulk
 * delete, ordered getRows, long getRowCount and boolean exists that each take a Criterion.
 */
package com.dravodor.personnel.persistency.employee.eewagefactortp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEWAGEFACTORTP_T (bean {@code eewagefactortpDao}), served by the generic DAO.
 */
public interface IEewagefactortpDao {

	EewagefactortpContainer getInitializedInstance();
	EewagefactortpContainer insert(String user, EewagefactortpContainer container);
	EewagefactortpContainer update(String user, EewagefactortpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EewagefactortpContainer getRowByObjectID(String objectid);
	EewagefactortpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
