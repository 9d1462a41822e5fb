/*
 * Reads these rows only as a PersistencyDataSet; it declares no array read, no count and no write.
 */
package com.dravodor.personnel.persistency.global.healthfundall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IHealthfundallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
