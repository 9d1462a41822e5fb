package com.dravodor.personnel.persistency.global.accidentinsall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IAccidentinsallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
