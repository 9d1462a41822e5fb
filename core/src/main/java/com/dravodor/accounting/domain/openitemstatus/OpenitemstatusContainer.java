package com.dravodor.accounting.domain.openitemstatus;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of OPENITEMSTATUS_T: the open item state set up for a bank account and state type. */
public class OpenitemstatusContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Public fields named as the columns. statustype holds an OpenItemStatusType persistent value,
	 * and oidcontraaccount is null for no contra account.
	 */
	public String oidbankaccount;
	public int statustype;
	public String code;
	public String description;
	public String oidcontraaccount;
}
