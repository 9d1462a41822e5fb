package com.dravodor.personnel.persistency.employee.partcostcenter;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPartcostcenterDao {

	PersistencyDataSet getDataSet(Object pObject0, SimpleExpression pSimpleExpression1);
}
