/*
 * Read-only access to LUMPSUMINCOMETAX_T rows: a single row by object id, or an ordered, filtered
 * array.
 */
package com.dravodor.personnel.persistency.global.lumpsumincometax;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to LUMPSUMINCOMETAX_T (bean {@code lumpsumincometaxDao}). */
public interface ILumpsumincometaxDao {

	LumpsumincometaxContainer getRowByObjectID(String objectid);

	LumpsumincometaxContainer[] getRows(Order[] order, Criterion criterion);
}
