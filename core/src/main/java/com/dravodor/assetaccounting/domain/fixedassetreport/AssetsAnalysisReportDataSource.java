/*
 * Builds the rows of the assets analysis report from the dataset's records, each holding an asset
 * container at index 0 and one of its area containers at index 1. buildRows turns each record into
 * sort entries, one per cost centre allocation of the asset or a single entry when it has none. It
 * then orders all entries by asset account code, cost centre code and asset code. Each entry
 * becomes an AssetsAnalysisReportContainer, with an exchange rate when the area's currency differs
 * from the report currency. The inherited row count grows by the extra rows that split assets add.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Data source of the assets analysis report: one row ({@link AssetsAnalysisReportContainer}) per
 * selected asset area, or per cost centre allocation of the asset, sorted by asset account, cost
 * centre and asset code; the rows show the opening, movement and closing values of the period.
 */
public class AssetsAnalysisReportDataSource extends AssetReportDataSourceBase {

	public AssetsAnalysisReportDataSource(SelectGeneratorDataSet dataset, FixedAssetReportFilterStruct query, String oidGlobalLanguage,
			int rowCount, String printTime, RegionalSettings forcedRegionalSettings, ReportMediaType reportMediaType,
			boolean isAdditionalOutputArchive, String note) {
		super(dataset, query, oidGlobalLanguage, rowCount, printTime, forcedRegionalSettings, reportMediaType, isAdditionalOutputArchive, note);
	}

	/**
	 * Returns "" rather than null when the account oid resolves to nothing, so the first sort key
	 * built here is never null.
	 */
	static String accountCode(String oidAccount) {
		NominalLedgerAccount account = AssetRefs.byOid(NominalLedgerAccount.class, oidAccount);
		return account == null ? "" : account.getCode();
	}

	/**
	 * Null when there is no cost centre; the comparator treats null as "", so such rows sort
	 * before any row that has a cost centre code.
	 */
	static String costCentreCode(CostCentreBase cc) {
		return cc == null ? null : cc.getCode();
	}

	@Override
	protected List<Object> buildRows() throws Exception {
		List<AssetsAnalysisReportSortContainer> sorts = new ArrayList<>();
		while (mDataset.hasNext()) {
			Object[] row = mDataset.getNext();
			FixedassetContainer fa = (FixedassetContainer) row[0];
			FixedassetareaContainer faa = (FixedassetareaContainer) row[1];
			DepreciationArea area = DepreciationAreaPersistencyManager.getDepreciationArea(faa.oiddeprearea);
			FixedAssetData data = FixedAssetPersistencyManager.getFixedAssetData(fa.getObjectid());
			FACostCentre[] allocations = data.getCostCenters();
			// An asset without allocations gives one row with its own cost centre, flagged as no
			// allocation and with a share of 0.
			if (allocations.length == 0) {
				sorts.add(sort(fa, area, costCentreCode(data.getCostCentreBase()), false, false, 0));
			} else {
				// Each allocation gives its own row with the allocation's share, flagged as the
				// main one when its cost centre equals the asset's own cost centre.
				for (FACostCentre allocation : allocations) {
					sorts.add(sort(fa, area, costCentreCode(allocation.getCostCentreBase()), true,
							allocation.getCostCentreBase().equals(data.getCostCentreBase()), allocation.getShare()));
				}
				// Raises the row count by the rows beyond the first for each record: an asset with
				// 3 allocations adds 2.
				mRowCount += allocations.length - 1;
			}
		}
		// Keys in order: account code, cost centre code, then asset code; the asset code is loaded
		// again through the persistency manager each time two entries are compared.
		sorts.sort(Comparator.comparing((AssetsAnalysisReportSortContainer s) -> s.mAssetAccount == null ? "" : s.mAssetAccount)
				.thenComparing(s -> s.mCostCentre == null ? "" : s.mCostCentre)
				.thenComparing(s -> FixedAssetPersistencyManager.getFixedAssetData(s.mOidFixedAsset).getCode()));
		List<Object> rows = new ArrayList<>();
		for (AssetsAnalysisReportSortContainer sort : sorts) {
			// Stays null when no report currency is set or the area already has the report
			// currency; the container then also gets a null currency.
			BigDecimal rate = null;
			if (mCurrency != null && !mCurrency.getCode().equals(sort.mDeprArea.getCurrency().getCode())) {
				// The rate is taken for today's date rather than the report period; if no rate is
				// stored it is null, and the row gets no currency either.
				rate = FixedAssetReportPreset.getExchangeRate(mCompany, sort.mDeprArea.getCurrency(), mCurrency, DateHelper.today());
			}
			rows.add(new AssetsAnalysisReportContainer(sort, mLanguageForLanguageDependentTexts, mGlobalLanguage, rate,
					rate == null ? null : mCurrency, false, this));
		}
		return rows;
	}

	private static AssetsAnalysisReportSortContainer sort(FixedassetContainer fa, DepreciationArea area, String costCentre,
			boolean isAllocation, boolean isMain, int shares) {
		AssetsAnalysisReportSortContainer s = new AssetsAnalysisReportSortContainer();
		s.mOidFixedAsset = fa.getObjectid();
		s.mDeprArea = area;
		s.mAssetAccount = accountCode(fa.oidassetaccount);
		s.mCostCentre = costCentre;
		s.mIsCCAllocation = isAllocation;
		s.mIsCCMain = isMain;
		s.mShares = shares;
		return s;
	}
}
