/*
 * Inventory report options: name kind, form feed rule, cut-off processing date, withACSeq flags,
 * and switches for cost centres, full disposals and values.
 */
package com.dravodor.assetaccounting.fixedassetreport;

/** IDL struct */
public class InventoryFilterStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public AssetNameEnum assetNameType;
	public FormFeedEnum formFeedType;
	public String toProcessingDate;
	public boolean[] withACSeq;
	public boolean withCostCentres;
	public boolean withFullDisposal;
	public boolean withValues;
}
