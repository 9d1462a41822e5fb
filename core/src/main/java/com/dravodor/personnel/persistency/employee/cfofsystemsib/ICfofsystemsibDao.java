package com.dravodor.personnel.persistency.employee.cfofsystemsib;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface ICfofsystemsibDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Conjunction pConjunction1);
}
