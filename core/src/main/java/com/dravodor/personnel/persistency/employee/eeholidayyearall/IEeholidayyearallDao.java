package com.dravodor.personnel.persistency.employee.eeholidayyearall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEeholidayyearallDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);
}
