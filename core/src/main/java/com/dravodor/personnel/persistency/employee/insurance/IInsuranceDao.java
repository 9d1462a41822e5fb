package com.dravodor.personnel.persistency.employee.insurance;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;

public interface IInsuranceDao {

	String getDataSet(Object pObject0, Conjunction pConjunction1);

	PersistencyDataSet getDataSet(Order[] pOrder0, Conjunction pConjunction1);
}
