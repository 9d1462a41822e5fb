package com.dravodor.framework.domain.quantityunit;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads QuantityUnit objects from QUANTITYUNIT_T. */
public class QuantityUnitPersistencyManager {

	public static QuantityUnit getQuantityUnit(String objectid) {
		// Only null maps to null here. An empty id is passed on, unlike in getUnitByOID.
		return objectid == null ? null : new QuantityUnit(objectid);
	}

	/** the unit with the object id; null for an empty id (no unit) */
	public static QuantityUnit getUnitByOID(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : getQuantityUnit(objectid);
	}

	public static QuantityUnit[] query(Order[] order, Criterion criterion) {
		return QuantityUnit.PM.query(order, criterion, new QuantityUnit[0]);
	}

	/** the unit an import file names by its code; null for an empty code or an unknown one */
	public static QuantityUnit getQuantityUnitByImportCode(String code) {
		if (code == null || code.isEmpty()) {
			return null;
		}
		QuantityUnit[] units = query(null, com.dravodor.base.persistency.criterion.Restrictions.eq("code", code));
		// If several units share the code, the first one returned is taken. No order is given, so
		// which one comes first is up to the query.
		return units.length == 0 ? null : units[0];
	}
}
