/*
 * Declares insert, update and delete, and reads by object id or criterion, for
 * CfofvarpaymentContainer rows.
 */
package com.dravodor.personnel.persistency.employee.cfofvarpayment;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to CFOFVARPAYMENT_T (bean {@code cfofvarpaymentDao}), served by the generic DAO.
 */
public interface ICfofvarpaymentDao {

	CfofvarpaymentContainer getInitializedInstance();

	CfofvarpaymentContainer insert(String user, CfofvarpaymentContainer container);

	CfofvarpaymentContainer update(String user, CfofvarpaymentContainer container);

	/**
	 * Takes the object id together with its int version; the user name is passed first.
	 */
	void delete(String user, String objectid, int version);

	CfofvarpaymentContainer getRowByObjectID(String objectid);

	CfofvarpaymentContainer[] getRows(Order[] order, Criterion criterion);
}
