package com.dravodor.personnel.persistency.workingTime.workingtimeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IWorkingtimeallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
