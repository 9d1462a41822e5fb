package com.dravodor.personnel.domain.deuv.deuvdsme;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVDsmePersistencyManager {
	public static DEUVDsme[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException {
		return null;
	}
}
