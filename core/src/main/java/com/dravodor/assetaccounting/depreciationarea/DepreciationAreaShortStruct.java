/*
 * Serializable short form of a depreciation area: identifier, code, balance-sheet flag and
 * currency reference.
 */
package com.dravodor.assetaccounting.depreciationarea;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class DepreciationAreaShortStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public String code;
	public boolean belongsToBalanceSheet;
	public CurrencyRefStruct currency;
}
