/*
 * Builds the rows of the addition/disposal report by walking the query rows, each one an asset and
 * one of its depreciation areas. For each pair it keeps the transactions that pass the filter and
 * adds one row per transaction. In the same pass it builds up an additions sum row and a disposals
 * sum row, which are collected in mSums. getParameters hands that list to the template, and the
 * base class serves each row's public fields by name.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data source of the addition/disposal report: for each selected asset area the addition and
 * disposal transactions (not cancelled) processed in the report period, one row per transaction;
 * the sums of each asset area (one for its additions, one for its disposals) go to the parameter
 * {@link #PARAMETER_SUMS}, which the main template hands to the sub-report
 * AssetAdditionDisposalSubReport.
 */
public class AssetAdditionDisposalReportDataSource extends AssetReportDataSourceBase {

	/**
	 * The transaction types counted as additions; this set is checked first, so a type in both
	 * sets would count as an addition. Types in neither set are left out of the report.
	 */
	static final Set<TransactionEnum> ADDITIONS = EnumSet.of(TransactionEnum.TRE_NEW_ADDITION, TransactionEnum.TRE_EXISTING_ADDITION,
			TransactionEnum.TRE_POST_CAPITALIZATION, TransactionEnum.TRE_PARTIAL_ADDITION, TransactionEnum.TRE_NEW_ADDITION_SPLIT,
			TransactionEnum.TRE_PARTIAL_ADDITION_SPLIT, TransactionEnum.TRE_REPOST_ADDITION, TransactionEnum.TRE_ACTIVATE_ASSET_UNDER_CONSTR);
	/**
	 * The transaction types counted as disposals. Their sum rows also add up the sales amount.
	 */
	static final Set<TransactionEnum> DISPOSALS = EnumSet.of(TransactionEnum.TRE_PARTIAL_DISPOSAL, TransactionEnum.TRE_FULL_DISPOSAL,
			TransactionEnum.TRE_CREDIT_NOTE, TransactionEnum.TRE_CREDIT_NOTE_SPLIT, TransactionEnum.TRE_PARTIAL_REPOST,
			TransactionEnum.TRE_FULL_REPOST);

	/** the sum rows (one map a row, the sub-report's fields by name), filled when the rows are built */
	public static final String PARAMETER_SUMS = "Parameter_Sums";

	/**
	 * Set true by the only constructor, so each kept transaction becomes its own row and the sum
	 * rows go only to mSums. When false, addSum makes the sum rows the report's rows instead.
	 */
	private final boolean mWithSingleTransactions;
	/**
	 * The same list object is put into the parameters, so sums added by buildRows show up in a map
	 * taken earlier as well.
	 */
	private final List<Map<String, ?>> mSums = new ArrayList<>();

	public AssetAdditionDisposalReportDataSource(SelectGeneratorDataSet dataset, FixedAssetReportFilterStruct query, String oidGlobalLanguage,
			int rowCount, String printTime, RegionalSettings forcedRegionalSettings, ReportMediaType reportMediaType,
			boolean isAdditionalOutputArchive) {
		// A null note makes the Parameter_Note header empty.
		super(dataset, query, oidGlobalLanguage, rowCount, printTime, forcedRegionalSettings, reportMediaType, isAdditionalOutputArchive, null);
		mWithSingleTransactions = true;
	}

	@Override
	public Map<String, Object> getParameters() {
		// The base header values, with the sum rows added.
		Map<String, Object> parameters = super.getParameters();
		parameters.put(PARAMETER_SUMS, mSums);
		return parameters;
	}

	@Override
	protected List<Object> buildRows() {
		List<Object> rows = new ArrayList<>();
		// row[0] is the asset and row[1] its area record; the sums below are per such pair, since
		// both are reset for each dataset row.
		while (mDataset.hasNext()) {
			Object[] row = mDataset.getNext();
			FixedAssetData fa = FixedAssetPersistencyManager.getFixedAssetData(((FixedassetContainer) row[0]).getObjectid());
			DepreciationArea area = DepreciationAreaPersistencyManager.getDepreciationArea(((FixedassetareaContainer) row[1]).oiddeprearea);
			AssetAdditionDisposalRow additions = null;
			AssetAdditionDisposalRow disposals = null;
			for (FixedAssetTransaction t : FixedAssetTransaction.getTransactions(fa, area)) {
				// A transaction counts only if it is neither cancelled nor a cancellation, and
				// only if it has a processing date that DateHelper.between places between the
				// opening date and the end date.
				if (t.getIsCanceled() || t.getIsCancelation() || t.getProcessingDate() == null
						|| !DateHelper.between(t.getProcessingDate(), getOpeningDate(), getEndDate())) {
					continue;
				}
				boolean isAddition = ADDITIONS.contains(t.getTransactionEnum());
				if (!isAddition && !DISPOSALS.contains(t.getTransactionEnum())) {
					continue;
				}
				// The single row of this transaction, valued by its own amount only.
				if (mWithSingleTransactions) {
					rows.add(new AssetAdditionDisposalRow(fa, t, isAddition, mGlobalLanguage));
				}
				// The first addition of the pair creates the sum row, whose constructor already
				// adds that transaction's amount; later additions are added to it. For example,
				// amounts 100 and -30 give an addition value of 130, because add takes absolute
				// values.
				if (isAddition) {
					if (additions == null) {
						additions = new AssetAdditionDisposalRow(fa, t, true, mGlobalLanguage);
						addSum(rows, additions);
					} else {
						additions.add(t);
					}
				} else if (disposals == null) {
					disposals = new AssetAdditionDisposalRow(fa, t, false, mGlobalLanguage);
					addSum(rows, disposals);
				} else {
					disposals.add(t);
				}
			}
			// The pair's sums are added after all its transactions, additions before disposals; a
			// pair with neither adds no sum.
			if (additions != null) {
				mSums.add(additions.toSumMap());
			}
			if (disposals != null) {
				mSums.add(disposals.toSumMap());
			}
		}
		// Replaces the count given to the constructor with the number of rows actually built.
		mRowCount = rows.size();
		return rows;
	}

	/** without single transactions, the sum rows are the report's rows as well */
	private void addSum(List<Object> rows, AssetAdditionDisposalRow sum) {
		// With single transactions on, the sum row is not a report row and is kept only in mSums.
		if (!mWithSingleTransactions) {
			rows.add(sum);
		}
	}
}
