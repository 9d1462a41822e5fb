/*
 * Declares the operations on ACCIDENTINSURANCEFUNDTP_T rows, the same set as
 * IAccidentinsurancefundDao: an initialized instance, user-stamped insert and update, delete by id
 * and version, lookup by id, filtered, ordered array reads and a row count.
 */
package com.dravodor.personnel.persistency.global.accidentinsurancefundtp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ACCIDENTINSURANCEFUNDTP_T (bean {@code accidentinsurancefundtpDao}). */
public interface IAccidentinsurancefundtpDao {

	AccidentinsurancefundtpContainer getInitializedInstance();

	AccidentinsurancefundtpContainer insert(String user, AccidentinsurancefundtpContainer container);

	AccidentinsurancefundtpContainer update(String user, AccidentinsurancefundtpContainer container);

	void delete(String user, String objectid, int version);

	AccidentinsurancefundtpContainer getRowByObjectID(String objectid);

	AccidentinsurancefundtpContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
