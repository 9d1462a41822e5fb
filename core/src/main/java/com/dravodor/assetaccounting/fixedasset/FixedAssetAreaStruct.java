package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetAreaStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetGroupAreaStruct fixedAssetGroupArea;
	public String historicalAcquisitionValue;
	public String replacementValue;
	public String residualUnits;
}
