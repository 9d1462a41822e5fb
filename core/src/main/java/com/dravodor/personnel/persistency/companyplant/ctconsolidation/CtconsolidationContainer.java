package com.dravodor.personnel.persistency.companyplant.ctconsolidation;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of CTCONSOLIDATION_T: one lump-sum taxation entry of a company or plant settings row. */
public class CtconsolidationContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Object id of the owning settings row, which may be a company or a plant settings row.
	 */
	public String oidsettings;
	public String oidlumpsumincometax;
	public int modeofprocedure;
}
