/*
 * Declares the fullest DAO of this group, for open item rows: single-row create, read, update and
 * delete, array and data-set reads, a count, an existence test and updateAttributes by Criterion.
 */
package com.dravodor.accounting.persistency.openitem;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IOpenitemDao {

	OpenitemContainer getInitializedInstance();

	OpenitemContainer insert(String user, OpenitemContainer container);

	OpenitemContainer update(String user, OpenitemContainer container);

	void delete(String user, String objectid, int version);

	OpenitemContainer getRowByObjectID(String objectid);

	OpenitemContainer[] getRows(Order[] order, Criterion criterion);

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);

	/**
	 * exists returns a boolean where only presence matters, while getRowCount returns the number
	 * as a long.
	 */
	boolean exists(Criterion criterion);

	int updateAttributes(OpenitemContainer container, String[] attributes, Criterion criterion);
}
