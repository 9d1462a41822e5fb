/*
 * Declares single-row insert, update, delete and lookup for EerelativeallContainer, plus one
 * filtered, ordered read returned either as a container array or as a PersistencyDataSet; it has
 * no count, exists or Criterion delete.
 */
package com.dravodor.personnel.persistency.employee.eerelativeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to the view EERELATIVERPC_V (bean {@code eerelativeallDao}), served by the generic DAO.
 */
public interface IEerelativeallDao {

	EerelativeallContainer getInitializedInstance();

	EerelativeallContainer insert(String user, EerelativeallContainer container);

	EerelativeallContainer update(String user, EerelativeallContainer container);

	void delete(String user, String objectid, int version);

	EerelativeallContainer getRowByObjectID(String objectid);

	EerelativeallContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
