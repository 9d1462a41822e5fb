/*
 * One month's depreciation entry comparing the existing and new amounts, with an existing
 * transaction's object id and an isTransaction flag.
 */
package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.framework.basictypes.MonthEnum;

/** IDL struct */
public class ExistingDepreciationStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public MonthEnum month;
	public String oidExistingTransaction;
	public boolean isTransaction;
	public String existingDeprAmount;
	public String newDeprAmount;
}
