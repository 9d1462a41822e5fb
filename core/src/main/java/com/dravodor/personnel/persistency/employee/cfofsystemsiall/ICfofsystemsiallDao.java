package com.dravodor.personnel.persistency.employee.cfofsystemsiall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;

public interface ICfofsystemsiallDao {

	PersistencyDataSet getDataSet(Object pObject0, Conjunction pConjunction1);
}
