package com.dravodor.personnel.persistency.employee.tax;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface ITaxDao {

	PersistencyDataSet getDataSet(Object pObject0, Conjunction pConjunction1);

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);
}
