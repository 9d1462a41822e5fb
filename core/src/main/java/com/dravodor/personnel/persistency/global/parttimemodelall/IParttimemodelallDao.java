package com.dravodor.personnel.persistency.global.parttimemodelall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IParttimemodelallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
