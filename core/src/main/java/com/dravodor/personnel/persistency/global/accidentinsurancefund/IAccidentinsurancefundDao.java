/*
 * Declares the operations on ACCIDENTINSURANCEFUND_T rows: an initialized instance, insert and
 * update stamped with the acting user, delete by id plus version, and lookup by id. It also offers
 * array reads filtered by Criterion and sorted by Order, and a row count.
 */
package com.dravodor.personnel.persistency.global.accidentinsurancefund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to ACCIDENTINSURANCEFUND_T (bean {@code accidentinsurancefundDao}). */
public interface IAccidentinsurancefundDao {

	AccidentinsurancefundContainer getInitializedInstance();

	AccidentinsurancefundContainer insert(String user, AccidentinsurancefundContainer container);

	AccidentinsurancefundContainer update(String user, AccidentinsurancefundContainer container);

	void delete(String user, String objectid, int version);

	AccidentinsurancefundContainer getRowByObjectID(String objectid);

	AccidentinsurancefundContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
