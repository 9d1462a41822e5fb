/*
 * Declares single-row insert, update, delete and lookup for EerelativeContainer, and a bulk
 * delete, ordered getRows, long count and exists that all take the same Criterion filter type.
 */
package com.dravodor.personnel.persistency.employee.eerelative;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EERELATIVE_T (bean {@code eerelativeDao}), served by the generic DAO.
 */
public interface IEerelativeDao {

	EerelativeContainer getInitializedInstance();
	EerelativeContainer insert(String user, EerelativeContainer container);
	EerelativeContainer update(String user, EerelativeContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	EerelativeContainer getRowByObjectID(String objectid);
	EerelativeContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
