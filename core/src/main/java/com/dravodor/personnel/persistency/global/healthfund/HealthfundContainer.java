package com.dravodor.personnel.persistency.global.healthfund;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of HEALTHFUND_T: the health fund root with its key. */
public class HealthfundContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Public and mutable like every field of these containers; null until set.
	 */
	public String healthfundkey;
}
