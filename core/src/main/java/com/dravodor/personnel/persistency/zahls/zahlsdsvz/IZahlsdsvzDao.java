/*
 * Declares single-row access to ZahlsdsvzContainer with no filtered read. As in IZahlsaccountDao,
 * only update declares PutDataException.
 */
package com.dravodor.personnel.persistency.zahls.zahlsdsvz;

import com.dravodor.serverbase.query.PutDataException;

public interface IZahlsdsvzDao {
	ZahlsdsvzContainer getRowByObjectID(String objectid);
	ZahlsdsvzContainer getInitializedInstance();
	ZahlsdsvzContainer insert(String user, ZahlsdsvzContainer container);
	ZahlsdsvzContainer update(String user, ZahlsdsvzContainer container) throws PutDataException;
	void delete(String user, String objectid, int version);
}
