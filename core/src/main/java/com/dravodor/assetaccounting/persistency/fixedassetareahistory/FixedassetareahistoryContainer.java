/*
 * Holds an asset area's values for one history period from validfrom to validuntil, keyed by the
 * history row, the asset and the area. The remaining fields repeat columns of
 * FixedassetareaContainer with the same types.
 */
package com.dravodor.assetaccounting.persistency.fixedassetareahistory;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.math.BigDecimal;
import java.util.Date;

/** Row of FIXEDASSETAREAHISTORY_T: the values of an asset area over one history period. */
public class FixedassetareahistoryContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidfixedassethistory;
	public String oidfixedasset;
	public String oiddeprearea;
	public Date validfrom;
	public Date validuntil;
	public String oidaccountgroup;
	public int status;
	public short periodinyears;
	public short periodinmonth;
	public short resperiodinyears;
	public short resperiodinmonth;
	public String oiddepreciationmethod;
	public BigDecimal depreciationpercent;
	public Date deprstartdate;
}
