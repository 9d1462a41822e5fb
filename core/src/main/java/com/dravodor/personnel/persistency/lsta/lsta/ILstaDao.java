package com.dravodor.personnel.persistency.lsta.lsta;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTA_T (bean {@code lstaDao}), served by the generic DAO.
 */
public interface ILstaDao {

	LstaContainer getInitializedInstance();

	LstaContainer insert(String user, LstaContainer container);

	LstaContainer update(String user, LstaContainer container);

	void delete(String user, String objectid, int version);

	LstaContainer getRowByObjectID(String objectid);

	/**
	 * Unlike the tax office and plant DAOs, this interface has no getRowCount; use the length of
	 * getRows when a number is needed.
	 */
	LstaContainer[] getRows(Order[] order, Criterion criterion);
}
