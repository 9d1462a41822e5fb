/*
 * Declares single-row create, update, delete and lookup plus ordered reads for global social
 * insurance percentage rows; each write takes a user string, and the single-row delete also needs
 * the row's int version.
 */
package com.dravodor.personnel.persistency.employee.percentofglobalsocialinsurance;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Data access to PERCENTOFGLOBALSOCIALINSURANCE_T (bean {@code percentofglobalsocialinsuranceDao}), served by the generic DAO.
 */
public interface IPercentofglobalsocialinsuranceDao {

	PercentofglobalsocialinsuranceContainer getInitializedInstance();

	PercentofglobalsocialinsuranceContainer insert(String user, PercentofglobalsocialinsuranceContainer container);

	PercentofglobalsocialinsuranceContainer update(String user, PercentofglobalsocialinsuranceContainer container);

	void delete(String user, String objectid, int version);

	PercentofglobalsocialinsuranceContainer getRowByObjectID(String objectid);

	PercentofglobalsocialinsuranceContainer[] getRows(Order[] order, Criterion criterion);
}
