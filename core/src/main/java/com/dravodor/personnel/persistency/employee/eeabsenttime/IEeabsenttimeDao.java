/*
 * Declares the EEABSENTTIME_T operations on EeabsenttimeContainer rows, including a criterion
 * delete returning an int, a long row count and an existence test.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttime;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEABSENTTIME_T (bean {@code eeabsenttimeDao}), served by the generic DAO.
 */
public interface IEeabsenttimeDao {

	EeabsenttimeContainer getInitializedInstance();
	EeabsenttimeContainer insert(String user, EeabsenttimeContainer container);
	EeabsenttimeContainer update(String user, EeabsenttimeContainer container);
	/**
	 * Takes the object id and its int version for a single-row delete.
	 */
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EeabsenttimeContainer getRowByObjectID(String objectid);
	EeabsenttimeContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Counts the rows for the Criterion as a long.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
