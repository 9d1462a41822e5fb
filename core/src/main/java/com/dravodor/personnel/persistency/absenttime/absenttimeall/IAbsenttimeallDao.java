package com.dravodor.personnel.persistency.absenttime.absenttimeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Returns a data set, not an array of containers like getRows elsewhere.
 */
public interface IAbsenttimeallDao {
	/** rows by filter, in the order given (null: any order); served by the generic DAO */
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
