/*
 * Declares the operations on DEUVRECIPIENTTP_T rows, matching IDeuvrecipientDao: an initialized
 * instance, insert and update naming the acting user, delete by id and version, lookup by id,
 * filtered, ordered array reads and a row count.
 */
package com.dravodor.personnel.persistency.global.deuvrecipienttp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to DEUVRECIPIENTTP_T (bean {@code deuvrecipienttpDao}). */
public interface IDeuvrecipienttpDao {

	DeuvrecipienttpContainer getInitializedInstance();

	DeuvrecipienttpContainer insert(String user, DeuvrecipienttpContainer container);

	DeuvrecipienttpContainer update(String user, DeuvrecipienttpContainer container);

	void delete(String user, String objectid, int version);

	DeuvrecipienttpContainer getRowByObjectID(String objectid);

	DeuvrecipienttpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
