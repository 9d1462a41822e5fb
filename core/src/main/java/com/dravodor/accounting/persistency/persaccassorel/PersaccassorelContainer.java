package com.dravodor.accounting.persistency.persaccassorel;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** A member account of a personal account association (row of PERSACCASSOREL_T). */
public class PersaccassorelContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * One row links one account to one association; several associations need several rows.
	 */
	public String oidpersaccasso;
	public String oidpersonalacc;
}
