/*
 * Depreciation settings of one area for a group or an asset: percentages, performance units and
 * shift factor as text, the depreciation start rule, and the useful life split into years and
 * months.
 */
package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;

/** IDL struct */
public class FixedAssetGroupAreaStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public DepreciationAreaShortStruct area;
	public String depResValue;
	public String depreciationPercent;
	public String imputedInterestPercent;
	public String perfInUnits;
	public String shiftFactor;
	public String specDepreciationPercent;
	public DepreciationStartEnum depreciationStart;
	public short periodInYears;
	public short periodInMonth;
	/** object id of the depreciation method, "" for none */
	public String oidDepreciationMethod;
}
