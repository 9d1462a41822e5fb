/*
 * Carries one insurance child row with an int child count and two date ranges, effectivefrom to
 * effectiveuntil and validfrom to validuntil, as public fields.
 */
package com.dravodor.personnel.persistency.employee.insurancechild;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of INSURANCECHILD_T: one InsuranceChild.
 */
public class InsurancechildContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String manually;
	public int numberofchild;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
