package com.dravodor.assetaccounting.model.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedassetreport.AssetAdditionDisposalRow;

/**
 * The table the additions and disposals list writes its sums to (one row per asset for the
 * additions, one for the disposals): without the values of the single transactions.
 */
public final class AssetAdditionDisposalReportSumsDCPModel extends AssetDCPModel {

	private static final AssetAdditionDisposalReportSumsDCPModel INSTANCE = new AssetAdditionDisposalReportSumsDCPModel();

	private AssetAdditionDisposalReportSumsDCPModel() {
		// Names are field names without the leading 'm' and match case-sensitively. For example,
		// "TransactionType" drops field mTransactionType and column TRANSACTIONTYPE.
		super("FAADDITIONDISPOSALSUMS_DCP", AssetAdditionDisposalRow.class, "TransactionType", "ProcessingDate", "TransactionDate");
	}

	public static AssetAdditionDisposalReportSumsDCPModel getInstance() {
		return INSTANCE;
	}
}
