package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetDataStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetAreaStruct[] assetAreasSeq;
}
