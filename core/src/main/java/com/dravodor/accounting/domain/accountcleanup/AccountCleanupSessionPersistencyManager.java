/*
 * Finds cleanup sessions through the session-to-open-item link table: query turns a condition on
 * the link rows into an IN subselect on session ids.
 */
package com.dravodor.accounting.domain.accountcleanup;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import java.util.List;

public class AccountCleanupSessionPersistencyManager {

	/**
	 * ofItems filters the ACCOUNTCLEANUPSESSIONOI_T rows; sessions whose id appears as oidsession
	 * come back once each, sorted by objectid ascending.
	 */
	private static AccountCleanupSession[] query(Criterion ofItems) {
		return AccountCleanupSession.PM.query(new Order[] {Order.asc("objectid")},
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM ACCOUNTCLEANUPSESSIONOI_T", ofItems)), new AccountCleanupSession[0]);
	}

	/** the sessions that contain the open item */
	public static AccountCleanupSession[] getSessionsByOpenItem(OpenItem openItem) {
		// A new open item is answered with an empty array without touching the database.
		if (openItem.isNew()) {
			return new AccountCleanupSession[0];
		}
		return query(Restrictions.eq("oidopenitem", openItem.getObjectid()));
	}
}
