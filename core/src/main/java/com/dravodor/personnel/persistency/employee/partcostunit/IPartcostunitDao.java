package com.dravodor.personnel.persistency.employee.partcostunit;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface IPartcostunitDao {

	PersistencyDataSet getDataSet(Object pObject0, SimpleExpression pSimpleExpression1);
}
