/*
 * Declares only getDataSet, which answers an Order array and a Criterion with a PersistencyDataSet
 * rather than typed rows.
 */
package com.dravodor.personnel.persistency.designationtype.withdrawalrsnall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IWithdrawalrsnallDao {
	PersistencyDataSet getDataSet(Order[] order, Criterion criterion);
}
