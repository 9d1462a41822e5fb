package com.dravodor.personnel.domain.eau.eauaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IEauAccountPersistencyManager {
	void delete(String string);
	EauAccount[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
	EauAccount[] query(Order[] orders, Criterion criterion, boolean bValue) throws PutDataException;
	EauAccount[] query(Object aobject, Criterion criterion, boolean bValue);
}
