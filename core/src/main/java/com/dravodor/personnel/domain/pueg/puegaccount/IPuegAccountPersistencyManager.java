/*
 * Query, count, load, save and delete operations for PuegAccount. In the query methods, readOnly
 * decides whether the returned accounts are created read-only.
 */
package com.dravodor.personnel.domain.pueg.puegaccount;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Persistence of {@link PuegAccount} (bean {@code puegAccountPersistencyManager}).
 */
public interface IPuegAccountPersistencyManager {

	PuegAccount[] query(Order[] sort, Criterion filters, boolean readOnly);

	PuegAccount[] queryAll(Order[] sort, Criterion filters, boolean readOnly);

	long getRowCount(Criterion criterion);

	void load(PuegAccount bo);

	void save(PuegAccount bo);

	void delete(PuegAccount bo);
}
