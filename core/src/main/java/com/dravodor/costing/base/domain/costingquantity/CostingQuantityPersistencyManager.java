/*
 * Static entry points for costing quantities. One turns an id into a CostingQuantity, keeping null
 * as null. The other forwards an ordering and criterion to the class's shared manager.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads CostingQuantity objects from COSTINGQUANTITY_T. */
public class CostingQuantityPersistencyManager {

	public static CostingQuantity getCostingQuantity(String objectid) {
		return objectid == null ? null : new CostingQuantity(objectid);
	}

	public static CostingQuantity[] query(Order[] order, Criterion criterion) {
		return CostingQuantity.PM.query(order, criterion, new CostingQuantity[0]);
	}
}
