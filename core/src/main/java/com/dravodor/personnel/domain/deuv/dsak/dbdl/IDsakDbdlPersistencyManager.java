package com.dravodor.personnel.domain.deuv.dsak.dbdl;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public interface IDsakDbdlPersistencyManager {
	Object query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException;
	void load(DsakDbdl dsakDbdl);
	void save(DsakDbdl dsakDbdl);
	void delete(DsakDbdl dsakDbdl);
}
