package com.dravodor.personnel.persistency.calculation.calculationbasic;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface ICalculationbasicDao {
	PersistencyDataSet getDataSet(Object p0, Conjunction p1);
}
