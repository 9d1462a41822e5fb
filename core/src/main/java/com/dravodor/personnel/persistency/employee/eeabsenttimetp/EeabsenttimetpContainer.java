/*
 * Holds one EEAbsentTimeTP row: an absence of an employee with hour counts, cost unit and cost
 * center, pay amounts, birth and due-date details, effective and validity ranges, and
 * oideeabsenttime and oidpredecessoreeabsenttime references.
 */
package com.dravodor.personnel.persistency.employee.eeabsenttimetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEABSENTTIMETP_T: one EEAbsentTimeTP.
 */
public class EeabsenttimetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal numberofhours;
	public String oidcostunit;
	public String oidcostcenter;
	public String halfleaveday;
	public BigDecimal comparisonnet;
	public BigDecimal stickpay;
	/**
	 * indexofconsequence and typeofbirth are primitive ints, so unset values read as 0, whereas
	 * duedate stays null.
	 */
	public int indexofconsequence;
	public Date duedate;
	public int typeofbirth;
	public String additionalinfo;
	public BigDecimal numberofworkinghours;
	/**
	 * waitingday, abandonment and halfleaveday are Strings, not booleans.
	 */
	public String waitingday;
	public String abandonment;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String oideeabsenttime;
	/** the employee of the absence (the calculation reads the periods of an employee) */
	public String oidemployee;
	public String oidpredecessoreeabsenttime;
}
