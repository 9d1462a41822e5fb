package com.dravodor.personnel.persistency.designationtype.entryrsnall;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEntryrsnallDao {
	Object getDataSet(Order[] p0, Criterion p1);
}
