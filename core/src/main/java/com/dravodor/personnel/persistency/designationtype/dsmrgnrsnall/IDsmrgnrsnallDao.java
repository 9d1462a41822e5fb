package com.dravodor.personnel.persistency.designationtype.dsmrgnrsnall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDsmrgnrsnallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
