/*
 * Declares the operations on DEUVRECIPIENT_T rows: an initialized instance, insert and update
 * naming the acting user, delete needing both id and version, lookup by id, array reads filtered
 * by Criterion in Order sequence, and a row count.
 */
package com.dravodor.personnel.persistency.global.deuvrecipient;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to DEUVRECIPIENT_T (bean {@code deuvrecipientDao}). */
public interface IDeuvrecipientDao {

	DeuvrecipientContainer getInitializedInstance();

	DeuvrecipientContainer insert(String user, DeuvrecipientContainer container);

	DeuvrecipientContainer update(String user, DeuvrecipientContainer container);

	void delete(String user, String objectid, int version);

	DeuvrecipientContainer getRowByObjectID(String objectid);

	DeuvrecipientContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
