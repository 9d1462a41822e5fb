/*
 * Static access to distribution keys: wrapping an id, forwarding a generic query, and a combined
 * filter over costing years.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads DistributionKey objects from DISTRIBUTIONKEY_T. */
public class DistributionKeyPersistencyManager {

	public static DistributionKey getDistributionKey(String objectid) {
		return objectid == null ? null : new DistributionKey(objectid);
	}

	public static DistributionKey[] query(Order[] order, Criterion criterion) {
		return DistributionKey.PM.query(order, criterion, new DistributionKey[0]);
	}

	/** the keys of the costing quantity for the costing years, of the key type and costing area */
	public static DistributionKey[] getCurrentDistributionKeys(CostingQuantity quantity, String[] oidCostingYears, short keyType, String costingArea) {
		// All four conditions must hold, and results sort by code. For example, years {Y1, Y2}
		// with keyType 2 and area A keep only this quantity's keys in Y1 or Y2 that carry type 2
		// and area A.
		return query(new Order[] { Order.asc("code") }, com.dravodor.base.persistency.criterion.Restrictions.conjunction(
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcostingquantity", quantity.getObjectid()),
				com.dravodor.base.persistency.criterion.Restrictions.in("oidcostingyear", oidCostingYears),
				com.dravodor.base.persistency.criterion.Restrictions.eq("keytype", keyType),
				com.dravodor.base.persistency.criterion.Restrictions.eq("costingarea", costingArea)));
	}
}
