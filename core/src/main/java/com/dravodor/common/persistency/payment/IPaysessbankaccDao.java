/*
 * Operations on rows carried as PaysessbankaccContainer: a fresh container, insert and update in a
 * user's name, delete by object id and version, lookup by id, and ordered, filtered lists.
 */
package com.dravodor.common.persistency.payment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PAYSESSBANKACC_T (bean {@code paysessbankaccDao}). */
public interface IPaysessbankaccDao {

	PaysessbankaccContainer getInitializedInstance();

	PaysessbankaccContainer insert(String user, PaysessbankaccContainer container);

	PaysessbankaccContainer update(String user, PaysessbankaccContainer container);

	void delete(String user, String objectid, int version);

	PaysessbankaccContainer getRowByObjectID(String objectid);

	PaysessbankaccContainer[] getRows(Order[] order, Criterion criterion);
}
