/*
 * Holds one EEANALYSISCODALL_T row: ten String slots ac0 to ac9 for an employee over a
 * validfrom–validuntil period.
 */
package com.dravodor.personnel.persistency.employee.eeanalysiscodall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEANALYSISCODALL_T.
 */
public class EeanalysiscodallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Each slot is a separate field, null until set; there is no array, so code reaches them by
	 * name.
	 */
	public String ac0;
	public String ac1;
	public String ac2;
	public String ac3;
	public String ac4;
	public String ac5;
	public String ac6;
	public String ac7;
	public String ac8;
	public String ac9;
	public String oidemployee;
	public Date validfrom;
	public Date validuntil;
}
