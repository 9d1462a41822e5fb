package com.dravodor.personnel.persistency.company.pcompany;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of PCOMPANY_T: the payroll side of a company (same object id as the company). */
public class PcompanyContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String pcompanykey;
	/**
	 * Object id of the company. Per the class note, it equals this row's own object id.
	 */
	public String oidcompany;
	public String oidsuperiorcompany;
	public String issuperiorforconsolidation;
	public String ismultiple;
	/**
	 * Held as a String, like the other date columns of the company tables, not as a Date.
	 */
	public String dateofeventdsbd;
}
