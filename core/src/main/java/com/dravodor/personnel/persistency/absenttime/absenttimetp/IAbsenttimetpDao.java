package com.dravodor.personnel.persistency.absenttime.absenttimetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to ABSENTTIMETP_T (bean {@code absenttimetpDao}), served by the generic DAO.
 */
public interface IAbsenttimetpDao {

	/**
	 * Read-only; the periods of one kind are found by a filter, for example on oidabsenttime.
	 */
	AbsenttimetpContainer[] getRows(Order[] order, Criterion criterion);
}
