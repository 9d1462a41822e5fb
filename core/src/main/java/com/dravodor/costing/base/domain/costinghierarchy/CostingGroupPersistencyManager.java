/*
 * Static readers for costing groups: a single group typed by its stored group type, the member ids
 * of several groups, and plain criteria queries through CostingGroup.PM.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostingGroup objects from COSTINGGROUP_T. */
public class CostingGroupPersistencyManager {

	/** the group, as cost centre, cost unit or cost type group according to its type */
	public static CostingGroup getCostingGroup(String objectid) {
		if (objectid == null) {
			return null;
		}
		// This plain instance is used only to read the type. For a known type a fresh subclass
		// object with the same id is returned instead, and any other type returns the plain
		// instance.
		CostingGroup group = new CostingGroup(objectid);
		switch (group.getGroupType()) {
			case CostingGroup.TYPE_COST_CENTRE:
				return new com.dravodor.costing.base.domain.costcentrebase.CostCentreGroup(objectid);
			case CostingGroup.TYPE_COST_UNIT:
				return new com.dravodor.costing.base.domain.costunit.CostUnitGroup(objectid);
			case CostingGroup.TYPE_COST_TYPE:
				return new com.dravodor.costing.base.domain.costtypebase.CostTypeGroup(objectid);
			default:
				return group;
		}
	}

	/** object ids of the members (COSTGROUPTYPE_T.OIDCOSTTYPE) of the groups */
	public static String[] readMemberOIDs(CostingGroup[] groups) {
		// The LinkedHashSet drops duplicate member ids and keeps first-seen order. A null array
		// gives an empty result, null entries are skipped, and each group costs one query.
		java.util.LinkedHashSet<String> result = new java.util.LinkedHashSet<>();
		if (groups == null) {
			return new String[0];
		}
		for (CostingGroup group : groups) {
			if (group == null) {
				continue;
			}
			for (CostGroupType member : CostGroupType.PM.query(null,
					com.dravodor.base.persistency.criterion.Restrictions.eq("oidgroup", group.getObjectid()), new CostGroupType[0])) {
				result.add(member.getOidCostType());
			}
		}
		return result.toArray(new String[0]);
	}

	public static CostingGroup[] query(Order[] order, Criterion criterion) {
		return CostingGroup.PM.query(order, criterion, new CostingGroup[0]);
	}
}
