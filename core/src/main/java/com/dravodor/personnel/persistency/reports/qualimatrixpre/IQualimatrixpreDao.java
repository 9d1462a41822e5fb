/*
 * Declares the operations on qualification matrix presets in the same form as the other preset
 * DAOs, so presets are handled as whole QualimatrixpreContainer rows.
 */
package com.dravodor.personnel.persistency.reports.qualimatrixpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to QUALIMATRIXPRE_T (bean {@code qualimatrixpreDao}). */
public interface IQualimatrixpreDao {

	QualimatrixpreContainer getInitializedInstance();

	QualimatrixpreContainer insert(String user, QualimatrixpreContainer container);

	QualimatrixpreContainer update(String user, QualimatrixpreContainer container);

	void delete(String user, String objectid, int version);

	QualimatrixpreContainer getRowByObjectID(String objectid);

	QualimatrixpreContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * getRowCount takes only a criterion, because no order matters for a count.
	 */
	long getRowCount(Criterion criterion);
}
