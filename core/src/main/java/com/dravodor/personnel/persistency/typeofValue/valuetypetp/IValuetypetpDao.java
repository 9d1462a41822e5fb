/*
 * Declares data access for ValuetypetpContainer rows: an initialized instance, insert and update
 * that return a container, delete by object id and version, lookup by object id, and ordered,
 * filtered reads.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypetp;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IValuetypetpDao {
	ValuetypetpContainer getInitializedInstance();

	ValuetypetpContainer insert(String user, ValuetypetpContainer container);

	ValuetypetpContainer update(String user, ValuetypetpContainer container);

	void delete(String user, String objectid, int version);

	ValuetypetpContainer getRowByObjectID(String objectid);

	ValuetypetpContainer[] getRows(Order[] order, Criterion criterion);
}
