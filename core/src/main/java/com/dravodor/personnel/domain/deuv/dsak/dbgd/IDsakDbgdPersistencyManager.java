package com.dravodor.personnel.domain.deuv.dsak.dbgd;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IDsakDbgdPersistencyManager {
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
}
