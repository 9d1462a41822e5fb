/*
 * Finds cost centres by id, by criteria, or by code on a date, and builds criteria for manager and
 * cost centre selections. All queries go through CostCentreBase.PM. The criterion builders only
 * assemble Restrictions and run nothing themselves.
 */
package com.dravodor.costing.base.domain.costcentrebase;

import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostCentreBase objects from COSTCENTREBASE_T. */
public class CostCentreBasePersistencyManager {

	public static CostCentreBase getCostCentreBase(String objectid) {
		return objectid == null ? null : new CostCentreBase(objectid);
	}

	public static CostCentreBase[] query(Order[] order, Criterion criterion) {
		return CostCentreBase.PM.query(order, criterion, new CostCentreBase[0]);
	}

	/** the cost centre of the company with the code, valid on the date (null date: any) */
	public static CostCentreBase getCostCentreBaseByCode(CostingCompany company, String code, Date date) {
		// Versions with the same code are visited newest validfrom first, so the first one valid
		// on the date wins. Example: version A runs from day 1 until day 10 and B from day 11; for
		// day 5, B is skipped and A is returned. A null date returns the newest version, and null
		// comes back when nothing matches.
		for (CostCentreBase ccb : query(new Order[] { Order.desc("validfrom") },
				Restrictions.and(Restrictions.eq("oidcompany", company.getObjectid()), Restrictions.eq("code", code)))) {
			if (date == null || ccb.isValidAt(date)) {
				return ccb;
			}
		}
		return null;
	}

	/** the cost centre of the accounting company's costing company (the same company in its costing view) */
	public static CostCentreBase getCostCentreBaseByCode(AccountingCompany company, String code, Date date) {
		// Builds the costing company from the accounting company's own object id, then reuses the
		// overload above.
		return getCostCentreBaseByCode(CostingCompanyPersistencyManager.getCostingCompany(company.getObjectid()), code, date);
	}

	/** the cost centre groups whose manager is one of the managers */
	public static Criterion makeBaseFilterCriterionForCostCentreGroupManagerSelection(String[] managers, String oidCompany) {
		return Restrictions.and(Restrictions.in("manager", managers), Restrictions.eq("grouptype", CostingGroup.TYPE_COST_CENTRE));
	}

	/** cost centres of the company by analysis code filters, managers and code range */
	public static Criterion makeBaseFilterForCostCentreSelectionStatement(String oidCompany, ExtendedFilterStruct[] filters,
			String[] managers, String codeFrom, String codeTo) {
		List<Criterion> parts = new ArrayList<>();
		// The company restriction is always present, and each other part is added only when it is
		// given. Blank code bounds are ignored, and ge/le make the code range inclusive at both
		// ends.
		parts.add(Restrictions.eq("oidcompany", oidCompany));
		if (filters != null && filters.length > 0) {
			parts.add(ExtendedFilterMapper.makeAnalysisCodesFilterString(filters));
		}
		if (managers != null && managers.length > 0) {
			parts.add(Restrictions.in("manager", managers));
		}
		if (codeFrom != null && !codeFrom.trim().isEmpty()) {
			parts.add(Restrictions.ge("code", codeFrom));
		}
		if (codeTo != null && !codeTo.trim().isEmpty()) {
			parts.add(Restrictions.le("code", codeTo));
		}
		return Restrictions.conjunction(parts.toArray(new Criterion[0]));
	}

	public static String[] readCostCentreOIDsForAllGroups(CostCentreGroup[] groups) {
		// Returns the member ids of all the groups with duplicates removed, using the shared
		// reader in CostingGroupPersistencyManager.
		return CostingGroupPersistencyManager.readMemberOIDs(groups);
	}
}
