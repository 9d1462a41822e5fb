package com.dravodor.accounting.domain.dunninggroup;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DUNNINGGRADE_T: a level of dunning of a dunning group. */
public class DunninggradeContainer extends PersistencyContainer {

	/**
	 * Object id of the owning row in DUNNINGGROUP_T.
	 */
	public String oiddunninggroup;
	public short processnumber;
	public String description;
}
