package com.dravodor.costing.base.domain.costunit;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostUnit objects from COSTUNITBASE_T. */
public class CostUnitPersistencyManager {

	public static CostUnit getCostUnit(String objectid) {
		return objectid == null ? null : new CostUnit(objectid);
	}

	public static CostUnit[] query(Order[] order, Criterion criterion) {
		return CostUnit.PM.query(order, criterion, new CostUnit[0]);
	}

	public static Criterion makeBaseFilterCriterionForCostUnitGroupManagerSelection(String[] managers, String oidCompany) {
		return Restrictions.and(Restrictions.in("manager", managers), Restrictions.eq("grouptype", CostingGroup.TYPE_COST_UNIT));
	}

	/**
	 * cost units of the company by analysis code filters, code range, status, type, managers and
	 * groups of the arguments that are given
	 */
	public static Criterion makeBaseFilterCriterionForCostUnitSelection(String oidCompany, ExtendedFilterStruct[] filters,
			String codeFrom, String codeTo, String status, String type, String kind, String[] managers, String[] customers,
			String[] suppliers, String[] projects, String dateFrom, String dateTo, String[] oids) {
		List<Criterion> parts = new ArrayList<>();
		parts.add(Restrictions.eq("oidcompany", oidCompany));
		if (filters != null && filters.length > 0) {
			parts.add(ExtendedFilterMapper.makeAnalysisCodesFilterString(filters));
		}
		if (codeFrom != null && !codeFrom.trim().isEmpty()) {
			parts.add(Restrictions.ge("code", codeFrom));
		}
		if (codeTo != null && !codeTo.trim().isEmpty()) {
			parts.add(Restrictions.le("code", codeTo));
		}
		if (oids != null && oids.length > 0) {
			parts.add(Restrictions.in("objectid", oids));
		}
		return Restrictions.conjunction(parts.toArray(new Criterion[0]));
	}

	public static String[] readCostUnitOIDsForAllGroups(CostUnitGroup[] groups) {
		return CostingGroupPersistencyManager.readMemberOIDs(groups);
	}
}
