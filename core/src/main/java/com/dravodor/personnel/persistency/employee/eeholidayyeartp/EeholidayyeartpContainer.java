/*
 * Holds one EEHOLIDAYYEARTP_T row: the employee and eeholidayyear oid strings plus the
 * effectivefrom/effectiveuntil and validfrom/validuntil date pairs.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyeartp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEHOLIDAYYEARTP_T: one EEHolidayYearTP.
 */
public class EeholidayyeartpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oideeholidayyear;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
