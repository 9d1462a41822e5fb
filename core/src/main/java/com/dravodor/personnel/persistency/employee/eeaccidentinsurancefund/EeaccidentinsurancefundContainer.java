/*
 * Carries one EEAccidentInsuranceFund row of an employee: fund references, a percentage, special
 * checks and reason, and the effective and validity date ranges.
 */
package com.dravodor.personnel.persistency.employee.eeaccidentinsurancefund;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEACCIDENTINSURANCEFUND_T: one EEAccidentInsuranceFund.
 */
public class EeaccidentinsurancefundContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * aifpercent is a String, not a number, so any arithmetic needs a parse first.
	 */
	public String aifpercent;
	/** key (Gefahrtarifstelle) of the class of risk */
	public String classofrisk;
	public String oidaccidentinsurancefund;
	public String differentaccidentinsurancefund;
	public String specialchecks;
	/**
	 * specialuvreason is a primitive int and reads 0 when unset.
	 */
	public int specialuvreason;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
