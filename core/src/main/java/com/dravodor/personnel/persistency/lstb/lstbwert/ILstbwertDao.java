package com.dravodor.personnel.persistency.lstb.lstbwert;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to LSTBWERT_T (bean {@code lstbwertDao}), served by the generic DAO.
 */
public interface ILstbwertDao {

	LstbwertContainer getInitializedInstance();

	LstbwertContainer insert(String user, LstbwertContainer container);

	LstbwertContainer update(String user, LstbwertContainer container);

	void delete(String user, String objectid, int version);

	LstbwertContainer getRowByObjectID(String objectid);

	/**
	 * There is no finder by oidlstb; build a criterion on that field to get the values of one LSTB
	 * row.
	 */
	LstbwertContainer[] getRows(Order[] order, Criterion criterion);
}
