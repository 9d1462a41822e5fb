/*
 * Data access to the qualified VAT check rows: an initialized empty container to fill, an insert
 * given a user code that returns a container, and a query by criterion in the given order.
 */
package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to VATQUALIFIEDCHECK_T (bean {@code vatqualifiedcheckDao}). */
public interface IVatqualifiedcheckDao {

	VatqualifiedcheckContainer getInitializedInstance();

	VatqualifiedcheckContainer insert(String user, VatqualifiedcheckContainer container);

	VatqualifiedcheckContainer[] getRows(Order[] order, Criterion criterion);
}
