package com.dravodor.personnel.persistency.designationtype.orgunitall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IOrgunitallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
