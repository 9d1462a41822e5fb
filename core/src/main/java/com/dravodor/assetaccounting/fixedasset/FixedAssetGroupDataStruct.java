/*
 * A group's payload: the array of its per-area depreciation settings.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetGroupDataStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetGroupAreaStruct[] assetAreasSeq;
}
