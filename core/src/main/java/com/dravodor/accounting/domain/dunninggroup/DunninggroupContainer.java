/*
 * Public fields of one dunning group row, one per column, that the dunning group DAO reads and
 * writes.
 */
package com.dravodor.accounting.domain.dunninggroup;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DUNNINGGROUP_T. */
public class DunninggroupContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
	public String specialdunningletterxmlfile;
}
