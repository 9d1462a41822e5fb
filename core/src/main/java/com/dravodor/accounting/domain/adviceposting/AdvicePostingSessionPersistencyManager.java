/*
 * Finds the advice posting sessions that work on an open item, using a subselect on the link table
 * between sessions and open items.
 */
package com.dravodor.accounting.domain.adviceposting;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;

public class AdvicePostingSessionPersistencyManager {

	/** the advice posting sessions that work on the open item, by advice number */
	public static AdvicePostingSession[] getSessionsByOpenItem(OpenItem openItem) {
		// An open item that has never been saved can have no stored links, so an empty array is
		// returned without a query.
		if (openItem.isNew()) {
			return new AdvicePostingSession[0];
		}
		// Selects the sessions whose object id appears as oidsession in a link row for this open
		// item, sorted ascending by advice number. The trailing empty array only gives the result
		// type.
		return AdvicePostingSession.PM.query(new Order[] { Order.asc("advicenumber") },
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM ADVICEPOSTINGSESSIONOI_T",
						Restrictions.eq("oidopenitem", openItem.getObjectid()))),
				new AdvicePostingSession[0]);
	}
}
