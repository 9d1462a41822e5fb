package com.dravodor.personnel.persistency.employee.eeanalysiscodall;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEeanalysiscodallDao {

	PersistencyDataSet getDataSet(Order[] pOrder0, Criterion pCriterion1);
}
