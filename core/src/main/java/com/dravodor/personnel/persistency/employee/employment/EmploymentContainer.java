package com.dravodor.personnel.persistency.employee.employment;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EMPLOYMENT_T.
 */
public class EmploymentContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String allowableentrydate;
	public Date dateofentry;
	public Date dateofentrysi;
	public Date dateofwithdrawal;
	public Date dateofwithdrawalsi;
	public Date effectiveuntil;
	public String oidcostcenter;
	public String oidcostunit;
	public String oiddepartment;
	public String oidemployeecircle;
	public String oidemployeegroup;
	public String oidemploymentgroup;
	public String oidentryreason;
	public String oidorgunit;
	public String oidpersonincharge1;
	public String oidpersonincharge2;
	public String oidplant;
	public String oidwithdrawalrsn;
	public String personnelnumberold;
	public Date validfrom;
	public Date validuntil;
}
