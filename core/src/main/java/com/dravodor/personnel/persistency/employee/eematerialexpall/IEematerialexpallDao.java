package com.dravodor.personnel.persistency.employee.eematerialexpall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEematerialexpallDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);
}
