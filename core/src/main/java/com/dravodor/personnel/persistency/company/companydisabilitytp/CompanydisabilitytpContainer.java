/*
 * Holds one period row: oidpcompany plus effective and valid from/until bounds, all kept as
 * strings rather than as Date values.
 */
package com.dravodor.personnel.persistency.company.companydisabilitytp;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of COMPANYDISABILITYTP_T. */
public class CompanydisabilitytpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
}
