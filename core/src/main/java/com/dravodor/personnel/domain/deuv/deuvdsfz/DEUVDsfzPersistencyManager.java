package com.dravodor.personnel.domain.deuv.deuvdsfz;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVDsfzPersistencyManager {
	public static DEUVDsfz[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException {
		return null;
	}
}
