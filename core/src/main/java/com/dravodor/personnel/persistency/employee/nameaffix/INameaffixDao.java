package com.dravodor.personnel.persistency.employee.nameaffix;

import com.dravodor.base.persistency.criterion.Criterion;

/** Data access to NAMEAFFIX_T (bean {@code nameaffixDao}), served by the generic DAO. */
public interface INameaffixDao {

	/**
	 * Only an existence test is offered, so the catalogue is read here and never written.
	 */
	boolean exists(Criterion criterion);
}
