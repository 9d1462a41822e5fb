package com.dravodor.personnel.persistency.lstb.lstb;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTB_T (bean {@code lstbDao}), served by the generic DAO.
 */
public interface ILstbDao {

	LstbContainer getInitializedInstance();

	LstbContainer insert(String user, LstbContainer container);

	LstbContainer update(String user, LstbContainer container);

	void delete(String user, String objectid, int version);

	LstbContainer getRowByObjectID(String objectid);

	/**
	 * This interface offers no count, so the length of the returned array is the only way to size
	 * a result.
	 */
	LstbContainer[] getRows(Order[] order, Criterion criterion);
}
