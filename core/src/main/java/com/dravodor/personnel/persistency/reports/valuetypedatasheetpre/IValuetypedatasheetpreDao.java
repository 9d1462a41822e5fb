/*
 * Declares the operations on value-type data sheet presets, in the same shape as the other preset
 * DAOs. Insert and update each return a container after the write.
 */
package com.dravodor.personnel.persistency.reports.valuetypedatasheetpre;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to VALUETYPEDATASHEETPRE_T (bean {@code valuetypedatasheetpreDao}). */
public interface IValuetypedatasheetpreDao {

	ValuetypedatasheetpreContainer getInitializedInstance();

	ValuetypedatasheetpreContainer insert(String user, ValuetypedatasheetpreContainer container);

	ValuetypedatasheetpreContainer update(String user, ValuetypedatasheetpreContainer container);

	void delete(String user, String objectid, int version);

	ValuetypedatasheetpreContainer getRowByObjectID(String objectid);

	ValuetypedatasheetpreContainer[] getRows(Order[] order, Criterion criterion);

	/**
	 * getRowCount returns a long for the criterion, letting a caller count matches without loading
	 * rows.
	 */
	long getRowCount(Criterion criterion);
}
