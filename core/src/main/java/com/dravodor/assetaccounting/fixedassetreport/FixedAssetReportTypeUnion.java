/*
 * Picks the report kind by FixedAssetReportEnum and, for inventory or assets analysis, holds that
 * kind's filter; every other kind holds nothing.
 */
package com.dravodor.assetaccounting.fixedassetreport;

/** IDL union */
public final class FixedAssetReportTypeUnion implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	private FixedAssetReportEnum __discriminator;
	private Object __value;

	public FixedAssetReportEnum discriminator() {
		return __discriminator;
	}

	public InventoryFilterStruct inventoryFilter() {
		// Tests the held object, so it throws whenever __default was used, even with
		// FARE_INVENTORY.
		if (!(__value instanceof InventoryFilterStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetReportTypeUnion holds no inventoryFilter");
		}
		return (InventoryFilterStruct) __value;
	}

	public void inventoryFilter(InventoryFilterStruct value) {
		__discriminator = FixedAssetReportEnum.FARE_INVENTORY;
		__value = value;
	}

	public AssetsAnalysisFilterStruct assetsAnalysisFilter() {
		if (!(__value instanceof AssetsAnalysisFilterStruct)) {
			throw new org.omg.CORBA.BAD_OPERATION("FixedAssetReportTypeUnion holds no assetsAnalysisFilter");
		}
		return (AssetsAnalysisFilterStruct) __value;
	}

	public void assetsAnalysisFilter(AssetsAnalysisFilterStruct value) {
		__discriminator = FixedAssetReportEnum.FARE_ASSETSANALYSIS;
		__value = value;
	}

	/** a report type without filter of its own (asset register, additions and disposals) */
	public void __default(FixedAssetReportEnum discriminator) {
		// Any constant is accepted, including the two with filters, and null clears it; for
		// example, __default(FARE_ASSETREGISTER) leaves both getters throwing BAD_OPERATION.
		__discriminator = discriminator;
		__value = null;
	}
}
