package com.dravodor.framework.domain.quantityunit;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads QuantityUnit objects from QUANTITYUNIT_T. */
public class QuantityUnitPersistencyManager {

	public static QuantityUnit getQuantityUnit(String objectid) {
		return objectid == null ? null : new QuantityUnit(objectid);
	}

	/** the unit with the object id; null for an empty id (no unit) */
	public static QuantityUnit getUnitByOID(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : getQuantityUnit(objectid);
	}

	public static QuantityUnit[] query(Order[] order, Criterion criterion) {
		return QuantityUnit.PM.query(order, criterion, new QuantityUnit[0]);
	}
}
