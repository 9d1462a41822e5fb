package com.dravodor.personnel.persistency.designationtype.accountall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface IAccountallDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
