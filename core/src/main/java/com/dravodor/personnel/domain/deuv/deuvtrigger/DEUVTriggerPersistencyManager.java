package com.dravodor.personnel.domain.deuv.deuvtrigger;

import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVTriggerPersistencyManager {
	public static DEUVTrigger[] query(Object aobject, SimpleExpression simpleExpression, boolean bValue) throws PutDataException {
		return null;
	}
}
