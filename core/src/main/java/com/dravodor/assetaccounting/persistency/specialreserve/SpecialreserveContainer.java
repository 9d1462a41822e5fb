/*
 * Holds one special reserve of an asset area: its BigDecimal amount, the asset and area keys, and
 * startconsumptiondate.
 */
package com.dravodor.assetaccounting.persistency.specialreserve;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of SPECIALRESERVE_T: one SpecialReserve. */
public class SpecialreserveContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public Date startconsumptiondate;
	public String oidfixedasset;
	public String oidfixedassetarea;
	public java.math.BigDecimal amount;
}
