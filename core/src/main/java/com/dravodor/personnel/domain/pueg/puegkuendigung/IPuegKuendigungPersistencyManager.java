/*
 * Declares the four persistence operations on PuegKuendigung: a sorted, filtered query returning
 * an array, plus load, save and delete of one object.
 */
package com.dravodor.personnel.domain.pueg.puegkuendigung;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Persistence of {@link PuegKuendigung} (bean {@code puegKuendigungPersistencyManager}).
 */
public interface IPuegKuendigungPersistencyManager {

	PuegKuendigung[] query(Order[] sort, Criterion filters, boolean readOnly);

	void load(PuegKuendigung bo);

	void save(PuegKuendigung bo);

	void delete(PuegKuendigung bo);
}
