package com.dravodor.framework.domain.systemoptions;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads SystemOptionsExt objects from SYSTEMOPTIONSEXT_T. */
public class SystemOptionsExtPersistencyManager {

	public static SystemOptionsExt getSystemOptionsExt(String objectid) {
		return objectid == null ? null : new SystemOptionsExt(objectid);
	}

	public static SystemOptionsExt[] query(Order[] order, Criterion criterion) {
		return SystemOptionsExt.PM.query(order, criterion, new SystemOptionsExt[0]);
	}

	/** the one row of the extended system options (a new object while none is stored) */
	public static SystemOptionsExt load() {
		// No criterion and no order: every row is read and the DAO's first is used.
		SystemOptionsExt[] found = query(null, null);
		return found.length == 0 ? new SystemOptionsExt() : found[0];
	}
}
