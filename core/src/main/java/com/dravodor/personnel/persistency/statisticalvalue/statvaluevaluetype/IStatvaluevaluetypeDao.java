/*
 * Declares the operations on rows that link a statistical value period to a value type, with
 * single-row writes and id or criterion reads.
 */
package com.dravodor.personnel.persistency.statisticalvalue.statvaluevaluetype;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to STATVALUEVALUETYPE_T. */
public interface IStatvaluevaluetypeDao {

	StatvaluevaluetypeContainer getInitializedInstance();

	StatvaluevaluetypeContainer insert(String user, StatvaluevaluetypeContainer container);

	StatvaluevaluetypeContainer update(String user, StatvaluevaluetypeContainer container);

	void delete(String user, String objectid, int version);

	StatvaluevaluetypeContainer getRowByObjectID(String objectid);

	/**
	 * No count is declared, so the number of links comes from the length of the getRows result.
	 */
	StatvaluevaluetypeContainer[] getRows(Order[] order, Criterion criterion);
}
