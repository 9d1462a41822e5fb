/*
 * Public fields for one bank period. The oidbank field links it to a bank row, and two date ranges
 * bound it. It also holds short and long descriptions, a BIC and a bank code number.
 */
package com.dravodor.personnel.persistency.global.banktp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of BANKTP_T. */
public class BanktpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidbank;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public String longdescription;
	public String biccode;
	public String bankcodenumber;
}
