/*
 * Read-only: these rows come only as a data set filtered by Criterion and sorted by Order.
 */
package com.dravodor.accounting.persistency.genpayremitoi;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.PersistencyDataSet;

public interface IGenpayremitoiDao {

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
