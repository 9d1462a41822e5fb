/*
 * Holds one asset register row: the asset's master data and, when an area is given, that area's
 * status, lives and values. The acquisition and net book values come from the last entry of the
 * area's transaction cache, or from the stored area values when the cache is empty.
 * fillSubReportRows reads the sub-report lists of the asset once. takeSubReportRows lets the
 * asset's other area rows share those same lists.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.MainSubMapper;
import com.dravodor.assetaccounting.domain.fixedasset.StatusMapper;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One row of the asset register: the master data of an asset and its values in one depreciation area. */
public class AssetRegisterRow {

	/**
	 * These public fields are read by name by the data source, so field Field_Code comes from
	 * mCode. Renaming a field breaks the template field of the same name.
	 */
	public String mCode;
	public String mNameOfAsset;
	public String mAssetGroup;
	public String mAssetAccount;
	public String mCostCentre;
	public String mLocation;
	public String mMainSubAsset;
	public String mInventoryNumber;
	public String mSerialNumber;
	public Date mAcquisitionDate;
	public Date mCommissioningDate;
	public Date mDisposalDate;
	public String mDepreciationArea;
	public String mStatus;
	public Date mDepreciationStartDate;
	public Date mLastDeprDate;
	/**
	 * Both lives are in months.
	 */
	public int mUsefullLife;
	public int mResidualLife;
	public BigDecimal mDeprPercent;
	public BigDecimal mAcquisitionValue;
	public BigDecimal mAccumDepreciationValue;
	public BigDecimal mNetBookValue;
	public BigDecimal mTaxAcquisitionValue;
	public String mNote;

	// the rows of the register's sub-reports (one map a row, the sub-report's fields by name), filled by
	// fillSubReportRows; the main template hands each to its sub-report as a map data source
	public List<Map<String, ?>> mAnalysisCodes = new ArrayList<>();
	public List<Map<String, ?>> mInventoryData = new ArrayList<>();
	public List<Map<String, ?>> mCostCentres = new ArrayList<>();
	public List<Map<String, ?>> mSubFixedAssets = new ArrayList<>();
	public List<Map<String, ?>> mNotes = new ArrayList<>();
	public List<Map<String, ?>> mAddTexts = new ArrayList<>();
	public List<Map<String, ?>> mDeprAreas = new ArrayList<>();
	public List<Map<String, ?>> mHistorik = new ArrayList<>();

	/**
	 * With a null area, every area field keeps its default: null for the texts, dates and amounts,
	 * and 0 for both lives.
	 */
	AssetRegisterRow(FixedAssetData fa, FixedAssetArea area, Language language) {
		mCode = fa.getCode();
		mNameOfAsset = fa.getAssetName();
		// The code of the asset's parent is used as the asset group; without a parent it is empty.
		mAssetGroup = fa.getParent() == null ? "" : fa.getParent().getCode();
		mAssetAccount = fa.getAssetAccount() == null ? "" : fa.getAssetAccount().getCode();
		mCostCentre = fa.getCostCentreBase() == null ? "" : fa.getCostCentreBase().getCode();
		mLocation = fa.getLocation() == null ? "" : fa.getLocation().getCode();
		mMainSubAsset = MainSubMapper.toString(language, fa.getMainSubAsset());
		mInventoryNumber = fa.getInventoryNumber();
		mSerialNumber = fa.getSerialNumber();
		mAcquisitionDate = fa.getAcquisitionDate();
		mCommissioningDate = fa.getCommissioningDate();
		mDisposalDate = fa.getDisposalDate();
		mNote = fa.getNote();
		if (area != null) {
			mDepreciationArea = area.getDeprArea() == null ? "" : area.getDeprArea().getCode();
			mStatus = StatusMapper.toString(language, area.getStatus());
			mDepreciationStartDate = area.getDeprStartDate();
			mLastDeprDate = area.getLastDeprDate();
			mUsefullLife = area.getUsefullLifeInMonth();
			mResidualLife = area.getResidualLifeInMonth();
			mDeprPercent = AssetReportDataSourceBase.nz(area.getDepreciationPercent());
			// the values as the area's transactions accumulate them (the stored values of an imported
			// area without transactions otherwise)
			java.util.List<com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper> cache =
					new com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation(area,
							com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum.DEFE_CALCULATION).buildTransactionsCache(null);
			// Empty cache: the area has no transactions to accumulate, so the stored values are
			// used as they are.
			if (cache.isEmpty()) {
				mAcquisitionValue = AssetReportDataSourceBase.nz(area.getAcquisitionValue());
				mAccumDepreciationValue = AssetReportDataSourceBase.nz(area.getAccumDeprValue());
				mNetBookValue = AssetReportDataSourceBase.nz(area.getNetBookValue());
			} else {
				// The last cache entry holds the accumulated values. The accumulated depreciation
				// is derived from them, so an acquisition value of 1000 and a net book value of
				// 600 give 400.
				com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper last = cache.get(cache.size() - 1);
				mAcquisitionValue = AssetReportDataSourceBase.nz(last.getAccumAcquisitionValue());
				mNetBookValue = AssetReportDataSourceBase.nz(last.getNetBookValue());
				mAccumDepreciationValue = mAcquisitionValue.subtract(mNetBookValue);
			}
			mTaxAcquisitionValue = AssetReportDataSourceBase.nz(area.getTaxAcquisitionValuePL());
		}
	}

