package com.dravodor.personnel.domain.deuv.dsak.dbko;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IDsakDbkoPersistencyManager {
	void load(DsakDbko dsakDbko);
	void save(DsakDbko dsakDbko);
	void delete(DsakDbko dsakDbko);
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
}
