package com.dravodor.personnel.persistency.designationtype.costunitall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ICostunitallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
