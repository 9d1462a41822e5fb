package com.dravodor.personnel.domain.rvbea.dxar;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Finds the earnings certificate requests (bean {@code rvbeaDxarPersistencyManager}).
 */
public interface IRvbeaDxarPersistencyManager {

	/**
	 * RvbeaDxarPersistencyManager treats a null sort as no ordering and returns changeable
	 * objects.
	 */
	RvbeaDxar[] query(Order[] sort, Criterion filters);
}
