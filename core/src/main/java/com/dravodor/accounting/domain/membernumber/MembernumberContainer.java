package com.dravodor.accounting.domain.membernumber;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of MEMBERNUMBER_T: a member number of a personal account. */
public class MembernumberContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object id of the personal account that owns the number.
	 */
	public String oidpersonalacc;
	public String memberno;
}
