package com.dravodor.accounting.domain.openitem;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of OISTATUSALLOC_T: an allocation made on an open item while its payment status holds. */
public class OistatusallocContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * oidopenitem and oidopenitemalloc are the two column values of the row.
	 */
	public String oidopenitem;
	public String oidopenitemalloc;
}
