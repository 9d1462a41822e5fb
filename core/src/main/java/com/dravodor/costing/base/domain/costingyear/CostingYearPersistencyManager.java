/*
 * Static access to costing years: a null id gives null, otherwise a CostingYear for that id. query
 * passes the order and criterion straight to CostingYear.PM.
 */
package com.dravodor.costing.base.domain.costingyear;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostingYear objects from COSTINGYEAR_T. */
public class CostingYearPersistencyManager {

	public static CostingYear getCostingYear(String objectid) {
		return objectid == null ? null : new CostingYear(objectid);
	}

	public static CostingYear[] query(Order[] order, Criterion criterion) {
		return CostingYear.PM.query(order, criterion, new CostingYear[0]);
	}
}
