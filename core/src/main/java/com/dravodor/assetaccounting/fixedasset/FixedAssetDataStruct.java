package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetDataStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * One entry per depreciation area of the asset.
	 */
	public FixedAssetAreaStruct[] assetAreasSeq;
	public String assetName;
	public String note;
	public String inventoryNumber;
	public String quantity;
	/** object id of the asset account, "" for none */
	public String oidAssetAccount;
}
