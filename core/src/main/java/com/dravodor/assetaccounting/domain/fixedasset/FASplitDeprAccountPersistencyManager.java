package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the split depreciation accounts of an asset area (FASPLITDEPRACCOUNT_T). */
public class FASplitDeprAccountPersistencyManager {

	public static FASplitDeprAccount[] getFASplitDeprAccounts(FixedAssetArea area) {
		// No order is given, and the percentages are not checked here to add up to 100. The area
		// must not be null.
		return FASplitDeprAccount.PM.query(null, Restrictions.eq("oidfixedassetarea", area.getObjectid()), new FASplitDeprAccount[0]);
	}
}
