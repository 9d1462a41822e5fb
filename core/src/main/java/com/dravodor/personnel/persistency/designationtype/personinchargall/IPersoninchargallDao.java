package com.dravodor.personnel.persistency.designationtype.personinchargall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IPersoninchargallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
