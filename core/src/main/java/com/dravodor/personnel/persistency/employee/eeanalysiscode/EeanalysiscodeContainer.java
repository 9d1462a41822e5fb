/*
 * Holds one EEAnalysisCode row of an employee with only the effective and validity date ranges; it
 * carries no other fields.
 */
package com.dravodor.personnel.persistency.employee.eeanalysiscode;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEANALYSISCODE_T: one EEAnalysisCode.
 */
public class EeanalysiscodeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
