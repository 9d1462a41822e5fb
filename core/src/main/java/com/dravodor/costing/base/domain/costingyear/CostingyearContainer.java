/*
 * Row form of a costing year: the company id, the code and the two dates bounding its validity.
 */
package com.dravodor.costing.base.domain.costingyear;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of COSTINGYEAR_T. */
public class CostingyearContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public Date validfrom;
	public Date validuntil;
}
