/*
 * Fields carry the column names; readMemberOIDs filters on oidgroup and collects the oidcosttype
 * values.
 */
package com.dravodor.costing.base.domain.costinghierarchy;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTGROUPTYPE_T. */
public class CostgrouptypeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidgroup;
	public String oidcosttype;
}
