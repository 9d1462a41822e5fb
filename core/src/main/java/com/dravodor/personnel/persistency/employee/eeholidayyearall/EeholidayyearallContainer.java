/*
 * Holds one EEHOLIDAYYEARALL_T row: the employee oid, the year as a plain int, an expiryat date
 * and a validfrom/validuntil range.
 */
package com.dravodor.personnel.persistency.employee.eeholidayyearall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEHOLIDAYYEARALL_T.
 */
public class EeholidayyearallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public Date expiryat;
	public int foryear;
	public String oidemployee;
	public Date validfrom;
	public Date validuntil;
}
