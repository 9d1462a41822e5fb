package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

import java.util.Date;

/** Reads the area values of asset history versions (FIXEDASSETAREAHISTORY_T). */
public class FixedAssetAreaHistoryPersistencyManager {

	/** the area values stored with the history version */
	public static FixedAssetAreaHistory[] getFixedAssetAreasHistory(FixedAssetHistory history) {
		// A new history has no stored rows, so no query is run with its object id.
		if (history.isNew()) {
			return new FixedAssetAreaHistory[0];
		}
		// Ordering by area object id keeps the list in the same order on every read.
		return FixedAssetAreaHistory.PM.query(new Order[] { Order.asc("oiddeprearea") },
				Restrictions.eq("oidfixedassethistory", history.getObjectid()), new FixedAssetAreaHistory[0]);
	}

	/** the area's values valid on the date, or null */
	public static FixedAssetAreaHistory getFixedAssetAreaHistoryForDate(String oidFixedAsset, String oidDepreArea, Date date) {
		// Both bounds are inclusive. When periods overlap on the date, the one with the latest
		// validfrom is returned.
		return FixedAssetAreaHistory.PM.queryFirst(new Order[] { Order.desc("validfrom") }, Restrictions.and(Restrictions.and(
				Restrictions.eq("oidfixedasset", oidFixedAsset), Restrictions.eq("oiddeprearea", oidDepreArea)),
				Restrictions.and(Restrictions.le("validfrom", date), Restrictions.ge("validuntil", date))), new FixedAssetAreaHistory[0]);
	}
}
