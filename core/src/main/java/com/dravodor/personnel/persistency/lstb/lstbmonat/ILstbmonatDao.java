/*
 * Declares insert, update, delete, lookup by object id, and ordered filtered reads for
 * LstbmonatContainer rows, with the acting user passed to every write.
 */
package com.dravodor.personnel.persistency.lstb.lstbmonat;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTBMONAT_T (bean {@code lstbmonatDao}), served by the generic DAO.
 */
public interface ILstbmonatDao {

	LstbmonatContainer getInitializedInstance();

	LstbmonatContainer insert(String user, LstbmonatContainer container);

	LstbmonatContainer update(String user, LstbmonatContainer container);

	/**
	 * Takes the row's version next to its object id.
	 */
	void delete(String user, String objectid, int version);

	LstbmonatContainer getRowByObjectID(String objectid);

	LstbmonatContainer[] getRows(Order[] order, Criterion criterion);
}
