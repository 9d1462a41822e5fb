/*
 * Fills every printed field of one inventory list row in a single pass. It starts from the asset's
 * master data, or for history rows from that data overlaid with the user's temporary record. It
 * adds the sort entry's area and cost centre and the analysis code selection of the data source.
 * Values come from the area's transaction cache as of the data source's end date, or from the
 * area's stored values when the cache is empty. When a rate is given, each amount is multiplied by
 * it and rounded to 2 places.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.AssetTypeMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.MainSubMapper;
import com.dravodor.assetaccounting.domain.fixedasset.StatusMapper;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * One printed row of the inventory list: the asset's master and inventory data, the values of its
 * area (converted into the report currency when a rate is given) and the cost centre allocation of
 * the row.
 */
public class InventoryReportContainer {

	/**
	 * mAc0_Value to mAc9_Value hold the asset's analysis codes in the order chosen for the list,
	 * while mAnalysisCode0 to mAnalysisCode9 keep the asset's own order.
	 */
	public String mAc0_Value;
	public String mAc1_Value;
	public String mAc2_Value;
	public String mAc3_Value;
	public String mAc4_Value;
	public String mAc5_Value;
	public String mAc6_Value;
	public String mAc7_Value;
	public String mAc8_Value;
	public String mAc9_Value;
	public String mAccountGroup;
	public Date mAcquisitionDate;
	public BigDecimal mAcquisitionValue;
	public String mAdditionalText;
	public String mAnalysisCode0;
	public String mAnalysisCode1;
	public String mAnalysisCode2;
	public String mAnalysisCode3;
	public String mAnalysisCode4;
	public String mAnalysisCode5;
	public String mAnalysisCode6;
	public String mAnalysisCode7;
	public String mAnalysisCode8;
	public String mAnalysisCode9;
	public String mAssetAccount;
	public String mAssetGroup;
	public String mCode;
	public Date mCommissioningDate;
	public String mCostCentre;
	public String mCostUnit;
	public String mDeprMethod;
	public String mDepreciationMethod;
	public Date mDepreciationStartDate;
	public BigDecimal mDepreciationValue;
	public String mFixedAssetType;
	public String mImpInterestMethod;
	public Date mInventoryDate;
	public String mInventoryNumber;
	public String mInventoryState;
	public Date mLastDeprDate;
	public String mLocation;
	public String mLocationName;
	public String mMainSubAsset;
	public String mNameOfAsset;
	public String mPerson;
	public String mPersonName;
	public Date mProcessingDate;
	public String mProject;
	public String mProjectName;
	/**
	 * mQuantity and mQuantityText both hold the same quantity string.
	 */
	public String mQuantity;
	public String mQuantityText;
	public int mResidualLife;
	public BigDecimal mResidualValue;
	public Date mRetirementDate;
	public String mRoomNumber;
	public String mSerialNumber;
	/**
	 * The allocation share from the sort entry, 0 for an asset without allocations.
	 */
	public int mShare;
	public String mShortName;
	public String mSpecDeprMethod;
	public String mStatus;
	public String mSupplier;
	/**
	 * Always 100, the total against which mShare is printed.
	 */
	public int mTotalShare;
	/**
	 * Lives are counted in months and stay 0 when the row has no area.
	 */
	public int mUsefullLife;
	public String mValuationAccount;

