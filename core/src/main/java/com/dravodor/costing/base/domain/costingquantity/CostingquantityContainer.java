/*
 * Carries one costing quantity row as public fields, with the company and the quantity unit held
 * as id strings.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COSTINGQUANTITY_T. */
public class CostingquantityContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String description;
	public String oidquantityunit;
}
