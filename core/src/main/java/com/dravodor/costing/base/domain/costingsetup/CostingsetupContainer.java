/*
 * Row of a costing setup. The two flags are Strings here, while CostingSetup exposes them as
 * booleans, and the four secondary currencies sit in numbered id columns.
 */
package com.dravodor.costing.base.domain.costingsetup;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COSTINGSETUP_T. */
public class CostingsetupContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public Date validfrom;
	public String oidbasecurrency;
	public String fixvarsplit;
	public String hasparallelcurr;
	public String oidseccurr1;
	public String oidseccurr2;
	public String oidseccurr3;
	public String oidseccurr4;
}
