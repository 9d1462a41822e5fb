package com.dravodor.personnel.persistency.employee.eevbluall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EEVBLUALL_T.
 */
public class EevbluallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String cutexemptionlimit;
	public String dateofentry;
	public String eedateofwithdrawal;
	public int implemantationpath;
	public String oidemployee;
	public String oidrecipient;
	public String truncationofcont;
	public Date validfrom;
	public String validuntil;
}
