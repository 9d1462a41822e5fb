/*
 * One transaction on an asset in a depreciation area: type, dates and amounts as text, analcodes,
 * the added life in months, cancel flags, and optional object ids for a new group, a depreciation
 * method or a transfer target.
 */
package com.dravodor.assetaccounting.fixedasset;

import com.dravodor.assetaccounting.depreciationarea.DepreciationAreaShortStruct;
import com.dravodor.framework.basictypes.optObjectId;
import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct */
public class FixedAssetTransactionStruct implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ObjectStruct oidTs;
	public TransactionEnum transactionType;
	public DepreciationAreaShortStruct area;
	public String processingDate;
	public String amount;
	public String salesAmount;
	public String[] analcodes;
	public short increasePeriodInMonths;
	public boolean isCanceled;
	public boolean isCancellation;
	public boolean isSingleAllocation;
	public optObjectId oidAssetGroupNew;
	public optObjectId oidDepreciationMethod;
	public optObjectId oidFixedAsset_TransferTo;
}
