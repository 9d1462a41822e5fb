/*
 * Holds the values of one transaction, or of the running total of several, for the
 * addition/disposal report. The constructor copies the asset's master data and the first
 * transaction's type and dates, then counts its amount through add. Later calls to add accumulate
 * more transactions of the same kind. toSumMap turns the total into a sub-report row.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.TransactionMapper;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** One row of the addition/disposal report: an addition or disposal transaction of an asset (or the sum of them). */
public class AssetAdditionDisposalRow {

	/**
	 * The data source reads these public fields by name: field Field_Code comes from mCode, and so
	 * on.
	 */
	public String mCode;
	public String mNameOfAsset;
	public String mAssetAccount;
	public String mDepreciationArea;
	public String mTransactionType;
	public boolean mIsAddition;
	public Date mProcessingDate;
	public Date mTransactionDate;
	/**
	 * The totals start at zero so that add can accumulate without null checks.
	 */
	public BigDecimal mAdditionValue = BigDecimal.ZERO;
	public BigDecimal mDisposalValue = BigDecimal.ZERO;
	/**
	 * Grows only on disposal rows; an addition row keeps zero here.
	 */
	public BigDecimal mSalesAmount = BigDecimal.ZERO;

	/**
	 * On a sum row, the type and the dates stay those of the first transaction. Only the amounts
	 * grow with later calls to add.
	 */
	AssetAdditionDisposalRow(FixedAssetData fa, FixedAssetTransaction t, boolean isAddition, Language language) {
		mCode = fa.getCode();
		mNameOfAsset = fa.getAssetName();
		// A missing asset account or area becomes an empty code instead of null.
		mAssetAccount = fa.getAssetAccount() == null ? "" : fa.getAssetAccount().getCode();
		mDepreciationArea = t.getDeprArea() == null ? "" : t.getDeprArea().getCode();
		mTransactionType = TransactionMapper.toString(language, t.getTransactionEnum());
		mIsAddition = isAddition;
		mProcessingDate = t.getProcessingDate();
		mTransactionDate = t.getTransactionDate();
		add(t);
	}

	/** the row as a sum row of the sub-report: its fields by name, without the transaction's type and dates */
	Map<String, ?> toSumMap() {
		// The keys must match the field names of the sub-report; the values are the totals reached
		// so far.
		Map<String, Object> map = new HashMap<>();
		map.put("Field_Code", mCode);
		map.put("Field_NameOfAsset", mNameOfAsset);
		map.put("Field_AssetAccount", mAssetAccount);
		map.put("Field_DepreciationArea", mDepreciationArea);
		map.put("Field_IsAddition", mIsAddition);
		map.put("Field_AdditionValue", mAdditionValue);
		map.put("Field_DisposalValue", mDisposalValue);
		map.put("Field_SalesAmount", mSalesAmount);
		return map;
	}

	void add(FixedAssetTransaction t) {
		// A null amount counts as zero, and the sign is dropped, so a disposal of -250 adds 250 to
		// the disposal value. The sales amount below keeps its sign.
		BigDecimal amount = AssetReportDataSourceBase.nz(t.getAmount()).abs();
		if (mIsAddition) {
			mAdditionValue = mAdditionValue.add(amount);
		} else {
			mDisposalValue = mDisposalValue.add(amount);
			mSalesAmount = mSalesAmount.add(AssetReportDataSourceBase.nz(t.getSalesAmount()));
		}
	}
}
