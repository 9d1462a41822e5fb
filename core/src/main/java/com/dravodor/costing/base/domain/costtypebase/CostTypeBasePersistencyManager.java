/*
 * Static entry points for cost type base data. They build a cost type from an object id, run
 * ordered queries through the CostTypeBase persistency manager, list the cost types of a cost
 * account, and build a company filter that can be combined with analysis-code filters. They also
 * read the member ids of cost type groups.
 */
package com.dravodor.costing.base.domain.costtypebase;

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

/** Reads CostTypeBase objects from COSTTYPEBASE_T. */
public class CostTypeBasePersistencyManager {

	public static CostTypeBase getCostTypeBase(String objectid) {
		// Only wraps the id in a new CostTypeBase, and a null id gives null, so a caller that
		// reads getCode must check the id first, as the factory does.
		return objectid == null ? null : new CostTypeBase(objectid);
	}

	public static CostTypeBase[] query(Order[] order, Criterion criterion) {
		// The empty array only tells the query the element type of the result.
		return CostTypeBase.PM.query(order, criterion, new CostTypeBase[0]);
	}

	public static CostTypeBase[] getCostTypes(CostAccountBase account) {
		// Sorted by code, then subcode; account must not be null because its object id is read.
		return query(new Order[] { Order.asc("code"), Order.asc("subcode") }, Restrictions.eq("oidcostaccount", account.getObjectid()));
	}

	public static Criterion makeBaseFilterForCostTypeSelectionStatement(String oidCompany, ExtendedFilterStruct[] filters) {
		Criterion company = Restrictions.eq("oidcompany", oidCompany);
		// With no filters or an empty array, the criterion is the company condition alone;
		// otherwise both the company and the analysis-code filter must hold.
		return filters == null || filters.length == 0 ? company
				: Restrictions.and(company, ExtendedFilterMapper.makeAnalysisCodesFilterString(filters));
	}

	public static String[] readCostTypeOIDsForAllGroups(CostTypeGroup[] groups) {
		return CostingGroupPersistencyManager.readMemberOIDs(groups);
	}
}
