package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads and deletes the additional texts of an asset (FIXEDASSETADDITIONALTEXT_T). */
public class FixedAssetAdditionalTextPersistencyManager {

	public static FixedAssetAdditionalText[] getFixedAssetAdditionalTexts(FixedAsset fa) {
		// Texts come in ascending order of column objectts. The asset must not be null.
		return FixedAssetAdditionalText.PM.query(new Order[] { Order.asc("objectts") }, Restrictions.eq("oidfixedasset", fa.getObjectid()),
				new FixedAssetAdditionalText[0]);
	}

	/** deletes all texts of the asset */
	public static void delete(FixedAssetData fa) {
		// Deletes by criterion in one call, not through each text's deleteImpl. Note that it takes
		// a FixedAssetData, while the reader above takes a FixedAsset.
		FixedAssetAdditionalText.PM.deleteWhere(Restrictions.eq("oidfixedasset", fa.getObjectid()));
	}
}
