package com.dravodor.costing.base.servantimpl;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;

/** Filters of the costing analyses. */
public final class AnalyseServantImpl {

	private AnalyseServantImpl() {
	}

	/** rows of the cost centres that are members of the groups */
	public static Criterion createFilterAllCostCentresOfGivenCostingGroups(CostingCompany company, CostingGroup[] groups) {
		return Restrictions.in("oidcostcentre", members(groups));
	}

	/** rows of the cost units that are members of the groups (with or without rows without cost unit) */
	public static Criterion createFilterAllCostUnitsOfGivenCostingGroups(CostingCompany company, CostingGroup[] groups,
			boolean onlyWithCostUnit, String[] additionalOids) {
		String[] oids = members(groups);
		// additionalOids are appended after the group members, and duplicates are kept.
		if (additionalOids != null && additionalOids.length > 0) {
			String[] all = new String[oids.length + additionalOids.length];
			System.arraycopy(oids, 0, all, 0, oids.length);
			System.arraycopy(additionalOids, 0, all, oids.length, additionalOids.length);
			oids = all;
		}
		Criterion in = Restrictions.in("oidcostunit", oids);
		// With onlyWithCostUnit false, rows without any cost unit match as well.
		return onlyWithCostUnit ? in : Restrictions.or(in, Restrictions.isNull("oidcostunit"));
	}

	private static String[] members(CostingGroup[] groups) {
		String[] oids = CostingGroupPersistencyManager.readMemberOIDs(groups);
		// With no members, the one-element list {"-"} is used so that the IN list is never empty.
		return oids.length == 0 ? new String[] { "-" } : oids;
	}
}
