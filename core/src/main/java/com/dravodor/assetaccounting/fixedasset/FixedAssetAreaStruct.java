/*
 * One asset's data in one depreciation area: the group-area settings, its status, and its own
 * amounts, units and dates, all carried as strings.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class FixedAssetAreaStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetGroupAreaStruct fixedAssetGroupArea;
	public String historicalAcquisitionValue;
	public String replacementValue;
	public String residualUnits;
	/** yyyy-MM-dd, "" for none */
	public String deprStartDate;
	public StatusEnum status;
	/** the area's values (filled with withValues) */
	public String acquisitionValue;
	public String netBookValue;
	public String accumDeprValue;
	public String lastDeprDate;
}
