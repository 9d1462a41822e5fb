package com.dravodor.personnel.persistency.global.lumpsumincometax;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of LUMPSUMINCOMETAX_T: one kind of lump-sum income taxation. */
public class LumpsumincometaxContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * An int, so it reads 0 when unset.
	 */
	public int typeofconsolidation;
}
