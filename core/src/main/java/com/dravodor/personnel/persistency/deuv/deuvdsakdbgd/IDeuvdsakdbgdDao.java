/*
 * Declares the same six methods as IDeuvdsakdbdlDao, but for DeuvdsakdbgdContainer, and this
 * update declares no PutDataException; delete takes user, object id and int version.
 */
package com.dravodor.personnel.persistency.deuv.deuvdsakdbgd;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdsakdbgdDao {
	DeuvdsakdbgdContainer getInitializedInstance();
	DeuvdsakdbgdContainer insert(String user, DeuvdsakdbgdContainer container);
	DeuvdsakdbgdContainer update(String user, DeuvdsakdbgdContainer container);
	void delete(String user, String objectid, int version);
	DeuvdsakdbgdContainer getRowByObjectID(String objectid);
	DeuvdsakdbgdContainer[] getRows(Order[] order, Criterion criterion);
}
