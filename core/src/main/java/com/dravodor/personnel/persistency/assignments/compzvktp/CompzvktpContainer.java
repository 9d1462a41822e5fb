package com.dravodor.personnel.persistency.assignments.compzvktp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of COMPZVKTP_T: one period of the assignment of a ZVK to a payroll company or one of its plants. */
public class CompzvktpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidrecipient;
	public String oidpcompany;
	public String oidplant;
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	/**
	 * Both calculate flags are Strings, not booleans.
	 */
	public String calculateassessmzvk;
	public String calculateaddcontzvk;
	/**
	 * Compare this with compareTo, not equals. BigDecimal.equals also checks scale, so 1.0 and
	 * 1.00 are not equal under equals.
	 */
	public BigDecimal monthlyrecapamount;
}
