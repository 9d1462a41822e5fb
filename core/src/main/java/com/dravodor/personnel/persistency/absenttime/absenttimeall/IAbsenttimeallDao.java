package com.dravodor.personnel.persistency.absenttime.absenttimeall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IAbsenttimeallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
