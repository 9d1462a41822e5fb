package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.MainSubMapper;
import com.dravodor.assetaccounting.domain.fixedasset.StatusMapper;
import com.dravodor.serverbase.domain.language.Language;

import java.math.BigDecimal;
import java.util.Date;

/** One row of the asset register: the master data of an asset and its values in one depreciation area. */
public class AssetRegisterRow {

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
	public int mUsefullLife;
	public int mResidualLife;
	public BigDecimal mDeprPercent;
	public BigDecimal mAcquisitionValue;
	public BigDecimal mAccumDepreciationValue;
	public BigDecimal mNetBookValue;
	public BigDecimal mTaxAcquisitionValue;
	public String mNote;

	AssetRegisterRow(FixedAssetData fa, FixedAssetArea area, Language language) {
		mCode = fa.getCode();
		mNameOfAsset = fa.getAssetName();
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
			if (cache.isEmpty()) {
				mAcquisitionValue = AssetReportDataSourceBase.nz(area.getAcquisitionValue());
				mAccumDepreciationValue = AssetReportDataSourceBase.nz(area.getAccumDeprValue());
				mNetBookValue = AssetReportDataSourceBase.nz(area.getNetBookValue());
			} else {
				com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper last = cache.get(cache.size() - 1);
				mAcquisitionValue = AssetReportDataSourceBase.nz(last.getAccumAcquisitionValue());
				mNetBookValue = AssetReportDataSourceBase.nz(last.getNetBookValue());
				mAccumDepreciationValue = mAcquisitionValue.subtract(mNetBookValue);
			}
			mTaxAcquisitionValue = AssetReportDataSourceBase.nz(area.getTaxAcquisitionValuePL());
		}
	}
}
