package com.dravodor.personnel.domain.deuv.dsak.dbsl;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IDsakDbslPersistencyManager {
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
}
