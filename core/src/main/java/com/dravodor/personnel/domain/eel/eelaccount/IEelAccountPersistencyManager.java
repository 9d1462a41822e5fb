package com.dravodor.personnel.domain.eel.eelaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IEelAccountPersistencyManager {
	void delete(String string);
	EelAccount[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
	void load(EelAccount eelAccount);
	void save(EelAccount eelAccount);
	void delete(EelAccount eelAccount);
	EelAccount[] query(Order[] orders, Criterion criterion, boolean bValue) throws PutDataException;
	EelAccount[] query(Object aobject, Junction junction, boolean bValue);
	EelAccount[] query(Order[] orders, Junction junction, boolean bValue);
	EelAccount[] query(Object aobject, Criterion criterion, boolean bValue);
}
