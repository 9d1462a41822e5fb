package com.dravodor.personnel.domain.uv.dssd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IUvDssdPersistencyManager {
	Object query(Order[] orders, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
	Object query(Object aobject, Criterion criterion, boolean bValue) throws PutDataException;
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue);
}
