/*
 * A manual depreciation transaction together with its per-month existing and new amounts.
 */
package com.dravodor.assetaccounting.fixedasset;

/** IDL struct */
public class NewManualDepreciationStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public FixedAssetTransactionStruct manualDeprTransaction;
	public ExistingDepreciationStruct[] manualDepreciations;
}
