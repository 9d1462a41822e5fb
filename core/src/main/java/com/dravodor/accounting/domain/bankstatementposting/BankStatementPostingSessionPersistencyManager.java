package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;

/** Reads bank statement posting sessions from BANKSTATSESSION_T. */
public class BankStatementPostingSessionPersistencyManager {

	/** the sessions in which a bank statement entry settles the open item */
	public static BankStatementPostingSession[] getSessionsByOpenItem(OpenItem openItem) {
		// Ordered by name; the IN subquery lists a session once even if several of its rows name
		// the item. A null openItem throws NullPointerException.
		return BankStatementPostingSession.PM.query(new Order[] { Order.asc("name") },
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM BANKSTATOPENITEM_T",
						Restrictions.eq("oidopenitem", openItem.getObjectid()))),
				new BankStatementPostingSession[0]);
	}
}
