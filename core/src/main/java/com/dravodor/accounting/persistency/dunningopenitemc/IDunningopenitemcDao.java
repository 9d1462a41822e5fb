/*
 * Read-only access: dunning open item view rows come only as a data set chosen by Criterion and
 * Order.
 */
package com.dravodor.accounting.persistency.dunningopenitemc;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDunningopenitemcDao {

	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
