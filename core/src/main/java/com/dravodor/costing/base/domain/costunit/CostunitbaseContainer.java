package com.dravodor.costing.base.domain.costunit;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COSTUNITBASE_T. */
public class CostunitbaseContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The public non-static fields are the columns of COSTUNITBASE_T, matched by their names in
	 * lower case.
	 */
	public String oidcompany;
	public String code;
	public String shortdescription;
	public String longdescription;
	public Date validfrom;
	public Date validuntil;
	public String manager;
	/** the costing group the cost unit belongs to */
	public String oidcostinggroup;
}
