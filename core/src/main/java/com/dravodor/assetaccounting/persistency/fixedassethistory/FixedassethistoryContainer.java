/*
 * Records an asset's code, name and note over one period from validfrom to validuntil, keyed by
 * the accounting company and the asset.
 */
package com.dravodor.assetaccounting.persistency.fixedassethistory;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of FIXEDASSETHISTORY_T: one FixedAssetHistory. */
public class FixedassethistoryContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidaccountingcompany;
	public String oidfixedasset;
	public Date validfrom;
	public Date validuntil;
	public String code;
	public String assetname;
	public String note;
}
