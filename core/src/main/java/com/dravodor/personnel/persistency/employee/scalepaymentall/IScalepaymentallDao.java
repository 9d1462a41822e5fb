package com.dravodor.personnel.persistency.employee.scalepaymentall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IScalepaymentallDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);
}
