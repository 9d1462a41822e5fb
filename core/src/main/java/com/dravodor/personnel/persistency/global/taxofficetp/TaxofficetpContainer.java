/*
 * Holds one TaxofficetpContainer row: an oidtaxoffice String, effective and valid from/until Date
 * pairs, and a long description.
 */
package com.dravodor.personnel.persistency.global.taxofficetp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of TAXOFFICETP_T. */
public class TaxofficetpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidtaxoffice;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String longdescription;
}
