package com.dravodor.personnel.persistency.designationtype.departmentall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDepartmentallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
