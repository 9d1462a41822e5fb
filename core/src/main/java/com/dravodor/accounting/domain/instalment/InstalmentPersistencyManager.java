/*
 * Finds instalment sessions through their open items. A subselect on INSTALMENTOI_T turns a
 * criterion on item rows into a set of session ids, and the sessions come back ordered by object
 * id.
 */
package com.dravodor.accounting.domain.instalment;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import java.util.List;

public class InstalmentPersistencyManager {

	private static Instalment[] query(Criterion ofItems) {
		return Instalment.PM.query(new Order[] {Order.asc("objectid")},
				Subqueries.in("objectid", new SubSelect("SELECT oidsession FROM INSTALMENTOI_T", ofItems)), new Instalment[0]);
	}

	/** the sessions that contain the open item */
	public static Instalment[] getSessionsByOpenItem(OpenItem openItem) {
		// A new open item has no stored id that a session could refer to, so an empty array is
		// returned without a query.
		if (openItem.isNew()) {
			return new Instalment[0];
		}
		return query(Restrictions.eq("oidopenitem", openItem.getObjectid()));
	}
}
