package com.dravodor.personnel.persistency.company.compallocfdt;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface ICompallocfdtDao {
	CompallocfdtContainer[] getRows(Order[] p0, Conjunction p1);

	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
