package com.dravodor.personnel.domain.deuv.deuvsending;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVSendingPersistencyManager {
	public static DEUVSending[] query(Order[] orders, Conjunction conjunction) throws PutDataException {
		return null;
	}

	public static DEUVSending[] query(Object aobject, Criterion criterion) throws PutDataException {
		return null;
	}
}
