package com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IStatisticalvaallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
