/*
 * Declares data access for DeuvdskkContainer rows. Containers come from getInitializedInstance,
 * are written by insert or update with the acting user, are read by object id or by Criterion in
 * the given Order, and are deleted by id plus version or by Criterion.
 */
package com.dravodor.personnel.persistency.deuv.deuvdskk;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IDeuvdskkDao {
	DeuvdskkContainer getInitializedInstance();
	DeuvdskkContainer insert(String user, DeuvdskkContainer container);
	DeuvdskkContainer update(String user, DeuvdskkContainer container);
	void delete(String user, String objectid, int version);
	int delete(String user, Criterion criterion);
	DeuvdskkContainer getRowByObjectID(String objectid);
	DeuvdskkContainer[] getRows(Order[] order, Criterion criterion);
}
