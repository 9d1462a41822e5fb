/*
 * Declares the operations on rows that each hold one reference. Reads come as a data set or as
 * containers, writes go one row at a time, and delete goes by object id and version.
 */
package com.dravodor.personnel.persistency.report.costingrestati;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostingrestatiDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	/**
	 * getInitializedInstance takes no argument and returns a new container of this type.
	 */
	CostingrestatiContainer getInitializedInstance();
	CostingrestatiContainer insert(String user, CostingrestatiContainer container);
	CostingrestatiContainer update(String user, CostingrestatiContainer container);
	void delete(String user, String objectid, int version);
	CostingrestatiContainer getRowByObjectID(String objectid);
	CostingrestatiContainer[] getRows(Order[] order, Criterion criterion);
}
