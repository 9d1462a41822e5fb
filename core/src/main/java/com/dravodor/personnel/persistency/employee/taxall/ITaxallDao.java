/*
 * Declares the operations on TAXALL_T rows: single-row insert, update and delete naming the acting
 * user, lookup by object id, and filtered, ordered reads as a data set or an array. Unlike
 * ITaxDao, it has no count, existence check or bulk delete.
 */
package com.dravodor.personnel.persistency.employee.taxall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to TAXALL_T (bean {@code taxallDao}), served by the generic DAO.
 */
public interface ITaxallDao {

	TaxallContainer getInitializedInstance();

	TaxallContainer insert(String user, TaxallContainer container);

	TaxallContainer update(String user, TaxallContainer container);

	void delete(String user, String objectid, int version);

	TaxallContainer getRowByObjectID(String objectid);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	TaxallContainer[] getRows(Order[] order, Criterion criterion);
}
