/*
 * Offers only a read: ordered, filtered rows come back as one PersistencyDataSet instead of a
 * typed container array.
 */
package com.dravodor.personnel.persistency.global.stateall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IStateallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
