package com.dravodor.personnel.persistency.global.healthfundall;

import com.dravodor.base.persistency.criterion.Conjunction;

public interface IHealthfundallDao {
	Object getDataSet(Object p0, Conjunction p1);
}
