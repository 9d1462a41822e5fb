/*
 * Declares row-level access to print document containers: an initialized empty container, insert
 * and delete attributed to a user, lookup by object id, and ordered criterion queries.
 */
package com.dravodor.framework.domain.printdocument;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to PRINTDOCUMENT_T (bean {@code printdocumentDao}). */
public interface IPrintdocumentDao {

	PrintdocumentContainer getInitializedInstance();

	PrintdocumentContainer insert(String user, PrintdocumentContainer container);

	/**
	 * A delete takes the row's version as well as its object id.
	 */
	void delete(String user, String objectid, int version);

	PrintdocumentContainer getRowByObjectID(String objectid);

	PrintdocumentContainer[] getRows(Order[] order, Criterion criterion);
}
