package com.dravodor.personnel.domain.absenttime;

import com.dravodor.base.persistency.criterion.Criterion;

public class AbsentTimePersistencyManager {
	public static AbsentTime[] query(Object p0, Criterion p1) {
		throw new UnsupportedOperationException("AbsentTimePersistencyManager.query is not implemented");
	}
}
