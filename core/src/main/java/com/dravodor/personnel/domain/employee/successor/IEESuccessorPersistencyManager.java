package com.dravodor.personnel.domain.employee.successor;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;

/**
 * Implemented by EESuccessorPersistencyManagerImpl; DAO failures arrive as application exceptions.
 */
public interface IEESuccessorPersistencyManager {

	/** Deletes every link matching the filter. */
	void delete(Criterion filter);

	/** The links matching the filter (sort may be null). */
	EESuccessor[] query(Order[] sort, Criterion filter);
}
