package com.dravodor.personnel.persistency.employee.employmentall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYMENTALL_T.
 */
public class EmploymentallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String allowableentrydate;
	public String contractstart;
	public String datedsmrgn;
	public String dateofentry;
	public String dateofwithdrawal;
	public String dsmrgnby;
	public String employeeidcard;
	public String employmentcategory;
	public String employmentltdby;
	public String limitedemployment;
	public String limitedworkpermit;
	public String ltdresidencepermit;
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
	public String probationend;
	public String probationstart;
	public String residpermitltdby;
	public Date validfrom;
	public Date validuntil;
	public String workpermitltdby;
}
