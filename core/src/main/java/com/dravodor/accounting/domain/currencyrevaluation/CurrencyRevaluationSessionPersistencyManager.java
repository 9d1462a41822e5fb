/*
 * Finds the currency revaluation sessions whose open-item rows match a given open item or a list
 * of allocations. Both lookups share one query: session object ids in a subselect of oidsession
 * over CURRENCYREVALUATIONSESSIONOI_T, filtered by the given criterion and sorted by objectid
 * ascending.
 */
package com.dravodor.accounting.domain.currencyrevaluation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import java.util.List;

public class CurrencyRevaluationSessionPersistencyManager {

	private static CurrencyRevaluationSession[] query(Criterion ofItems) {
		return CurrencyRevaluationSession.PM.query(new Order[] {Order.asc("objectid")},
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM CURRENCYREVALUATIONSESSIONOI_T", ofItems)), new CurrencyRevaluationSession[0]);
	}

	/** the sessions that contain the open item */
	public static CurrencyRevaluationSession[] getSessionsByOpenItem(OpenItem openItem) {
		// A new open item has no object id in any session row, so the query is skipped.
		if (openItem.isNew()) {
			return new CurrencyRevaluationSession[0];
		}
		return query(Restrictions.eq("oidopenitem", openItem.getObjectid()));
	}

	/** the sessions that contain one of the open item allocations (object ids) */
	public static CurrencyRevaluationSession[] getSessionsByOpenItemAllocations(List<String> oidAllocations) {
		// An empty list returns an empty array without a query; a session listed for several of
		// the ids still appears once, since it is matched by IN.
		if (oidAllocations.isEmpty()) {
			return new CurrencyRevaluationSession[0];
		}
		return query(Restrictions.in("oidopenitemallocation", oidAllocations));
	}
}
