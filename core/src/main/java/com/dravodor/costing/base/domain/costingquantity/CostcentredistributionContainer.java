/*
 * Holds the two id columns of a row that links a distribution key to a cost centre, as public
 * fields for the persistency layer.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTCENTREDISTRIBUTION_T. */
public class CostcentredistributionContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddistributionkey;
	public String oidcostcentre;
}
