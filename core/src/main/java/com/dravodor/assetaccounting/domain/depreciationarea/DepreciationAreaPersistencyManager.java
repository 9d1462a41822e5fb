package com.dravodor.assetaccounting.domain.depreciationarea;

/** Reads depreciation areas by object id. */
public class DepreciationAreaPersistencyManager {

	/** the read-only area of the object id, null for none */
	public static DepreciationArea getDepreciationArea(String objectid) {
		// This reads through DepreciationArea's PM, so the same read-only factory applies.
		return DepreciationArea.PM.get(objectid);
	}
}
