/*
 * Declares the EEACCIDENTINSURANCEFUND_T operations, adding to insert, update, delete by id and
 * reads a criterion delete returning an int, a long row count and a boolean existence test.
 */
package com.dravodor.personnel.persistency.employee.eeaccidentinsurancefund;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to EEACCIDENTINSURANCEFUND_T (bean {@code eeaccidentinsurancefundDao}), served by the generic DAO.
 */
public interface IEeaccidentinsurancefundDao {

	EeaccidentinsurancefundContainer getInitializedInstance();
	EeaccidentinsurancefundContainer insert(String user, EeaccidentinsurancefundContainer container);
	EeaccidentinsurancefundContainer update(String user, EeaccidentinsurancefundContainer container);
	/**
	 * Single-row delete needs the object id and its int version.
	 */
	void delete(String user, String objectid, int version);
	/**
	 * Deletes by Criterion alone; no version is passed.
	 */
	int delete(String user, Criterion criterion);
	EeaccidentinsurancefundContainer getRowByObjectID(String objectid);
	EeaccidentinsurancefundContainer[] getRows(Order[] order, Criterion criterion);
	long getRowCount(Criterion criterion);
	/**
	 * Answers as a boolean, without fetching rows.
	 */
	boolean exists(Criterion criterion);
}
