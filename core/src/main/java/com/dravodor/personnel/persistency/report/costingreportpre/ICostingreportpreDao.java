/*
 * Declares the costing preset operations. Reads come either as a PersistencyDataSet or as a
 * container array for the same Order and Criterion, and writes go one row at a time.
 */
package com.dravodor.personnel.persistency.report.costingreportpre;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostingreportpreDao {
	/**
	 * getDataSet and getRows take identical arguments and differ only in the result type they
	 * return.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	CostingreportpreContainer getInitializedInstance();
	CostingreportpreContainer insert(String user, CostingreportpreContainer container);
	CostingreportpreContainer update(String user, CostingreportpreContainer container);
	void delete(String user, String objectid, int version);
	CostingreportpreContainer getRowByObjectID(String objectid);
	CostingreportpreContainer[] getRows(Order[] order, Criterion criterion);
}
