/*
 * Declares access to ValuetypeContainer rows: an initialized new instance, insert and update that
 * return a container, and delete by object id and version. It also offers lookup by object id,
 * ordered filtered reads and a long row count for a criterion.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetype;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

public interface IValuetypeDao {
	ValuetypeContainer getInitializedInstance();

	ValuetypeContainer insert(String user, ValuetypeContainer container);

	ValuetypeContainer update(String user, ValuetypeContainer container);

	void delete(String user, String objectid, int version);

	ValuetypeContainer getRowByObjectID(String objectid);

	ValuetypeContainer[] getRows(Order[] order, Criterion criterion);

	long getRowCount(Criterion criterion);
}
