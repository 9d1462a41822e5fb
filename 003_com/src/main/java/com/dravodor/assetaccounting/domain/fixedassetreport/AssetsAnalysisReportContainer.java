package com.dravodor.assetaccounting.domain.fixedassetreport;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.locale.ILocalePersistencyManager;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable holder for one row of the assets analysis report. All report values are public fields
 * that callers read and write directly, with no validation or copying on assignment.
 */
public class AssetsAnalysisReportContainer {

	private final FixedAssetData mFixedAsset;
	/**
	 * Not final, unlike the other domain references, so it can be replaced after construction.
	 */
	private FixedAssetArea mFixedAssetArea;
	private final DepreciationArea mDeprArea;
	private final Language mLanguageForLanguageDependentTexts;
	private final Language mGlobalLanguage;

	public AssetsAnalysisReportDataSource mDataSource;
	/**
	 * Looked up once when the class is initialized and then shared by every instance. The lookup
	 * runs on first use of the class, not once per report row.
	 */
	private final static ILocalePersistencyManager localePersistencyManager =
			(ILocalePersistencyManager) UtilitiesManager.getBean( "localePersistencyManager",
					ILocalePersistencyManager.class );

	public String mFixedAssetType;
	public String mMainSubAsset;
	public String mCode;
	public String mCodeMainAsset;
	public Date mAcquisitionDate;
	public Date mCommissioningDate;
	public Date mRetirementDate;
	public String mNameOfAsset;
	public String mShortName;
	public String mAssetGroup;
	public String mAssetAccount;
	public String mCostCentre;
	public String mCostUnit;
	public String mSupplier;
	public String mLocation;
	public String mProject;
	public String mStatus;
	public Date mDepreciationStartDate;
	/**
	 * Plain int fields default to 0 and the String and Date fields to null. An unfilled text or
	 * date column therefore reads as null, not as an empty value.
	 */
	public int mUsefullLife;
	public int mResidualLife;
	public String mAccountGroup;
	public String mDepreciationMethod;
	public String mSpecDeprMethod;
	public String mImpInterestMethod;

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

	public String mDeprMethod;
	public String mPerson;
	public String mValuationAccount;
	public String mInventoryNumber;
	public String mSerialNumber;
	public Date mInventoryDate;
	public Date mLastDeprDate;
	public Date mProcessingDate;
	public String mQuantityText;
	public QuantityUnit mQuantityUnit;
	/**
	 * Defaults to false until assigned.
	 */
	public boolean mIsConsolidation;

	public String mFixedAssetState;
	public String mDocumentData;

	/**
	 * Amounts start at BigDecimal.ZERO so that a value never set still adds and prints as zero
	 * instead of being null. BigDecimal is immutable, so sharing the ZERO constant across fields
	 * is harmless. Adding to a field replaces its reference, as in mEnd_AcquisitionValue =
	 * mEnd_AcquisitionValue.add(x), and never alters ZERO or any other field.
	 */
	public BigDecimal mShiftFactor = BigDecimal.ZERO;
	public BigDecimal mHistAcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mReplacementValue = BigDecimal.ZERO;
	public String mReplacementIndex;
	public int mShare;
	public int mTotalShare;

	/**
	 * Unlike the neighbouring amounts these have no initializer and stay null until assigned, so
	 * arithmetic on them before then throws NullPointerException. The int forms mShare and
	 * mTotalShare above default to 0 instead.
	 */
	public BigDecimal mShareBD;
	public BigDecimal mTotalShareBD;

	public String mCostCentreCode;
	public String mAdditionalText;

	public BigDecimal mBegin_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBegin_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBegin_ResidualValue = BigDecimal.ZERO;
	public BigDecimal mBegin_Grant = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteDownValueEA = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteUpValueEA = BigDecimal.ZERO;

	public BigDecimal mBeginAddition_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mBeginDisposal_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mBeginRepost_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mBeginWriteUp_AcquisitionValue = BigDecimal.ZERO;

	public BigDecimal mBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * The CC-prefixed fields repeat the Begin, BeginAddition, BeginDisposal, BeginRepost,
	 * BeginWriteUp and BeginRevaluation amounts as separate storage. Updating a field in one set
	 * never changes its counterpart in the other.
	 */
	public BigDecimal mCCBegin_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_ResidualValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_Grant = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DeprWriteDownValueEA = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DeprWriteUpValueEA = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_Grant = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_Grant = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_Grant = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginWriteUp_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * The CC interest amounts sit apart from the other CC fields but belong to the same set and
	 * also start at zero.
	 */
	public BigDecimal mCCBegin_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_InterestValue = BigDecimal.ZERO;

	public BigDecimal mCCBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;

	public BigDecimal mAddition_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mAddition_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mAddition_Grant = BigDecimal.ZERO;
	public BigDecimal mAddition_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mDisposal_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_Grant = BigDecimal.ZERO;
	public BigDecimal mDisposal_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mRepost_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mRepost_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mRepost_Grant = BigDecimal.ZERO;
	public BigDecimal mRepost_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mEnd_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mEnd_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mEnd_Grant = BigDecimal.ZERO;
	public BigDecimal mEnd_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mEnd_ResidualValue = BigDecimal.ZERO;

	public BigDecimal mWriteUp_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mDeprWriteDownValueEA = BigDecimal.ZERO;
	public BigDecimal mDeprWriteUpValueEA = BigDecimal.ZERO;
	public BigDecimal mRevaluation_AcquisitionValue = BigDecimal.ZERO;

	public BigDecimal mDeprPercent = BigDecimal.ZERO;
	public BigDecimal mInterestPercent = BigDecimal.ZERO;
	public BigDecimal mBegin_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_InterestValue = BigDecimal.ZERO;
	public BigDecimal mAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mRepost_InterestValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mEnd_InterestValue = BigDecimal.ZERO;

	public AssetsAnalysisReportSortContainer mSortContainer;

	/**
	 * No initializer, so both stay null until assigned. Any conversion into the target currency
	 * must set them first.
	 */
	public BigDecimal mExchangeRate;
	public ICurrency mTargetCurrency;

	/**
	 * The fields with the _Sub suffix form one more independent set covering the Begin, movement
	 * and End amounts. Each of them also starts at zero.
	 */
	public BigDecimal mBegin_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_ResidualValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteDownValueEA_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteUpValueEA_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBegin_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_InterestValue_Sub = BigDecimal.ZERO;

	public BigDecimal mAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mAddition_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mAddition_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mAddition_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mAddition_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mDisposal_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mDisposal_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mDisposal_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mDisposal_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mRepost_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mRepost_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mRepost_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mRepost_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mRepost_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_DepreciationValue_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_Grant_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_DeprWriteUpValue_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_ResidualValue_Sub = BigDecimal.ZERO;
	public BigDecimal mEnd_InterestValue_Sub = BigDecimal.ZERO;
	public BigDecimal mWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mDeprWriteDownValueEA_Sub = BigDecimal.ZERO;
	public BigDecimal mDeprWriteUpValueEA_Sub = BigDecimal.ZERO;
	public BigDecimal mRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
	public BigDecimal mBeginRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
}
