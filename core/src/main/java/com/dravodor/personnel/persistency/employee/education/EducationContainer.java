/*
 * Holds one Education row of an employee: a dateofbegin plus the effective and validity date
 * ranges, all nullable java.util.Date fields.
 */
package com.dravodor.personnel.persistency.employee.education;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EDUCATION_T: one Education.
 */
public class EducationContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public Date dateofbegin;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
