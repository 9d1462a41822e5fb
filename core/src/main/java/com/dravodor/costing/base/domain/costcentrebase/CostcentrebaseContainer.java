package com.dravodor.costing.base.domain.costcentrebase;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COSTCENTREBASE_T. */
public class CostcentrebaseContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String shortdescription;
	public String longdescription;
	public Date validfrom;
	public Date validuntil;
	public String manager;
	/**
	 * Held as text in the row, while ICostCentreBase exposes it as the boolean
	 * getIsCostUnitObligatory.
	 */
	public String iscostunitobligatory;
	/** the costing group the cost centre belongs to */
	public String oidcostinggroup;
}
