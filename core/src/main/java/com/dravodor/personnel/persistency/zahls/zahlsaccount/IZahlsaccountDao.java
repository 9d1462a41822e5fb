/*
 * Declares data access for ZahlsaccountContainer rows: ordered, filtered reads, lookup by object
 * id, an initialized instance, insert, update and delete by object id and version. Only update
 * lists PutDataException in its throws clause, so code calling it must deal with that type.
 */
package com.dravodor.personnel.persistency.zahls.zahlsaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.query.PutDataException;

public interface IZahlsaccountDao {
	ZahlsaccountContainer[] getRows(Order[] order, Criterion criterion);
	ZahlsaccountContainer getRowByObjectID(String objectid);
	ZahlsaccountContainer getInitializedInstance();
	ZahlsaccountContainer insert(String user, ZahlsaccountContainer container);
	ZahlsaccountContainer update(String user, ZahlsaccountContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
}
