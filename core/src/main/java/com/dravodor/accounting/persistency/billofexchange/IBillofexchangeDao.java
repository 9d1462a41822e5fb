/*
 * Declares single-row create, read, update and delete for bill of exchange rows. Unlike
 * IBankaccountDao it has no read by Criterion, so rows are found only by object id.
 */
package com.dravodor.accounting.persistency.billofexchange;

/** Data access to BILLOFEXCHANGE_T (bean {@code billofexchangeDao}). */
public interface IBillofexchangeDao {

	BillofexchangeContainer getInitializedInstance();

	BillofexchangeContainer insert(String user, BillofexchangeContainer container);

	BillofexchangeContainer update(String user, BillofexchangeContainer container);

	void delete(String user, String objectid, int version);

	BillofexchangeContainer getRowByObjectID(String objectid);
}
