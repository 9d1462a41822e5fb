/*
 * Public fields for one recipient period: oiddeuvrecipient and oidhealthfund ids, effective and
 * valid date ranges, a company number and a name. Its four file numbers are separate ints, each
 * reading 0 when unset.
 */
package com.dravodor.personnel.persistency.global.deuvrecipienttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of DEUVRECIPIENTTP_T. */
public class DeuvrecipienttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddeuvrecipient;
	public String oidhealthfund;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String stdcompanynumber;
	public String name;
	public int filenumberofdeuv;
	public int filenumberrvbea;
	public int filenumbereubp;
	public int filenumberofstatementofcontributions;
}
