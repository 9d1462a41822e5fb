/*
 * grouptype is the int compared against CostingGroup's TYPE_ constants, and oidparent is the
 * column the tree walk queries.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTINGGROUP_T. */
public class CostinggroupContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidroot;
	public String oidparent;
	public String code;
	public String description;
	public int grouptype;
	public String manager;
}
