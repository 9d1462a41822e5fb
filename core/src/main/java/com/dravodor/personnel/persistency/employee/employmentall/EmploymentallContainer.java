/*
 * Carries one employment row as public fields: many String references, three boolean limitation
 * flags, an int category, an id-card String, and Dates for entry, withdrawal, probation, contract,
 * permits and validity.
 */
package com.dravodor.personnel.persistency.employee.employmentall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYMENTALL_T.
 */
public class EmploymentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public Date allowableentrydate;
	public Date contractstart;
	public Date datedsmrgn;
	public Date dateofentry;
	public Date dateofwithdrawal;
	public Date dsmrgnby;
	public String employeeidcard;
	/**
	 * As an int it cannot be null, so an unset category reads as 0.
	 */
	public int employmentcategory;
	public Date employmentltdby;
	/**
	 * Nothing in this class links limitedemployment, limitedworkpermit or ltdresidencepermit to
	 * their Date fields; a flag can be false while its date is set, and the reverse.
	 */
	public boolean limitedemployment;
	public boolean limitedworkpermit;
	public boolean ltdresidencepermit;
	public String oidcostcenter;
	public String oidcostunit;
	public String oiddepartment;
	public String oiddsmrgnreason;
	public String oidemployee;
	public String oidemployeecircle;
	public String oidemployeegroup;
	public String oidemploymentgroup;
	public String oidentryreason;
	public String oidorgunit;
	public String oidpersonincharge1;
	public String oidpersonincharge2;
	public String oidplant;
	public String oidplantplace;
	public String oidwithdrawalrsn;
	public Date probationend;
	public Date probationstart;
	public Date residpermitltdby;
	public Date validfrom;
	public Date validuntil;
	public Date workpermitltdby;
}
