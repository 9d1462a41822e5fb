/*
 * Declares single-row insert, update, delete and lookup for EewagefactorContainer, and a
 * Criterion-filtered bulk delete returning an int, ordered read, long count and existence test.
 */
package com.dravodor.personnel.persistency.employee.eewagefactor;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEWAGEFACTOR_T (bean {@code eewagefactorDao}), served by the generic DAO.
 */
public interface IEewagefactorDao {

	EewagefactorContainer getInitializedInstance();
	EewagefactorContainer insert(String user, EewagefactorContainer container);
	EewagefactorContainer update(String user, EewagefactorContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EewagefactorContainer getRowByObjectID(String objectid);
	EewagefactorContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
