/*
 * Static entry points to conversion tables: building one by object id, or querying through
 * ConversionTable.PM.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Reads ConversionTable objects from CONVERSIONTABLE_T. */
public class ConversionTablePersistencyManager {

	public static ConversionTable getConversionTable(String objectid) {
		// A null id gives null; any other id gives a new object for that id, with no query made
		// here.
		return objectid == null ? null : new ConversionTable(objectid);
	}

	public static ConversionTable[] query(Order[] order, Criterion criterion) {
		return ConversionTable.PM.query(order, criterion, new ConversionTable[0]);
	}
}
