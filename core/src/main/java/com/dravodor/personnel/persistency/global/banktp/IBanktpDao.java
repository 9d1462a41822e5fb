/*
 * Declares the operations on BANKTP_T rows, matching IBankDao: an initialized instance,
 * user-stamped insert and update, delete by id and version, lookup by id, filtered, ordered array
 * reads and a row count.
 */
package com.dravodor.personnel.persistency.global.banktp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to BANKTP_T (bean {@code banktpDao}). */
public interface IBanktpDao {

	BanktpContainer getInitializedInstance();

	BanktpContainer insert(String user, BanktpContainer container);

	BanktpContainer update(String user, BanktpContainer container);

	void delete(String user, String objectid, int version);

	BanktpContainer getRowByObjectID(String objectid);

	BanktpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
