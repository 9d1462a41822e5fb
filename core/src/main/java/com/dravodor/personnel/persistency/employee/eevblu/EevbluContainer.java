/*
 * Carries one row as public fields: BigDecimal amounts and percentages, int codes and years,
 * String flags and references, and Date entry, withdrawal, effective and valid dates.
 */
package com.dravodor.personnel.persistency.employee.eevblu;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEVBLU_T: one EEVBLU.
 */
public class EevbluContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal carriedforward;
	/**
	 * As an int it cannot be null, so a row with no year set reads as 0.
	 */
	public int carriedforwardyear;
	public String consumptionexemtionlimit;
	public BigDecimal contpercee;
	public BigDecimal contpercer;
	public Date dateofentry;
	public Date dateofwithdrawal;
	public int implementationpath;
	/**
	 * These three fields and truncationofcontribution are Strings rather than booleans, and this
	 * class does not restrict their values.
	 */
	public String toshiftlumpsumctax;
	public String toshiftlumpsumitax;
	public String toshiftlumpsumstax;
	public String truncationofcontribution;
	public String oidvblu;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