	public InventoryReportContainer(InventoryReportSortContainer sort, Language languageForLanguageDependentTexts, Language globalLanguage,
			String[] oidDeprArea, BigDecimal exchangeRate, ICurrency currency, InventoryReportDataSource dataSource) {
		FixedAssetData fa = FixedAssetPersistencyManager.getFixedAssetData(sort.mOidFixedAsset);
		// History rows use the user's temporary record for the asset, if there is one for the user
		// and company; without it the master data is used as is.
		if (sort.mWithHistory) {
			FixedassetteContainer te = FixedAssetTempPersistencyManager.getFixedAssetContainer(sort.mOidFixedAsset, dataSource.mUserID,
					fa.getAccountCompany().getObjectid());
			if (te != null) {
				fa = FixedAssetTempPersistencyManager.fillFixedAsset(fa, te);
			}
		}
		FixedAssetArea area = sort.mFixedAssetArea;

		mCode = fa.getCode();
		mNameOfAsset = fa.getAssetName();
		// Short names follow the language for language-dependent texts, while asset type and
		// main/sub texts use the global language.
		mShortName = fa.getShortNames() == null ? null : fa.getShortNames().getString(languageForLanguageDependentTexts);
		mFixedAssetType = fa.getAssetType() == null ? null : AssetTypeMapper.toString(globalLanguage, fa.getAssetType());
		mMainSubAsset = fa.getMainSubAsset() == null ? null : MainSubMapper.toString(globalLanguage, fa.getMainSubAsset());
		mAcquisitionDate = fa.getAcquisitionDate();
		mCommissioningDate = fa.getCommissioningDate();
		mRetirementDate = fa.getDisposalDate();
		mAssetGroup = fa.getParent() == null ? null : fa.getParent().getCode();
		mAssetAccount = fa.getAssetAccount() == null ? null : fa.getAssetAccount().getCode();
		mValuationAccount = fa.getAccValuationDepreciation() == null ? null : fa.getAccValuationDepreciation().getCode();
		// Allocation rows show the cost centre of their allocation; other rows show the asset's
		// own cost centre.
		CostCentreBase costCentre = sort.mIsCCAllocation ? sort.mCostCentre : fa.getCostCentreBase();
		mCostCentre = costCentre == null ? null : costCentre.getCode();
		mCostUnit = fa.getOidCostUnit();
		mSupplier = fa.getOidSupplierAccount();
		// Location code and name fall back to "" rather than null, and the room number repeats the
		// location code.
		mLocation = fa.getLocation() == null ? "" : fa.getLocation().getCode();
		mLocationName = fa.getLocation() == null ? "" : fa.getLocation().getName();
		mRoomNumber = mLocation;
		mProject = fa.getProject() == null ? null : fa.getProject().getCode();
		mProjectName = fa.getProject() == null ? null : fa.getProject().getName();
		mPerson = fa.getPerson() == null ? null : fa.getPerson().getCode();
		mPersonName = fa.getPerson() == null ? null : fa.getPerson().getName();
		mInventoryDate = fa.getInventoryDate();
		mInventoryNumber = fa.getInventoryNumber();
		mSerialNumber = fa.getSerialNumber();
		mQuantity = fa.getQuantity();
		mQuantityText = fa.getQuantity();
		mAdditionalText = fa.getNote();
		mShare = sort.mShares;
		mTotalShare = 100;

		// The asset's codes are padded or cut to exactly 10: with 4 codes, ac[4] to ac[9] are
		// null, and codes past the tenth are dropped.
		String[] codes = fa.getAnalysisCodes() == null ? new String[0] : fa.getAnalysisCodes();
		String[] ac = new String[10];
		for (int i = 0; i < ac.length; i++) {
			ac[i] = i < codes.length ? codes[i] : null;
		}
		mAnalysisCode0 = ac[0];
		mAnalysisCode1 = ac[1];
		mAnalysisCode2 = ac[2];
		mAnalysisCode3 = ac[3];
		mAnalysisCode4 = ac[4];
		mAnalysisCode5 = ac[5];
		mAnalysisCode6 = ac[6];
		mAnalysisCode7 = ac[7];
		mAnalysisCode8 = ac[8];
		mAnalysisCode9 = ac[9];
		// the analysis codes the list shows, in the order chosen
		String[] chosen = new String[10];
		// For each chosen entry n, the table position p holding the same entry (compared with ==)
		// selects ac[p]; for a table {A,B,C} and choice {C,A}, chosen[0]=ac[2], chosen[1]=ac[0]
		// and the rest stay null. The p < ac.length check skips table positions past the ten
		// codes.
		if (dataSource.mAnalysisCodeTableChosen != null && dataSource.mAnalysisCodeTable != null) {
			for (int n = 0; n < dataSource.mAnalysisCodeTableChosen.length && n < chosen.length; n++) {
				for (int p = 0; p < dataSource.mAnalysisCodeTable.length; p++) {
					if (dataSource.mAnalysisCodeTable[p] == dataSource.mAnalysisCodeTableChosen[n] && p < ac.length) {
						chosen[n] = ac[p];
					}
				}
			}
		}
		mAc0_Value = chosen[0];
		mAc1_Value = chosen[1];
		mAc2_Value = chosen[2];
		mAc3_Value = chosen[3];
		mAc4_Value = chosen[4];
		mAc5_Value = chosen[5];
		mAc6_Value = chosen[6];
		mAc7_Value = chosen[7];
		mAc8_Value = chosen[8];
		mAc9_Value = chosen[9];

		// Without an area, status, dates, methods and values stay null and the lives stay 0.
		if (area != null) {
			mStatus = area.getStatus() == null ? null : StatusMapper.toString(globalLanguage, area.getStatus());
			mInventoryState = mStatus;
			mDepreciationStartDate = area.getDeprStartDate();
			mLastDeprDate = area.getLastDeprDate();
			mProcessingDate = area.getProcessingDate();
			mUsefullLife = area.getUsefullLifeInMonth();
			mResidualLife = area.getResidualLifeInMonth();
			mAccountGroup = area.getAccountGroup() == null ? null : area.getAccountGroup().getCode();
			mDepreciationMethod = methodCode(area.getOidDepreciationMethod());
			mDeprMethod = mDepreciationMethod;
			mSpecDeprMethod = methodCode(area.getOidSpecDepreciationMethod());
			mImpInterestMethod = methodCode(area.getOidImputedInterestMethod());
			// the values as the area's transactions accumulate them up to the inventory date (the
			// stored values of an imported area without transactions otherwise)
			java.util.List<com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper> cache =
					new com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation(area,
							com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum.DEFE_CALCULATION).buildTransactionsCache(null);
			// No cached transactions gives no entry; without an end date the last entry is used,
			// otherwise the latest entry on or before the end date.
			com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper until = cache.isEmpty() ? null
					: dataSource.getEndDate() == null ? cache.get(cache.size() - 1)
					: com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(cache, dataSource.getEndDate(), true, false);
			// An area without transactions, such as an imported one, shows its stored values.
			if (cache.isEmpty()) {
				mAcquisitionValue = convert(area.getAcquisitionValue(), exchangeRate);
				mResidualValue = convert(area.getNetBookValue(), exchangeRate);
				mDepreciationValue = convert(area.getAccumDeprValue(), exchangeRate);
			} else if (until != null) {
				mAcquisitionValue = convert(until.getAccumAcquisitionValue(), exchangeRate);
				mResidualValue = convert(until.getNetBookValue(), exchangeRate);
				// Depreciation is derived as accumulated acquisition value minus net book value,
				// for example 1000 − 600 = 400.
				mDepreciationValue = convert(until.getAccumAcquisitionValue().subtract(until.getNetBookValue()), exchangeRate);
			}
		}
	}

	/**
	 * A null or empty oid, or one that finds no method, gives null.
	 */
	private static String methodCode(String oid) {
		if (oid == null || oid.isEmpty()) {
			return null;
		}
		CalcMethod method = CalcMethodPersistencyManager.getCalcMethod(oid);
		return method == null ? null : method.getCode();
	}

	/**
	 * A null rate returns the amount unchanged and unrounded; otherwise 123.456 × 1.1 = 135.8016
	 * becomes 135.80, and HALF_EVEN turns an exact 0.125 into 0.12.
	 */
	private static BigDecimal convert(BigDecimal amount, BigDecimal rate) {
		if (amount == null || rate == null) {
			return amount;
		}
		return amount.multiply(rate).setScale(2, RoundingMode.HALF_EVEN);
	}
}
