/*
 * Declares single-row insert, update, delete and lookup for EerelativetpContainer, and
 * Criterion-based bulk delete (returning an int), ordered read, long count and existence test.
 */
package com.dravodor.personnel.persistency.employee.eerelativetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EERELATIVETP_T (bean {@code eerelativetpDao}), served by the generic DAO.
 */
public interface IEerelativetpDao {

	EerelativetpContainer getInitializedInstance();
	EerelativetpContainer insert(String user, EerelativetpContainer container);
	EerelativetpContainer update(String user, EerelativetpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EerelativetpContainer getRowByObjectID(String objectid);
	EerelativetpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
