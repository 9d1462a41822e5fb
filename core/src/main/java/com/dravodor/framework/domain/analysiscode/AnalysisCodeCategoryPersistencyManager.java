/*
 * Static lookups of analysis code categories, all going through AnalysisCodeCategory.PM.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads AnalysisCodeCategory objects from ANALYSISCODECATEGORY_T. */
public class AnalysisCodeCategoryPersistencyManager {

	public static AnalysisCodeCategory getAnalysisCodeCategory(String objectid) {
		// Builds the object from its id without querying here; a null id gives null.
		return objectid == null ? null : new AnalysisCodeCategory(objectid);
	}

	public static AnalysisCodeCategory[] query(Order[] order, Criterion criterion) {
		return AnalysisCodeCategory.PM.query(order, criterion, new AnalysisCodeCategory[0]);
	}

	/** the category of the type for the company, or null */
	public static AnalysisCodeCategory getCategory(com.dravodor.framework.domain.company.Company company, AnalysisCodeCategoryType type) {
		// Filters on the company's object id and the type's ordinal, the same number
		// getCategoryType reads back; for example, EMPLOYEE is filtered as 1. A null company
		// throws NullPointerException.
		AnalysisCodeCategory[] found = query(null, com.dravodor.base.persistency.criterion.Restrictions.and(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcompany", company.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.eq("categorytype", type.ordinal())));
		// No order is given, so if several rows match, whichever comes first is used.
		return found.length == 0 ? null : found[0];
	}
}
