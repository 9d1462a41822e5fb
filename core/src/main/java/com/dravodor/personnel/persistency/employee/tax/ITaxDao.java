/*
 * Declares the TAX_T operations: single-row insert, update and delete, each naming the acting
 * user, and reads by Criterion and Order. It also has a bulk delete returning an int, a row count
 * and an existence check.
 */
package com.dravodor.personnel.persistency.employee.tax;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to TAX_T (bean {@code taxDao}), served by the generic DAO.
 */
public interface ITaxDao {

	TaxContainer getInitializedInstance();

	TaxContainer insert(String user, TaxContainer container);

	TaxContainer update(String user, TaxContainer container);

	void delete(String user, String objectid, int version);

	TaxContainer getRowByObjectID(String objectid);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	TaxContainer[] getRows(Order[] order, Criterion criterion);
	/**
	 * Unlike the single-row delete, this one returns an int and takes no version.
	 */
	int delete(String user, Criterion criterion);
	long getRowCount(Criterion criterion);
	boolean exists(Criterion criterion);
}
