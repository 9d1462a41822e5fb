/*
 * Holds one EEDISABILITYTP_T row: the employee and eedisability oid strings plus two
 * java.util.Date ranges, effectivefrom/effectiveuntil and validfrom/validuntil.
 */
package com.dravodor.personnel.persistency.employee.eedisabilitytp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEDISABILITYTP_T: one EEDisabilityTP.
 */
public class EedisabilitytpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public String oideedisability;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
