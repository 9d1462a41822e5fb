/*
 * Fetches, inserts, updates and deletes AVERAGEVT_T rows as AveragevtContainer; it offers no
 * getRowCount or exists, so counting or testing means fetching the rows.
 */
package com.dravodor.personnel.persistency.average.averagevt;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IAveragevtDao {
	AveragevtContainer[] getRows(Order[] order, Criterion criterion);

	AveragevtContainer getInitializedInstance();

	AveragevtContainer insert(String user, AveragevtContainer container);

	AveragevtContainer update(String user, AveragevtContainer container);

	AveragevtContainer getRowByObjectID(String objectid);

	void delete(String user, String objectid, int version);
}
