package com.dravodor.personnel.persistency.absenttime.absenttime;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ABSENTTIME_T (bean {@code absenttimeDao}), served by the generic DAO.
 */
public interface IAbsenttimeDao {

	/**
	 * Read-only: nothing here inserts, updates or deletes.
	 */
	AbsenttimeContainer getRowByObjectID(String objectid);
	AbsenttimeContainer[] getRows(Order[] order, Criterion criterion);
}
