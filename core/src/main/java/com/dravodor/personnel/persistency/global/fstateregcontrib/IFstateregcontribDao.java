/*
 * Declares the writes on FSTATEREGCONTRIB_T rows (user-stamped insert, update and delete by object
 * id and version) and an ordered, filtered listing. No lookup by object id and no count are
 * declared.
 */
package com.dravodor.personnel.persistency.global.fstateregcontrib;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/** Data access to FSTATEREGCONTRIB_T (bean {@code fstateregcontribDao}). */
public interface IFstateregcontribDao {

	FstateregcontribContainer getInitializedInstance();

	FstateregcontribContainer insert(String user, FstateregcontribContainer container);

	FstateregcontribContainer update(String user, FstateregcontribContainer container);

	void delete(String user, String objectid, int version);

	FstateregcontribContainer[] getRows(Order[] order, Criterion criterion);
}
