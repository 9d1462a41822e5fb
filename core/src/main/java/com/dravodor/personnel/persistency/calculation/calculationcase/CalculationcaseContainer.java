package com.dravodor.personnel.persistency.calculation.calculationcase;

import java.util.Date;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of CALCULATIONCASE_T: one executed calculation of an employee for a month.
 */
public class CalculationcaseContainer extends PersistencyContainer {
	public String oidemployee;

	public Date effectivefrom;

	public Date validfrom;

	/**
	 * Held as a String, as statusmessage is; compare it with equals, not ==.
	 */
	public String status;

	public String statusmessage;
}
