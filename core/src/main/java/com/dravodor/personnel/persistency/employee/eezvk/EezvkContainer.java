/*
 * Carries one row as public fields: String flags and references, int codes and counts, one
 * BigDecimal value, and Dates for entry, withdrawal, a change of children, and the effective and
 * valid periods.
 */
package com.dravodor.personnel.persistency.employee.eezvk;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEZVK_T: one EEZVK.
 */
public class EezvkContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * The flag-like fields here are Strings rather than booleans, and this class sets no limit on
	 * their values.
	 */
	public String calculateaddassessment;
	public String cutexemptionlimit;
	public Date dateofentry;
	public Date dateofwithdrawl;
	public String oidemployee;
	public String membershipnumber;
	public String toshiftlumpsumctax;
	public String toshiftlumpsumitax;
	public String toshiftlumpsumstax;
	public int typeofcalcaddcont;
	public int typeofcalculation;
	public String oidzvk;
	public int furtherinsurance;
	public int numberofchildren;
	/**
	 * A Date reference that can be null, unlike numberofchildren and numberofchildrenafter, which
	 * are ints and read 0 when unset.
	 */
	public Date changeofchildrendate;
	public int numberofchildrenafter;
	public String beginageparttimebefore2003;
	public int calculationofaddcont;
	public int advancementtypeasctpays;
	public BigDecimal monthcompvalueeraddcont;
	public String priorinsurance;
	public String onlydateofwithdrawalchanged;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
