/*
 * Static lookups of dunning groups: one by object id, or all groups of a company.
 */
package com.dravodor.accounting.domain.dunninggroup;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads dunning groups from DUNNINGGROUP_T. */
public class DunningGroupPersistencyManager {

	public static DunningGroup getDunningGroup(String objectid) {
		// A null or empty id gives null without building an object; any other id becomes a new
		// DunningGroup.
		return objectid == null || objectid.isEmpty() ? null : new DunningGroup(objectid);
	}

	public static DunningGroup[] getDunningGroups(String oidCompany) {
		// Returns an array that is sorted by code and holds only the rows whose oidcompany equals
		// the argument.
		return DunningGroup.PM.query(new Order[] { Order.asc("code") }, Restrictions.eq("oidcompany", oidCompany), new DunningGroup[0]);
	}
}
