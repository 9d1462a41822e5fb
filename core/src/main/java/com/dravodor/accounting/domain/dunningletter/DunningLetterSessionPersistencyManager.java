package com.dravodor.accounting.domain.dunningletter;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;

/** Reads dunning letter runs from DUNNINGSESSION_T. */
public class DunningLetterSessionPersistencyManager {

	/** the runs that dunned the open item (hold a copy of it) */
	public static DunningLetterSession[] getSessionsByOpenItem(OpenItem openItem) {
		// Matches runs whose id is an oidsession of a DUNNINGOICOPY_T row for the item, ordered by
		// run code. Because the match is IN on a subselect, a run holding several copies of the
		// item is returned once.
		return DunningLetterSession.PM.query(new Order[] { Order.asc("code") },
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM DUNNINGOICOPY_T",
						Restrictions.eq("oidopenitem", openItem.getObjectid()))),
				new DunningLetterSession[0]);
	}
}
