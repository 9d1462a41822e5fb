package com.dravodor.personnel.domain.deuv.deuvdsbd;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public class DEUVDsbdPersistencyManager {
	public static DEUVDsbd[] query(Order[] orders, Criterion criterion, boolean bValue) throws PutDataException {
		return null;
	}

	public static DEUVDsbd[] query(Object aobject, Criterion criterion, boolean bValue) throws PutDataException {
		return null;
	}

	public static DEUVDsbd[] query(Order[] orders, Conjunction conjunction, boolean bValue) {
		return null;
	}
}
