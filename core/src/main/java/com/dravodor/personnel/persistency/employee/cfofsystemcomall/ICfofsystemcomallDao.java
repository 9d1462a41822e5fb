package com.dravodor.personnel.persistency.employee.cfofsystemcomall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface ICfofsystemcomallDao {

	PersistencyDataSet getDataSet(Object pObject0, Conjunction pConjunction1);
}
