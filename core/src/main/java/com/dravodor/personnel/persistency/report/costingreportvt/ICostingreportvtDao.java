/*
 * Declares the operations on these value-type rows. Reads come as a PersistencyDataSet or as
 * containers, and the single-row writes take a user string first.
 */
package com.dravodor.personnel.persistency.report.costingreportvt;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostingreportvtDao {
	/**
	 * No getRowCount is declared, so a count must come from one of the two reads.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
	CostingreportvtContainer getInitializedInstance();
	CostingreportvtContainer insert(String user, CostingreportvtContainer container);
	CostingreportvtContainer update(String user, CostingreportvtContainer container);
	void delete(String user, String objectid, int version);
	CostingreportvtContainer getRowByObjectID(String objectid);
	CostingreportvtContainer[] getRows(Order[] order, Criterion criterion);
}
