package com.dravodor.personnel.domain.deuv.dsak.dbwu;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IDsakDbwuPersistencyManager {
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
}
