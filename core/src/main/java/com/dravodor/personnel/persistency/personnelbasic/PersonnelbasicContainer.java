package com.dravodor.personnel.persistency.personnelbasic;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of PERSONNELBASIC_T: the installation-wide payroll settings (one row): start of the system,
 * how many months after the journalized month may be calculated, the retroactive-calculation
 * switches, the self-service administrator and the time of the health-fund update job.
 */
public class PersonnelbasicContainer extends PersistencyContainer {
	public Date systemstart;

	/**
	 * Months beyond the journalized month that may be calculated; for example, 2 with March
	 * journalized allows April and May.
	 */
	public int calculationmonths;

	public String limitretroactivecalc;

	public String cancelretroactivecalc;

	public String employeeselfserviceadmin;

	public Date schedulertimehealthfund;
}
