/*
 * Declares the operations on remaining-days report presets. Writes take a user string and a
 * container, or an id and version for delete, and reads filter by Criterion.
 */
package com.dravodor.personnel.persistency.reports.remaindaysreportpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to REMAINDAYSREPORTPRE_T (bean {@code remaindaysreportpreDao}). */
public interface IRemaindaysreportpreDao {

	RemaindaysreportpreContainer getInitializedInstance();

	RemaindaysreportpreContainer insert(String user, RemaindaysreportpreContainer container);

	RemaindaysreportpreContainer update(String user, RemaindaysreportpreContainer container);

	void delete(String user, String objectid, int version);

	RemaindaysreportpreContainer getRowByObjectID(String objectid);

	/**
	 * getRows returns an array of containers in the order given by the Order array.
	 */
	RemaindaysreportpreContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
