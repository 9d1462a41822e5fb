/*
 * Row of distribution key columns. The average-value flag is a String here, although
 * DistributionKey exposes it as a boolean, and the key type stays a short.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of DISTRIBUTIONKEY_T. */
public class DistributionkeyContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcostingquantity;
	public String oidcostingyear;
	public String code;
	public String isaveragevalue;
	public short keytype;
	public String costingarea;
}
