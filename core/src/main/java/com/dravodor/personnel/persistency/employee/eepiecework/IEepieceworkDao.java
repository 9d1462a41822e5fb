/*
 * Declares single-row insert, update, delete and lookup for EepieceworkContainer, plus operations
 * that share one Criterion filter: a bulk delete returning an int, an ordered getRows, a long
 * getRowCount and a boolean exists test.
 */
package com.dravodor.personnel.persistency.employee.eepiecework;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEPIECEWORK_T (bean {@code eepieceworkDao}), served by the generic DAO.
 */
public interface IEepieceworkDao {

	EepieceworkContainer getInitializedInstance();
	EepieceworkContainer insert(String user, EepieceworkContainer container);
	EepieceworkContainer update(String user, EepieceworkContainer container);
	void delete(String user, String objectid, int version);
	/**
	 * Deletes by a Criterion instead of one object id; unlike the single-row delete it returns an
	 * int.
	 */
	int delete(String user, Criterion criterion);
	EepieceworkContainer getRowByObjectID(String objectid);
	EepieceworkContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
