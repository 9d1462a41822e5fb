package com.dravodor.personnel.persistency.designationtype.withdrawalrsnall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IWithdrawalrsnallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
