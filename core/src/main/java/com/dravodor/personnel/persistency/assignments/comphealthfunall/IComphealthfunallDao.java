package com.dravodor.personnel.persistency.assignments.comphealthfunall;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface IComphealthfunallDao {
	Object getDataSet(Order[] p0, Conjunction p1);
}
