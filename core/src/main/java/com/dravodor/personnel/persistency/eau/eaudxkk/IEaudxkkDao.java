/*
 * Declares data access for EaudxkkContainer rows, with the same six methods as IEaudxagDao:
 * create, insert, update, delete by id and version, read by id, and read by Criterion.
 */
package com.dravodor.personnel.persistency.eau.eaudxkk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IEaudxkkDao {
	EaudxkkContainer getInitializedInstance();
	EaudxkkContainer insert(String user, EaudxkkContainer container);
	EaudxkkContainer update(String user, EaudxkkContainer container);
	void delete(String user, String objectid, int version);
	EaudxkkContainer getRowByObjectID(String objectid);
	EaudxkkContainer[] getRows(Order[] order, Criterion criterion);
}
