/*
 * Assigns one depreciation account key to one asset area key, with a BigDecimal percentage share.
 */
package com.dravodor.assetaccounting.persistency.fasplitdepraccount;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of FASPLITDEPRACCOUNT_T: one FASplitDeprAccount. */
public class FasplitdepraccountContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oiddepraccount;
	public String oidfixedassetarea;
	public java.math.BigDecimal percentage;
}
