package com.dravodor.personnel.persistency.employee.nameprefix;

import com.dravodor.base.persistency.criterion.Criterion;

/** Data access to NAMEPREFIX_T (bean {@code nameprefixDao}), served by the generic DAO. */
public interface INameprefixDao {

	/**
	 * Only an existence test is offered, so the catalogue is read here and never written.
	 */
	boolean exists(Criterion criterion);
}
