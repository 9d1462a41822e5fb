/*
 * Declares the persistence operations on PuegAnfrage: a sorted, filtered query returning an array,
 * and load, save and delete of a single object.
 */
package com.dravodor.personnel.domain.pueg.pueganfrage;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Persistence of {@link PuegAnfrage} (bean {@code puegAnfragePersistencyManager}).
 */
public interface IPuegAnfragePersistencyManager {

	PuegAnfrage[] query(Order[] sort, Criterion filters, boolean readOnly);

	void load(PuegAnfrage bo);

	void save(PuegAnfrage bo);

	void delete(PuegAnfrage bo);
}
