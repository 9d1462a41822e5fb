package com.dravodor.personnel.persistency.employee.cfpartclassrisk;

import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.SimpleExpression;

public interface ICfpartclassriskDao {

	PersistencyDataSet getDataSet(Object pObject0, SimpleExpression pSimpleExpression1);
}