	/**
	 * The sub-report rows of the asset: its analysis codes, inventory data, cost centres with their
	 * shares, sub assets, note, additional texts (withAdditionalText), all its depreciation areas and
	 * its history versions (withHistory).
	 */
	void fillSubReportRows(FixedAssetData fa, boolean withAdditionalText, boolean withHistory, Language language) {
		// Codes are numbered by their position, starting at 1, and blank ones are skipped without
		// renumbering. So the codes A, empty, C give the rows 1 A and 3 C.
		String[] codes = fa.getAnalysisCodes();
		for (int i = 0; codes != null && i < codes.length; i++) {
			if (codes[i] != null && !codes[i].isEmpty()) {
				mAnalysisCodes.add(row("Field_Number", i + 1, "Field_AnalysisCode", codes[i]));
			}
		}
		// There is always exactly one inventory row, even when its values are null. The location
		// is the code already set by the constructor.
		mInventoryData.add(row("Field_InventoryNumber", fa.getInventoryNumber(), "Field_SerialNumber", fa.getSerialNumber(),
				"Field_InventoryDate", fa.getInventoryDate(), "Field_Quantity", fa.getQuantity(), "Field_Location", mLocation));
		for (com.dravodor.assetaccounting.domain.fixedasset.FACostCentre cc : fa.getCostCenters()) {
			mCostCentres.add(row("Field_CostCentre", cc.getCostCentreBase() == null ? "" : cc.getCostCentreBase().getCode(), "Field_Share", cc.getShare()));
		}
		for (com.dravodor.assetaccounting.domain.fixedasset.FixedAsset sub : com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager
				.getSubFixedAssets(fa.getObjectid(), false)) {
			mSubFixedAssets.add(row("Field_Code", sub.getCode(), "Field_NameOfAsset", sub.getAssetName()));
		}
		// Uses the note copied by the constructor, so a null or empty note gives no note row.
		if (mNote != null && !mNote.isEmpty()) {
			mNotes.add(row("Field_Note", mNote));
		}
		if (withAdditionalText) {
			for (com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalText text : com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalTextPersistencyManager
					.getFixedAssetAdditionalTexts(fa)) {
				mAddTexts.add(row("Field_Text", text.getText()));
			}
		}
		// Lists every area of the asset, not only the areas chosen in the query.
		for (FixedAssetArea area : fa.getFixedAssetAreas()) {
			mDeprAreas.add(row("Field_DepreciationArea", area.getDeprArea() == null ? "" : area.getDeprArea().getCode(),
					"Field_Status", StatusMapper.toString(language, area.getStatus()), "Field_DepreciationStartDate", area.getDeprStartDate(),
					"Field_UsefullLife", (int) area.getUsefullLifeInMonth(), "Field_DeprPercent", AssetReportDataSourceBase.nz(area.getDepreciationPercent())));
		}
		if (withHistory) {
			for (com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistory version : com.dravodor.assetaccounting.domain.fixedasset.FixedAssetHistoryPersistencyManager
					.getFixedAssetHistory(fa)) {
				mHistorik.add(row("Field_ValidFrom", version.getValidFrom(), "Field_ValidUntil", version.getValidUntil(),
						"Field_Code", version.getCode(), "Field_NameOfAsset", version.getAssetName()));
			}
		}
	}

	/** the sub-report rows of another row of the same asset (see fillSubReportRows) */
	void takeSubReportRows(AssetRegisterRow other) {
		// The lists are shared, not copied, so every row of the asset points to the same rows.
		mAnalysisCodes = other.mAnalysisCodes;
		mInventoryData = other.mInventoryData;
		mCostCentres = other.mCostCentres;
		mSubFixedAssets = other.mSubFixedAssets;
		mNotes = other.mNotes;
		mAddTexts = other.mAddTexts;
		mDeprAreas = other.mDeprAreas;
		mHistorik = other.mHistorik;
	}

	/**
	 * Takes name/value pairs in turn, and LinkedHashMap keeps their order. Each name must be a
	 * String, and an odd count fails on the last name, which has no value.
	 */
	private static Map<String, ?> row(Object... nameValues) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < nameValues.length; i += 2) {
			row.put((String) nameValues[i], nameValues[i + 1]);
		}
		return row;
	}
}
