package com.dravodor.framework.domain.systemoptions;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads SystemOptions objects from SYSTEMOPTIONS_T. */
public class SystemOptionsPersistencyManager {

	public static SystemOptions getSystemOptions(String objectid) {
		return objectid == null ? null : new SystemOptions(objectid);
	}

	public static SystemOptions[] query(Order[] order, Criterion criterion) {
		return SystemOptions.PM.query(order, criterion, new SystemOptions[0]);
	}

	/** the one row of the system options (a new object while none is stored) */
	public static SystemOptions query() {
		// No criterion and no order: every row is read and the DAO's first is used.
		SystemOptions[] found = query(null, null);
		return found.length == 0 ? new SystemOptions() : found[0];
	}
}
