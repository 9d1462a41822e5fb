package com.dravodor.personnel.persistency.employee.employment;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface IEmploymentDao {

	String getDataSet(Object pObject0, Conjunction pConjunction1);

	PersistencyDataSet getDataSet(Order[] pOrder0, Conjunction pConjunction1);
}
