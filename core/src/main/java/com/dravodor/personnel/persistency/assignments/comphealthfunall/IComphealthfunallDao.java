package com.dravodor.personnel.persistency.assignments.comphealthfunall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Reads COMPHEALTHFUNALL_V (bean {@code comphealthfunallDao}), served by the generic DAO.
 */
public interface IComphealthfunallDao {

	/**
	 * This DAO only reads the view, as a data set.
	 */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
