/*
 * Declares single-row insert, update, delete and lookup for EepieceworktpContainer, and
 * Criterion-filtered bulk delete, ordered read, count and existence test.
 */
package com.dravodor.personnel.persistency.employee.eepieceworktp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPIECEWORKTP_T (bean {@code eepieceworktpDao}), served by the generic DAO.
 */
public interface IEepieceworktpDao {

	EepieceworktpContainer getInitializedInstance();
	EepieceworktpContainer insert(String user, EepieceworktpContainer container);
	EepieceworktpContainer update(String user, EepieceworktpContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EepieceworktpContainer getRowByObjectID(String objectid);
	EepieceworktpContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Returns a long, while the Criterion delete above returns an int.
	 */
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
