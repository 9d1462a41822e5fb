package com.dravodor.accounting.domain.invoiceallocation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of REMAINDEROPENITEM_T: an open item left by an allocation, with its adjustments. */
public class RemainderopenitemContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * A null adjustment column means the remainder has no such adjustment.
	 */
	public String oidopenitemallocation;
	public String oidopenitem;
	public String oidassociationadjustment;
	public String oidforeigncurradjustment;
}
