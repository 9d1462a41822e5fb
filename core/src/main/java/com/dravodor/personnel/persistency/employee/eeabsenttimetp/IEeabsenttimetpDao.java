/*
 * Declares the EEABSENTTIMETP_T operations on EeabsenttimetpContainer rows, including a criterion
 * delete, a row count and an existence test.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEABSENTTIMETP_T (bean {@code eeabsenttimetpDao}), served by the generic DAO.
 */
public interface IEeabsenttimetpDao {

	EeabsenttimetpContainer getInitializedInstance();
	EeabsenttimetpContainer insert(String user, EeabsenttimetpContainer container);
	EeabsenttimetpContainer update(String user, EeabsenttimetpContainer container);
	/**
	 * Needs the object id and its int version.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeabsenttimetpContainer getRowByObjectID(String objectid);
	EeabsenttimetpContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	/**
	 * Returns a boolean for the Criterion, while getRowCount returns a long count.
	 */
	boolean exists(Criterion criterion);
}
