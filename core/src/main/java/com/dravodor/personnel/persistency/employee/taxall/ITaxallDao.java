package com.dravodor.personnel.persistency.employee.taxall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;

public interface ITaxallDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);

	TaxallContainer[] getRows(Object pObject0, Junction pJunction1);
}
