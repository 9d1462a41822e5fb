/*
 * Gives access to cost units: one by object id as a CostUnit built from that id, many by query
 * through CostUnit.PM, and Criterion builders for selections. The selection builder joins optional
 * parts with AND, adding each only when its argument is given, and resolves group filters to
 * member object ids through CostingGroupPersistencyManager.
 */
package com.dravodor.costing.base.domain.costunit;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostUnit objects from COSTUNITBASE_T. */
public class CostUnitPersistencyManager {

	public static CostUnit getCostUnit(String objectid) {
		// A null id gives null; otherwise the CostUnit is built from the id alone, without reading
		// the row here.
		return objectid == null ? null : new CostUnit(objectid);
	}

	public static CostUnit[] query(Order[] order, Criterion criterion) {
		// The empty array passed in gives the result its element type.
		return CostUnit.PM.query(order, criterion, new CostUnit[0]);
	}

	public static Criterion makeBaseFilterCriterionForCostUnitGroupManagerSelection(String[] managers, String oidCompany) {
		// Rows match when their manager is one of those given and their grouptype is the cost unit
		// group type.
		return Restrictions.and(Restrictions.in("manager", managers), Restrictions.eq("grouptype", CostingGroup.TYPE_COST_UNIT));
	}

	/**
	 * cost units of the company by the arguments that are given: analysis code filters, code range,
	 * validity (valid somewhere between the dates; a missing start or end date is open), managers and
	 * the members of the cost unit groups.
	 * States, customers and order numbers are attributes the cost unit rows do not hold; a selection
	 * by them selects no cost unit.
	 */
	public static Criterion makeBaseFilterCriterionForCostUnitSelection(String oidCompany, ExtendedFilterStruct[] filters,
			String codeFrom, String codeTo, String validFrom, String validTo, String[] managers, String[] states,
			String[] customers, String[] orderNoTypes, String orderNoFrom, String orderNoTo, String[] oidGroups) {
		List<Criterion> parts = new ArrayList<>();
		// The company restriction is always present, so a selection with no other arguments still
		// returns only that company's cost units.
		parts.add(Restrictions.eq("oidcompany", oidCompany));
		if (filters != null && filters.length > 0) {
			parts.add(ExtendedFilterMapper.makeAnalysisCodesFilterString(filters));
		}
		// Blank or null strings count as not given; both code bounds are inclusive.
		if (codeFrom != null && !codeFrom.trim().isEmpty()) {
			parts.add(Restrictions.ge("code", codeFrom));
		}
		if (codeTo != null && !codeTo.trim().isEmpty()) {
			parts.add(Restrictions.le("code", codeTo));
		}
		if (validFrom != null && !validFrom.trim().isEmpty()) {
			// Overlap test: a unit whose validuntil lies before validFrom is dropped, while a unit
			// without validuntil stays as open-ended.
			parts.add(Restrictions.or(Restrictions.isNull("validuntil"), Restrictions.ge("validuntil", DateMapper.toDate(validFrom))));
		}
		if (validTo != null && !validTo.trim().isEmpty()) {
			// Mirror of the test above: a unit starting after validTo is dropped, one without
			// validfrom stays.
			parts.add(Restrictions.or(Restrictions.isNull("validfrom"), Restrictions.le("validfrom", DateMapper.toDate(validTo))));
		}
		if (managers != null && managers.length > 0) {
			parts.add(Restrictions.in("manager", managers));
		}
		if (oidGroups != null && oidGroups.length > 0) {
			CostingGroup[] groups = new CostingGroup[oidGroups.length];
			for (int i = 0; i < groups.length; i++) {
				groups[i] = CostingGroupPersistencyManager.getCostingGroup(oidGroups[i]);
			}
			String[] members = CostingGroupPersistencyManager.readMemberOIDs(groups);
			// When the groups have no members, an always-false SQL condition selects nothing
			// instead of building an empty IN list.
			parts.add(members.length == 0 ? Restrictions.sqlRestriction("1 = 0") : Restrictions.in("objectid", members));
		}
		if (states != null && states.length > 0 || customers != null && customers.length > 0
				|| orderNoTypes != null && orderNoTypes.length > 0 || orderNoFrom != null && !orderNoFrom.trim().isEmpty()
				|| orderNoTo != null && !orderNoTo.trim().isEmpty()) {
			// Any single one of these arguments is enough to make the whole conjunction select
			// nothing, whatever the other parts allow.
			parts.add(Restrictions.sqlRestriction("1 = 0"));
		}
		return Restrictions.conjunction(parts.toArray(new Criterion[0]));
	}

	public static String[] readCostUnitOIDsForAllGroups(CostUnitGroup[] groups) {
		// Uses the same member read as the group filter of the selection builder.
		return CostingGroupPersistencyManager.readMemberOIDs(groups);
	}
}
