/*
 * Full record: a short part plus the union holding asset or group data.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetShortStruct fixedAssetShort;
	public FixedAssetTypeUnion fixedAssetType;
}
