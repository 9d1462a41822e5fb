/*
 * Builds one report row in the constructor. It loads the asset and its area for the sort
 * container's depreciation area, turns references into display texts, and takes amounts from
 * depreciation calculation helpers found on or before the opening and end dates. Opening values
 * are stored first because each movement is an end value minus an opening value. Rows for one of
 * several cost centres pass every amount through calculateMainCCAmounts. For a main asset in a
 * compacted mode, calculateSubFA repeats this per sub-asset into the _Sub fields, which are then
 * added. It clears the shared mCC baselines, so it runs last.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciationarea.TransferAssetUnderConstructionEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationPlanMethodData;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.AssetTypeMapper;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalText;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAdditionalTextPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.MainSubMapper;
import com.dravodor.assetaccounting.domain.fixedasset.StatusMapper;
import com.dravodor.assetaccounting.domain.fixedasset.TransactionMapper;
import com.dravodor.assetaccounting.fixedasset.MainSubEnum;
import com.dravodor.assetaccounting.fixedassetreport.MainSubCompactedEnum;
import com.dravodor.assetaccounting.persistency.fixedassetareate.FixedassetareateContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnitPersistencyManager;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.quantityunit.QuantityUnit;
import com.dravodor.framework.domain.quantityunit.QuantityUnitPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.locale.ILocalePersistencyManager;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Mutable holder for one row of the assets analysis report. All report values are public fields
 * that callers read and write directly, with no validation or copying on assignment.
 *
 * One row of the assets analysis report for a single fixed asset and depreciation area. The report
 * reads the public fields directly.
 *
 * Computes the beginning, addition, disposal, repost and ending amounts of a fixed asset, split across
 * cost centres where needed.
 */
public class AssetsAnalysisReportContainer {

	/**
	 * Loaded by object id from the sort container before anything else, because every descriptive
	 * field, the cost-centre list and the sub-asset lookup read from it. calculateSubFA also
	 * splits sub-asset amounts with this asset's cost centre base and cost-centre list.
	 */
	private final FixedAssetData mFixedAsset;
	/**
	 * Left non-final because a history query replaces the area read for mDeprArea with one filled
	 * from the requesting user's temporary area container. Status, dates, lives, method ids and
	 * stored values are then all taken from that replacement.
	 */
	private FixedAssetArea mFixedAssetArea;
	/**
	 * Taken from the sort container. calculateSubFA reads each sub-asset's area in this same
	 * depreciation area. Its setting for transferring assets under construction decides whether
	 * acquisition movements are rebuilt from the start of the financial year.
	 */
	private final DepreciationArea mDeprArea;
	/**
	 * Used for texts stored per language, such as the short name, the quantity unit name, the
	 * replacement index and the account group name. mGlobalLanguage drives the mapper texts, date
	 * strings, the number locale and the code-and-description strings instead.
	 */
	private final Language mLanguageForLanguageDependentTexts;
	private final Language mGlobalLanguage;

	/**
	 * Supplies the query settings that the constructor reads, and that calculateSubFA reads again
	 * for every sub-asset: opening and end dates, user id, nominal ledger, setup note, financial
	 * year, company, compaction mode and the grants flag.
	 */
	public AssetsAnalysisReportDataSource mDataSource;
	/**
	 * Looked up once when the class is initialized and then shared by every instance. The lookup
	 * runs on first use of the class, not once per report row.
	 *
	 * Resolved once at class load. It supplies the locale used to format the quantity.
	 */
	private final static ILocalePersistencyManager localePersistencyManager =
			UtilitiesManager.getBean( "localePersistencyManager",
					ILocalePersistencyManager.class );

	/**
	 * Display texts filled once by the constructor. Most reference-based ones start as an empty
	 * string and change only when the reference exists, so a missing location, project, person,
	 * supplier or cost unit shows as empty rather than null.
	 */
	public String mFixedAssetType;
	public String mMainSubAsset;
	public String mCode;
	/**
	 * Groups main and sub-assets. A sub-asset carries its main asset's code and a plain asset
	 * keeps an empty string. A main asset without a main asset of its own gets its own code in the
	 * two modes that list sub-assets, so it sorts together with its subs.
	 */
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
	 * Lives in months as stored on the area. The constructor may lower mResidualLife to the value
	 * at the end of the reported period, or raise it to the full useful life when depreciation
	 * starts after that end.
	 */
	public int mUsefullLife;
	public int mResidualLife;
	public String mAccountGroup;
	/**
	 * Codes of the methods the area refers to, or empty when the area holds no id. They are shown
	 * as they are. How mDeprPercent is chosen does not depend on them.
	 */
	public String mDepreciationMethod;
	public String mSpecDeprMethod;
	public String mImpInterestMethod;

	/**
	 * Copied from positions 0 to 9 of the asset's analysis code array. The array must have at
	 * least ten entries, otherwise the constructor fails with ArrayIndexOutOfBoundsException.
	 */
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

	/**
	 * Method in force for the period. It is the calculation method of the depreciation transaction
	 * found up to the period end when that transaction has one, otherwise the area's own
	 * depreciation method.
	 */
	public String mDeprMethod; // Code method
	public String mPerson;
	public String mValuationAccount;
	public String mInventoryNumber;
	public String mSerialNumber;
	public Date mInventoryDate;
	public Date mLastDeprDate;
	public Date mProcessingDate;
	/**
	 * Quantity formatted in the global language's locale with the unit's decimal places and the
	 * localized unit name. It is empty when the asset has no quantity or no unit id.
	 */
	public String mQuantityText;
	public QuantityUnit mQuantityUnit;
	/**
	 * When true, the asset account keeps its raw code instead of being resolved through the
	 * nominal ledger into a code-and-description text.
	 */
	public boolean mIsConsolidation;

	public String mFixedAssetState;
	public String mDocumentData;

	/**
	 * These keep their zero initializer unless the area holds a non-zero value, so a null or zero
	 * from the area never replaces it.
	 */
	public BigDecimal mShiftFactor = BigDecimal.ZERO;
	public BigDecimal mHistAcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mReplacementValue = BigDecimal.ZERO;
	public String mReplacementIndex;
	/**
	 * mShare is the sort container's share, counted as 1 when it is 0 and a cost centre is set.
	 * mTotalShare adds up every cost centre of the asset, also counting a share of 0 as 1, so a
	 * row's share and the total follow one rule. Example: shares 0, 2 and 3 give a total of 6.
	 */
	public int mShare;
	public int mTotalShare;

	/**
	 * Unlike the neighbouring amounts these have no initializer and stay null until assigned, so
	 * arithmetic on them before then throws NullPointerException. The int forms mShare and
	 * mTotalShare above default to 0 instead.
	 *
	 * Share of the current cost centre and the total of all shares. calculateMainCCAmounts divides
	 * by mTotalShareBD, so it must be set and non-zero before any split.
	 */
	public BigDecimal mShareBD;
	public BigDecimal mTotalShareBD;

	/**
	 * Raw cost-centre code from the sort container, or empty when none is set. mCostCentre holds
	 * the resolved display text instead.
	 */
	public String mCostCentreCode;
	public String mAdditionalText;

	/**
	 * Opening balances at the opening date. Only the opening branch for rows without their own
	 * start date fills them. A repost row with a start date leaves them at zero and carries its
	 * opening position in the BeginRepost fields.
	 */
	public BigDecimal mBegin_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBegin_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBegin_ResidualValue = BigDecimal.ZERO;
	public BigDecimal mBegin_Grant = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mBegin_DeprWriteDownValueEA = BigDecimal.ZERO; // external audit
	public BigDecimal mBegin_DeprWriteUpValueEA = BigDecimal.ZERO; // external audit

	/**
	 * Accumulated totals up to the opening date. The end-date step subtracts them from the totals
	 * at the end date to get the period movement, so both sides come from the same transaction
	 * cache with the same currency conversion.
	 */
	public BigDecimal mBeginAddition_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_DeprWriteUpValue = BigDecimal.ZERO;

	public BigDecimal mBeginDisposal_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * In a repost row with its own start date, these hold the accumulated repost minus the
	 * accumulated balance at that date, so the repost column starts net of what the asset already
	 * carries.
	 */
	public BigDecimal mBeginRepost_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_Grant = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * Baseline for the write-up movement. With no opening helper it stays zero and the movement
	 * becomes the full accumulated write-up at the end date.
	 */
	public BigDecimal mBeginWriteUp_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * Baseline for the revaluation movement. It is subtracted from the end total in the same way
	 * as the write-up baseline.
	 */
	public BigDecimal mBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * The CC-prefixed fields repeat the Begin, BeginAddition, BeginDisposal, BeginRepost,
	 * BeginWriteUp and BeginRevaluation amounts as separate storage. Updating a field in one set
	 * never changes its counterpart in the other.
	 *
	 * Whole-asset opening balances, used as the unscaled baseline for cost-centre movements. They
	 * are only set in the cost-centre allocation branches.
	 *
	 * The mCCBegin fields hold the unsplit amounts at the opening date. With cost centre
	 * allocation, each movement is taken as end minus begin on the full amounts and then split
	 * once. This avoids subtracting two separately rounded parts. Example with a share of 1 in 3:
	 * begin 100 splits to 33.33 and end 200 splits to 66.67. Their difference is 33.34, while the
	 * movement of 100 split once is 33.33.
	 */
	public BigDecimal mCCBegin_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_ResidualValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_Grant = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DeprWriteUpValue = BigDecimal.ZERO;
	public BigDecimal mCCBegin_DeprWriteDownValueEA = BigDecimal.ZERO; // external audit
	public BigDecimal mCCBegin_DeprWriteUpValueEA = BigDecimal.ZERO; // external audit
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

	public BigDecimal mCCBegin_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mCCBeginRepost_InterestValue = BigDecimal.ZERO;

	public BigDecimal mCCBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * Additions inside the period. The acquisition addition has the period's write-up and
	 * revaluation taken out because they are shown in their own fields. The depreciation addition
	 * has the addition write-up, including the external-audit write-down change, taken out.
	 */
	public BigDecimal mAddition_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mAddition_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mAddition_Grant = BigDecimal.ZERO;
	public BigDecimal mAddition_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * Disposals inside the period, each an end total minus an opening total. When grants are not a
	 * separate column, the disposal grant is added to the disposal depreciation.
	 */
	public BigDecimal mDisposal_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_Grant = BigDecimal.ZERO;
	public BigDecimal mDisposal_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * Repost movements. In a repost row with its own end date the balances at that date are also
	 * subtracted, so the closing position runs through the repost column instead of the End
	 * fields.
	 */
	public BigDecimal mRepost_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mRepost_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mRepost_Grant = BigDecimal.ZERO;
	public BigDecimal mRepost_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * Closing balances at the end date. They are set only when the row is not a repost row with
	 * its own end date. In that case, and when no end helper exists, they stay zero.
	 */
	public BigDecimal mEnd_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mEnd_DepreciationValue = BigDecimal.ZERO;
	public BigDecimal mEnd_Grant = BigDecimal.ZERO;
	public BigDecimal mEnd_DeprWriteUpValue = BigDecimal.ZERO;

	/**
	 * Net book value taken from the end-date helper, split like the other balances for a
	 * cost-centre row.
	 */
	public BigDecimal mEnd_ResidualValue = BigDecimal.ZERO;

	/**
	 * Write-up, revaluation and external-audit movements of the period, each an end total minus
	 * the matching opening baseline.
	 */
	public BigDecimal mWriteUp_AcquisitionValue = BigDecimal.ZERO;
	public BigDecimal mDeprWriteDownValueEA = BigDecimal.ZERO;
	public BigDecimal mDeprWriteUpValueEA = BigDecimal.ZERO;
	public BigDecimal mRevaluation_AcquisitionValue = BigDecimal.ZERO;

	/**
	 * Depreciation percent, rounded to two decimal places once its source has been chosen.
	 */
	public BigDecimal mDeprPercent = BigDecimal.ZERO;
	/**
	 * Set only when the area has an imputed interest method, otherwise it stays zero.
	 */
	public BigDecimal mInterestPercent = BigDecimal.ZERO;
	/**
	 * Opening and closing interest come from the helpers' accumulated interest. The addition
	 * interest is the end total minus the opening total.
	 */
	public BigDecimal mBegin_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mBeginRepost_InterestValue = BigDecimal.ZERO;
	public BigDecimal mAddition_InterestValue = BigDecimal.ZERO;
	public BigDecimal mRepost_InterestValue = BigDecimal.ZERO;
	public BigDecimal mDisposal_InterestValue = BigDecimal.ZERO;
	public BigDecimal mEnd_InterestValue = BigDecimal.ZERO;

	/**
	 * Row key from the caller: asset id, depreciation area, account, cost centre and share,
	 * validity limits, and the repost, allocation and main-centre flags. calculateSubFA reads the
	 * same flags, so sub-asset amounts follow the row's rules.
	 */
	public AssetsAnalysisReportSortContainer mSortContainer;

	/**
	 * No initializer, so both stay null until assigned. Any conversion into the target currency
	 * must set them first.
	 *
	 * mExchangeRate and mTargetCurrency are passed into the transaction cache build on every
	 * calculateSubFA call.
	 */
	public BigDecimal mExchangeRate;
	public ICurrency mTargetCurrency;

	/**
	 * The fields with the _Sub suffix form one more independent set covering the Begin, movement
	 * and End amounts. Each of them also starts at zero.
	 *
	 * The _Sub fields hold the results of the last calculateSubFA call. When allocation is split,
	 * they hold the current cost centre's part.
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

    /**
     * Fills every field in one pass and in a fixed order: asset and area, display texts, residual
     * life, method and percent, quantity and document data, then opening values, end values and
     * movements, the sign flip, and finally the sub-assets. The cost unit, nominal ledger item and
     * calculation method lookups are dereferenced directly, so those references must exist.
     */
    public AssetsAnalysisReportContainer(AssetsAnalysisReportSortContainer sortContainer,
                                         Language languageForLanguageDependentTexts, Language globalLanguage, BigDecimal exchangeRate, ICurrency targetCurrency,
                                         boolean isConsolidation, AssetsAnalysisReportDataSource dataSource) throws BusinessDomainException{
        // Every later step reads the asset, so it is loaded first from the sort container's object
        // id.
        this.mFixedAsset =  FixedAssetPersistencyManager.getFixedAssetData(sortContainer.mOidFixedAsset);
        this.mLanguageForLanguageDependentTexts = languageForLanguageDependentTexts;
        this.mGlobalLanguage = globalLanguage;
        this.mIsConsolidation = isConsolidation;
        this.mSortContainer = sortContainer;
        this.mExchangeRate = exchangeRate;
        this.mTargetCurrency = targetCurrency;

        mDeprArea = sortContainer.mDeprArea;
        // Area of this asset in the sort container's depreciation area. When history is requested,
        // stored data is laid over it just below.
        this.mFixedAssetArea = FixedAssetArea.getFixedAssetArea(this.mFixedAsset, this.mDeprArea);
        if (dataSource.mQuery.withHistory){
            // The temporary container is keyed by asset, requesting user and accounting company,
            // so a history run shows the state saved for that user. Without a container the
            // current area stays in use.
            FixedassetareateContainer faataContainer = FixedAssetAreaTempPersistencyManager.getFixedAssetAreaContainer(this.mFixedAsset.getObjectid(), dataSource.mUserID, this.mFixedAsset.getAccountCompany().getObjectid());
            if (faataContainer != null){
                this.mFixedAssetArea = FixedAssetAreaTempPersistencyManager.fillFixedAssetArea(this.mFixedAssetArea, faataContainer);
            }
        }
        this.mDataSource = dataSource;

        // Enum values become texts in the global language through the mappers.
        this.mFixedAssetType = AssetTypeMapper.toString(this.mGlobalLanguage, this.mFixedAsset.getAssetType());
        this.mMainSubAsset = MainSubMapper.toString(this.mGlobalLanguage, this.mFixedAsset.getMainSubAsset());
        this.mCode = this.mFixedAsset.getCode();
        this.mCodeMainAsset = "";
        if (this.mFixedAsset.getMainAsset() != null){
            this.mCodeMainAsset = this.mFixedAsset.getMainAsset().getCode();
        }
        // Replaces the empty default only for a top-level main asset and only in the modes ending
        // in WITH_SUBS. In the other modes such an asset keeps an empty main-asset code.
        if (     (dataSource.mMainSubCompacted == MainSubCompactedEnum.MSCE_YES_WITH_SUBS
                ||   dataSource.mMainSubCompacted == MainSubCompactedEnum.MSCE_NO_WITH_SUBS)
                && this.mFixedAsset.getMainAsset() == null && this.mFixedAsset.getMainSubAsset() == MainSubEnum.MSE_MAIN_ASSET)
        {
            this.mCodeMainAsset = this.mFixedAsset.getCode();
        }

        this.mAcquisitionDate = this.mFixedAsset.getAcquisitionDate();
        this.mCommissioningDate = this.mFixedAsset.getCommissioningDate();
        this.mRetirementDate = this.mFixedAssetArea.getRetirementDate();
        this.mNameOfAsset = this.mFixedAsset.getAssetName();
        // The short name is picked in the language for language-dependent texts, unlike the asset
        // name, which is taken as stored.
        this.mShortName = this.mFixedAsset.getShortNames().getLocalizedString(this.mLanguageForLanguageDependentTexts).getText();
        this.mAdditionalText = null;
        // The texts are joined with CR LF between entries and none after the last: texts A, B and
        // C give A, CR LF, B, CR LF, C. With no texts the field stays null rather than empty.
        FixedAssetAdditionalText[] faTexts = FixedAssetAdditionalTextPersistencyManager.getFixedAssetAdditionalTexts(this.mFixedAsset);
        StringBuilder addTexts = new StringBuilder();
        if (faTexts != null && faTexts.length > 0){
            for (int i=0; i< faTexts.length; i++) {
                addTexts.append(faTexts[i].getText());
                if (i < faTexts.length-1)
                    addTexts.append('\r').append('\n');
            }
            this.mAdditionalText = addTexts.toString();
        }


        // The parent group is shown as code and description in the global language, and is empty
        // when the asset has no parent.
        this.mAssetGroup = "";
        if (this.mFixedAsset.getParent() != null){
            this.mAssetGroup = this.mFixedAsset.getParent().getCodeAndDescription(globalLanguage,80);
        }


        // The account starts as the raw code from the sort container and changes only when that
        // code is not blank.
        this.mAssetAccount = sortContainer.mAssetAccount;
        if (!StringMapper.isNullString(this.mAssetAccount))  {
            if (!this.mIsConsolidation){
                // The item is used without a null check, so the code must exist in the data
                // source's nominal ledger.
                NominalLedgerItem nlItem = NominalLedgerItem.getNominalLedgerItemByCode(dataSource.getNominalLedger(),mAssetAccount, true);
                this.mAssetAccount = nlItem.getCodeAndDescription(globalLanguage, 80);
            }else{
                // In consolidation the raw sort-container code is kept.
                if (this.mDeprArea.getAccountCompany().getFinanceSetup() != null){
                    this.mAssetAccount = sortContainer.mAssetAccount;
                }
            }
        }

        // Resolves the cost centre code to a display text through the costing company of the
        // asset's accounting company.
        this.mCostCentre = sortContainer.mCostCentre;
        if (!StringMapper.isNullString(this.mCostCentre)) {
            CostCentreBase costCentre = null;
            CostingCompany costCompany = CostingCompanyPersistencyManager.getCostingCompany(this.mFixedAsset.getAccountCompany().getObjectid());
            if (costCompany != null){
                // When that costing company has a consolidation company, that company's costing
                // company is used instead, so the code is looked up under the consolidation
                // company.
                if (costCompany.getConsolidationCompanyMA() != null)
                    costCompany = CostingCompanyPersistencyManager.getCostingCompany(costCompany.getConsolidationCompanyMA().getObjectid());
                // The lookup uses today's date, not the report dates, so the text shown is the one
                // valid today.
                costCentre = CostCentreBasePersistencyManager.getCostCentreBaseByCode(costCompany, this.mCostCentre, DateHelper.today());
            }else{
                // Without a costing company, the lookup goes through the accounting company
                // itself.
                costCentre = CostCentreBasePersistencyManager.getCostCentreBaseByCode(this.mFixedAsset.getAccountCompany() ,this.mCostCentre, DateHelper.today());
            }
            // A code that resolves to no cost centre becomes an empty string.
            this.mCostCentre = costCentre != null ? costCentre.getCurrentIdentifier().getCodeAndDescription(globalLanguage, 80) : "";
        }
        // Keeps the raw code. A null code in the sort container leaves it empty.
        this.mCostCentreCode = "";
        if (sortContainer.mCostCentre != null){
            this.mCostCentreCode = sortContainer.mCostCentre;
        }

        this.mCostUnit = "";
        if (!StringMapper.isNullString(this.mFixedAsset.getOidCostUnit())){
            // The cost unit found by id is used without a null check, so the id must point to an
            // existing cost unit.
            this.mCostUnit = CostUnitPersistencyManager.getCostUnit(this.mFixedAsset.getOidCostUnit()).getCode();
        }

        this.mSupplier = "";
        if (!StringMapper.isNullString(this.mFixedAsset.getOidSupplierAccount())){
            // A missing personal account leaves the supplier empty. Otherwise the text is the
            // account code, two spaces and the short address.
            PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(this.mFixedAsset.getOidSupplierAccount());
            if (pa != null)
                this.mSupplier = pa.getCode() + "  " + pa.getShortAddress();
        }

        this.mLocation = "";
        if (this.mFixedAsset.getLocation() != null){
            this.mLocation = this.mFixedAsset.getLocation().getCode();
        }

        this.mProject = "";
        if (this.mFixedAsset.getProject() != null){
            this.mProject = this.mFixedAsset.getProject().getCode();
        }

        this.mPerson = "";
        if (this.mFixedAsset.getPerson() != null){
            this.mPerson = this.mFixedAsset.getPerson().getCode();
        }

        // The sort container's own validity limits override the query's opening and end dates, so
        // a row with its own limits covers only that part of the period.
        Date openingDate = mDataSource.getOpeningDate();
        if (sortContainer.mValidFrom != null)
            openingDate = sortContainer.mValidFrom;
        Date endDate = mDataSource.getEndDate();
        if (sortContainer.mValidUntil != null)
            endDate = sortContainer.mValidUntil;

        // mFixedAssetState further down receives the same text.
        this.mStatus = StatusMapper.toString(this.mGlobalLanguage, this.mFixedAssetArea.getStatus());
        this.mDepreciationStartDate = this.mFixedAssetArea.getDeprStartDate();
        this.mLastDeprDate = this.mFixedAssetArea.getLastDeprDate();
        this.mProcessingDate = this.mFixedAssetArea.getProcessingDate();
        this.mUsefullLife = this.mFixedAssetArea.getUsefullLifeInMonth();
        this.mResidualLife = this.mFixedAssetArea.getResidualLifeInMonth();

        //residual life for period end
        if (this.mUsefullLife > 0 && this.mDepreciationStartDate != null && this.mProcessingDate != null){
            // Residual life is recomputed for the period end only when useful life, start date and
            // processing date are known. When depreciation starts after the period end, the full
            // useful life is shown.
            if (DateHelper.after(this.mDepreciationStartDate, endDate)){
                this.mResidualLife = this.mFixedAssetArea.getUsefullLifeInMonth();
            }else if (DateHelper.before(this.mDepreciationStartDate, endDate) && DateHelper.after(this.mProcessingDate, endDate)){
                // Used when the period end lies after the start but before the processing date.
                // One is added to the month difference from DateHelper.getDiffInMonths: with a
                // useful life of 60 and a difference of 11, diffInMonth is 12 and the residual
                // life becomes 48. A result of zero or below, or one not below the useful life,
                // keeps the stored value.
                int diffInMonth = DateHelper.getDiffInMonths(endDate, this.mDepreciationStartDate)+1;
                if (diffInMonth > 0 && diffInMonth < this.mUsefullLife)
                    this.mResidualLife = this.mUsefullLife - diffInMonth;
            }
        }

        // Filled with the group code here, then replaced by the group's localized name further
        // down, so the report shows the name when a group exists.
        this.mAccountGroup = "";
        if (this.mFixedAssetArea.getAccountGroup() != null){
            this.mAccountGroup = this.mFixedAssetArea.getAccountGroup().getCode();
        }

        this.mDepreciationMethod = "";
        // Each lookup result is dereferenced directly, so every method id on the area must point
        // to an existing calculation method.
        if (!StringMapper.isNullString(this.mFixedAssetArea.getOidDepreciationMethod())){
            this.mDepreciationMethod = CalcMethodPersistencyManager.getCalcMethod(this.mFixedAssetArea.getOidDepreciationMethod()).getCode();
        }
        this.mSpecDeprMethod = "";
        if (!StringMapper.isNullString(this.mFixedAssetArea.getOidSpecDepreciationMethod())){
            this.mSpecDeprMethod = CalcMethodPersistencyManager.getCalcMethod(this.mFixedAssetArea.getOidSpecDepreciationMethod()).getCode();
        }
        this.mImpInterestMethod = "";
        // The interest percent is taken only together with an imputed interest method. Otherwise
        // it keeps its zero initializer.
        if (!StringMapper.isNullString(this.mFixedAssetArea.getOidImputedInterestMethod())){
            this.mImpInterestMethod = CalcMethodPersistencyManager.getCalcMethod(this.mFixedAssetArea.getOidImputedInterestMethod()).getCode();
            mInterestPercent = this.mFixedAssetArea.getImputedInterestPercent();
        }

        // Each entry is read through a new getAnalysisCodes call. The values are copied as they
        // are, including null entries.
        this.mAnalysisCode0 = this.mFixedAsset.getAnalysisCodes()[0];
        this.mAnalysisCode1 = this.mFixedAsset.getAnalysisCodes()[1];
        this.mAnalysisCode2 = this.mFixedAsset.getAnalysisCodes()[2];
        this.mAnalysisCode3 = this.mFixedAsset.getAnalysisCodes()[3];
        this.mAnalysisCode4 = this.mFixedAsset.getAnalysisCodes()[4];
        this.mAnalysisCode5 = this.mFixedAsset.getAnalysisCodes()[5];
        this.mAnalysisCode6 = this.mFixedAsset.getAnalysisCodes()[6];
        this.mAnalysisCode7 = this.mFixedAsset.getAnalysisCodes()[7];
        this.mAnalysisCode8 = this.mFixedAsset.getAnalysisCodes()[8];
        this.mAnalysisCode9 = this.mFixedAsset.getAnalysisCodes()[9];


        // A cost-centre row with share 0 counts as 1, matching how the total below counts zero
        // shares. Without a cost centre the share is taken as it stands, including 0.
        this.mShare = sortContainer.mShares == 0 && !StringMapper.isNullString(sortContainer.mCostCentre) ? 1 : sortContainer.mShares;

        this.mTotalShare = 0;

        // Each cost centre adds its share, or 1 when the share is 0. With no cost centres the
        // total stays 0; that never reaches a division, because splitting requires more than one
        // cost centre.
        FACostCentre[] costCentres = this.mFixedAsset.getCostCenters();
        if (costCentres.length > 0){
            for (int j=0; j<costCentres.length; j++)
                mTotalShare = mTotalShare + (costCentres[j].getShare() == 0 ? 1 : costCentres[j].getShare());
        }

        // calculateMainCCAmounts works on BigDecimal, so both counts are converted once here and
        // reused by every split, including those in calculateSubFA.
        this.mTotalShareBD = new BigDecimal(mTotalShare);
        this.mShareBD = new java.math.BigDecimal(mShare);

        this.mDeprMethod = "";
        CalcMethod calcMethod = null;

        // Percent and method code are determined only when the area has a depreciation method id.
        // Otherwise mDeprMethod stays empty and mDeprPercent keeps zero before rounding.
        if (!StringMapper.isNullString(this.mFixedAssetArea.getOidDepreciationMethod())){
            FixedAssetTransaction transaction = null;
            // A depreciation transaction is looked up only when no history is requested and the
            // area has a last depreciation date. Otherwise the method and percent come from the
            // area.
            if (!this.mDataSource.mQuery.withHistory && this.mFixedAssetArea.getLastDeprDate() != null) {
                // Looks up at the earlier of the last depreciation date and the period end, so a
                // period ending before the last run uses the transaction valid at its end.
                if (this.mFixedAssetArea.getLastDeprDate().before(endDate)){
                    transaction = FixedAssetTransactionPersistencyManager.getDepreciationForToPeriod(this.mFixedAssetArea, this.mFixedAssetArea.getLastDeprDate());
                }else{
                    transaction = FixedAssetTransactionPersistencyManager.getDepreciationForToPeriod(this.mFixedAssetArea, endDate);
                }
            }
            // A transaction with a method supplies the method code and, when present, its partial
            // disposal percent. If that percent is null, mDeprPercent keeps zero.
            if (transaction != null && transaction.getCalcMethod() != null){
                calcMethod = transaction.getCalcMethod();
                this.mDeprMethod = transaction.getCalcMethod().getCode();
                if (transaction.getPartDisposalPercent() != null){
                    this.mDeprPercent = transaction.getPartDisposalPercent();
                }

            }else{
                // Without such a transaction the area's own method and depreciation percent are
                // used.
                this.mDeprMethod = CalcMethodPersistencyManager.getCalcMethod(this.mFixedAssetArea.getOidDepreciationMethod()).getCode();
                calcMethod = CalcMethodPersistencyManager.getCalcMethod(this.mFixedAssetArea.getOidDepreciationMethod());
                this.mDeprPercent = this.mFixedAssetArea.getDepreciationPercent();

                // For a method whose type value is 2, the percent for the current depreciation
                // year replaces the area percent.
                if (calcMethod != null && calcMethod.getMethodTypeEnum().value() == 2){
                    // Depreciation year for the query's financial year. Both lookups below treat 1
                    // as the first year.
                    int numberOfYear = this.mFixedAssetArea.getNumberOfYear(this.mDataSource.mFinancialYear);
                    // The per-asset plan is used when the depreciation area names jurisdiction IT,
                    // or names none and the company's jurisdiction is IT. In every other case the
                    // method's own percent for that year applies.
                    if (    (
                            this.mFixedAssetArea.getDeprArea().getLandOfDepreciation() == null
                                    &&
                                    this.mDataSource.mCompany.getJurisdictionType() == JurisdictionType.IT
                    )
                            ||
                            (
                                    this.mFixedAssetArea.getDeprArea().getLandOfDepreciation() != null
                                            &&
                                            this.mFixedAssetArea.getDeprArea().getLandOfDepreciation() == JurisdictionType.IT

                            )
                            )
                    {
                        DepreciationPlanIT[] deprPlanITs = null;
                        DepreciationPlanIT deprPlanIT = null;
                        // Year n reads entry n − 1, so year 1 is the first entry. A year beyond
                        // the plan leaves the area percent in place: with five entries, year 6
                        // finds no entry. numberOfYear must be at least 1 here.
                        deprPlanITs = DepreciationPlanIT.getDepreciationPlanITs(this.mFixedAssetArea);
                        if (deprPlanITs != null && deprPlanITs.length > 0 && numberOfYear <= deprPlanITs.length)
                            deprPlanIT = deprPlanITs[numberOfYear-1];
                        if (deprPlanIT != null){
                            // The planned percent is used unless the entry has a non-zero reduced
                            // percent.
                            this.mDeprPercent = deprPlanIT.getPlannedPercent();
                            if (!BigDecimalMapper.isZeroOrNull(deprPlanIT.getReducedPercent())){
                                // A reduced percent replaces the planned one, with the non-used
                                // percentage added: reduced 10 and non-used 2.5 give 12.5.
                                this.mDeprPercent = deprPlanIT.getReducedPercent().add(deprPlanIT.getNonUsedPercentage());
                            }
                        }
                    }else{
                        // Fails at run time with ClassCastException when the method object is not
                        // a DepreciationPlanMethodData.
                        DepreciationPlanMethodData deprPlanMethod = (DepreciationPlanMethodData) (Object) calcMethod;
                        this.mDeprPercent = deprPlanMethod.getPercentForYear(numberOfYear);
                    }
                }
            }
        }

        // Rounds half to even at two places: 12.345 becomes 12.34 and 12.355 becomes 12.36.
        // mDeprPercent must be non-null here, so a null percent from the area or the plan fails at
        // this line.
        this.mDeprPercent = this.mDeprPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);

        this.mValuationAccount = "";
        // Code of the depreciation valuation account, or empty when none is set.
        if (this.mFixedAsset.getAccValuationDepreciation() != null){
            this.mValuationAccount = this.mFixedAsset.getAccValuationDepreciation().getCode();
        }

        this.mInventoryNumber = this.mFixedAsset.getInventoryNumber();
        this.mSerialNumber = this.mFixedAsset.getSerialNumber();
        this.mInventoryDate = this.mFixedAsset.getInventoryDate();

        this.mQuantityText = "";
        // A quantity text needs both a quantity and a unit id. The quantity string is converted to
        // BigDecimal before formatting.
        if (!StringMapper.isNullString(this.mFixedAsset.getQuantity()) &&
                !StringMapper.isNullString(this.mFixedAsset.getOidQuantityUnit()))
        {
            // The formatter uses the locale of the global language, while the unit name below uses
            // the language for language-dependent texts.
            BigDecimalFormatter big = new BigDecimalFormatter(localePersistencyManager.getLocale(globalLanguage));
            mQuantityUnit = QuantityUnitPersistencyManager.getQuantityUnit(this.mFixedAsset.getOidQuantityUnit());
            if (mQuantityUnit != null){
                // With a unit found, the quantity is formatted with the unit's decimal places,
                // followed by one space and the localized unit name. A quantity of 3 with a
                // two-decimal unit shows two decimals.
                this.mQuantityText = big.toString(BigDecimalMapper.toBigDecimal(this.mFixedAsset.getQuantity()), mQuantityUnit.getDecimalPlaces()) + " " + mQuantityUnit.getNames().getLocalizedString(languageForLanguageDependentTexts).getText();
            }else{
                // When the unit id matches no unit, the quantity is formatted with no decimals and
                // without a unit name.
                this.mQuantityText = big.toString(BigDecimalMapper.toBigDecimal(this.mFixedAsset.getQuantity()),0);
            }
        }else{
            this.mQuantityText = "";
        }


        // Shift factor, historical acquisition value and replacement value are each taken only
        // when non-zero, keeping the zero initializer otherwise.
        if (!BigDecimalMapper.isZeroOrNull(this.mFixedAssetArea.getShiftFactor()))
            mShiftFactor = this.mFixedAssetArea.getShiftFactor();
        if (!BigDecimalMapper.isZeroOrNull(this.mFixedAssetArea.getHistoricalAcquisitionValue()))
            mHistAcquisitionValue = this.mFixedAssetArea.getHistoricalAcquisitionValue();
        if (!BigDecimalMapper.isZeroOrNull(this.mFixedAssetArea.getReplacementValue()))
            mReplacementValue = this.mFixedAssetArea.getReplacementValue();
        // The replacement index is shown by name in the language for language-dependent texts.
        // Without an index the field stays null.
        if (this.mFixedAssetArea.getReplacementIndex() != null)
            mReplacementIndex = this.mFixedAssetArea.getReplacementIndex().getName(languageForLanguageDependentTexts);

        // Same mapper text as mStatus, both taken from the area status.
        this.mFixedAssetState = StatusMapper.toString(globalLanguage, this.mFixedAssetArea.getStatus());

        // Replaces the account group code set earlier with its localized name.
        if (this.mFixedAssetArea.getAccountGroup() != null){
            this.mAccountGroup = this.mFixedAssetArea.getAccountGroup().getName(languageForLanguageDependentTexts);
        }

        this.mDocumentData = "";
        // Only the first addition transaction returned feeds the document text. With none, the
        // field stays empty.
        FixedAssetTransaction[] faTrans = FixedAssetTransaction.getTransactionsOfTypeAddition(this.mFixedAsset, this.mDeprArea);
        if (faTrans.length > 0){
            Date documentDate = faTrans[0].getDocumentDate();
            String documentDateSTR = DateMapper.toString(globalLanguage, documentDate);
            String additionType = "";
            // Only transaction enum values 0 and 1 produce a type text. For any other value the
            // result starts with an empty type before the first separator.
            if (faTrans[0].getTransactionEnum().value() == 0 || faTrans[0].getTransactionEnum().value() == 1)
                additionType = TransactionMapper.toString(globalLanguage, TransactionMapper.toTransactionType(faTrans[0].getTransactionEnum().value()));
            // Type, document date, reference number and posting text joined by " / ".
            this.mDocumentData = additionType + " / " + documentDateSTR +  " / " + faTrans[0].getReferenceNumber() + " / " + faTrans[0].getPostingText()  ;
        }

        // Builds the transaction cache of the main asset's area in calculation mode, passing the
        // row's exchange rate and target currency. Every opening and end helper below comes from
        // this one list, so openings and movements stay comparable.
        DepreciationCalculation deprCalc = new DepreciationCalculation(this.mFixedAssetArea, DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null, exchangeRate, this.mTargetCurrency, false);

        DepreciationCalculationHelper dchOpeningDate = null;
        // For repost rows under the setup note SORT_NEW the helper is chosen by repost date,
        // otherwise by transaction date. The end helper and calculateSubFA follow the same rule.
        if (sortContainer.mIsRepostNLAcc  && dataSource.mAASetup.getNote().equals("SORT_NEW")){//from Date
            dchOpeningDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, openingDate, true);
        } else{
            dchOpeningDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, openingDate, true, false);
        }

        // When no helper lies on or before the opening date, every opening field keeps its zero
        // initializer, so the end-date step reports the full accumulations as movements.
        if (dchOpeningDate != null)
        {
            // A repost row with its own start date gets no opening balances. It gets only the
            // addition, disposal, write-up, revaluation and repost baselines that the end-date
            // step subtracts.
            if (sortContainer.mIsRepostNLAcc  && sortContainer.mValidFrom != null)
            {
                // Splitting happens only for allocation rows of assets with more than one cost
                // centre. With a single centre the row receives the full amounts.
                if (sortContainer.mIsCCAllocation && costCentres.length > 1){
                    // Unsplit baselines for the end-date step, which subtracts them from the full
                    // end totals and then splits the difference once.
                    mCCBeginAddition_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mCCBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mCCBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();
                    mCCBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mCCBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mCCBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mCCBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();
                    mCCBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mCCBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mCCBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mCCBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();

                    // The opening repost is the accumulated repost less the accumulated
                    // acquisition value at that date. With an accumulated repost of 1000 and an
                    // acquisition value of 1000 it is 0.
                    mCCBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mCCBeginRepost_AcquisitionValue = mCCBeginRepost_AcquisitionValue.subtract(dchOpeningDate.getAccumAcquisitionValue());

                    // The depreciation baseline also nets out the external-audit write-down and,
                    // when grants are not a separate column, the accumulated grant.
                    mCCBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumWriteDownExternalAudit());//external audit
                    if (!dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumGrant());

                    mCCBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();
                    mCCBeginRepost_DeprWriteUpValue = mCCBeginRepost_DeprWriteUpValue.subtract(dchOpeningDate.getAccumWriteUp());

                    mCCBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mCCBeginRepost_Grant = mCCBeginRepost_Grant.subtract(dchOpeningDate.getAccumGrant());


                    // Each opening figure of the row is split from the full helper value in one
                    // call, so the row's share is rounded once per figure.
                    mBeginAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(), sortContainer, dchOpeningDate.getAccumAcquisitionValueAddition());
                    mBeginAddition_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountAdditionTotal());
                    mBeginAddition_InterestValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumInterestValueAddition());

                    mBeginAddition_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantAddition());
                    mBeginAddition_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpAddition());

                    mBeginDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueDisposal());
                    mBeginDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountDisposalTotal());

                    mBeginDisposal_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantDisposal());
                    mBeginDisposal_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpDisposal());

                    mBeginWriteUp_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueWriteUp());
                    mBeginRevaluation_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueRevaluation());

                    // Same netting as the unsplit repost baseline above, applied to the full
                    // amount before the split.
                    mBeginRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueRepost().subtract(dchOpeningDate.getAccumAcquisitionValue()));

                    // Netted in a local first so that the full depreciation value, after its
                    // external-audit and grant deductions, is split only once.
                    BigDecimal beginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    beginRepost_DepreciationValue = beginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    beginRepost_DepreciationValue = beginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumWriteDownExternalAudit());//external audit
                    if (!dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        beginRepost_DepreciationValue = beginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumGrant());
                    mBeginRepost_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, beginRepost_DepreciationValue);

                    mBeginRepost_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpRepost().subtract(dchOpeningDate.getAccumWriteUp()));
                    mBeginRepost_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantRepost().subtract(dchOpeningDate.getAccumGrant()));

                }else{
                    // Without splitting, the full netted amounts go straight into the row's
                    // baseline fields, with the same repost netting as the split case.
                    mBeginAddition_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();

                    mBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();

                    mBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();

                    mBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mBeginRepost_AcquisitionValue = mBeginRepost_AcquisitionValue.subtract(dchOpeningDate.getAccumAcquisitionValue());

                    mBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    mBeginRepost_DepreciationValue = mBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    mBeginRepost_DepreciationValue = mBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumWriteDownExternalAudit());//external audit
                    if (!dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mBeginRepost_DepreciationValue = mBeginRepost_DepreciationValue.subtract(dchOpeningDate.getAccumGrant());

                    mBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();
                    mBeginRepost_DeprWriteUpValue = mBeginRepost_DeprWriteUpValue.subtract(dchOpeningDate.getAccumWriteUp());

                    mBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mBeginRepost_Grant = mBeginRepost_Grant.subtract(dchOpeningDate.getAccumGrant());
                }
            }
            else
            {
                // Normal opening with cost-centre split. The unsplit values go to the mCC fields
                // for the end-date step, and the split values go to the row's fields.
                if (sortContainer.mIsCCAllocation && costCentres.length > 1){
                    mCCBegin_AcquisitionValue   = dchOpeningDate.getAccumAcquisitionValue();
                    mCCBegin_ResidualValue = dchOpeningDate.getNetBookValue();
                    mCCBegin_Grant  = dchOpeningDate.getAccumGrant();
                    mCCBegin_DeprWriteUpValue = dchOpeningDate.getAccumWriteUp();
                    // Without a grants column the grant is added to depreciation: depreciation 400
                    // and grant 100 give 500.
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mCCBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal();
                    else
                        mCCBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal().add(mCCBegin_Grant);
                    mCCBegin_InterestValue = dchOpeningDate.getAccumInterest();
                    mCCBegin_DeprWriteDownValueEA = dchOpeningDate.getAccumWriteDownExternalAudit(); //external audit
                    mCCBegin_DeprWriteUpValueEA = dchOpeningDate.getAccumWriteUpExternalAudit(); //external audit

                    mCCBeginAddition_AcquisitionValue =  dchOpeningDate.getAccumAcquisitionValueAddition();
                    mCCBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mCCBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();

                    mCCBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mCCBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mCCBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mCCBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();

                    mCCBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mCCBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mCCBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mCCBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();

                    mCCBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mCCBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();

                    mCCBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mCCBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();

                    // Each row value is the full helper value split by calculateMainCCAmounts. The
                    // depreciation value gets the same grant rule before splitting.
                    mBegin_AcquisitionValue   = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValue());
                    mBegin_ResidualValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getNetBookValue());
                    mBegin_Grant  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrant());
                    mBegin_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUp());

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mBegin_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountTotal());
                    else
                        mBegin_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountTotal().add(dchOpeningDate.getAccumGrant()));

                    mBegin_InterestValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumInterest());

                    mBegin_DeprWriteDownValueEA  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteDownExternalAudit());
                    mBegin_DeprWriteUpValueEA  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpExternalAudit());


                    mBeginAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueAddition());
                    mBeginAddition_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountAdditionTotal());
                    mBeginAddition_InterestValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumInterestValueAddition());

                    mBeginAddition_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantAddition());
                    mBeginAddition_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpAddition());

                    mBeginDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueDisposal());
                    mBeginDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountDisposalTotal());

                    mBeginDisposal_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantDisposal());
                    mBeginDisposal_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpDisposal());

                    mBeginRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueRepost());
                    mBeginRepost_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumDepreciationAmountRepostTotal());

                    mBeginRepost_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumGrantRepost());
                    mBeginRepost_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumWriteUpRepost());

                    mBeginWriteUp_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueWriteUp());
                    mBeginRevaluation_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchOpeningDate.getAccumAcquisitionValueRevaluation());
                }
                else
                {
                    // Plain opening: the helper's accumulated values become the row's opening
                    // values unchanged.
                    mBegin_AcquisitionValue   = dchOpeningDate.getAccumAcquisitionValue();
                    mBegin_ResidualValue = dchOpeningDate.getNetBookValue();
                    mBegin_Grant  = dchOpeningDate.getAccumGrant();
                    mBegin_DeprWriteUpValue = dchOpeningDate.getAccumWriteUp();

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal();
                    else
                        mBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal().add(mBegin_Grant);
                    mBegin_InterestValue  = dchOpeningDate.getAccumInterest();

                    mBegin_DeprWriteDownValueEA  = dchOpeningDate.getAccumWriteDownExternalAudit();
                    mBegin_DeprWriteUpValueEA  = dchOpeningDate.getAccumWriteUpExternalAudit();

                    // The addition, disposal, repost, write-up and revaluation totals kept here
                    // are the baselines that the end-date step subtracts.
                    mBeginAddition_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();

                    mBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();

                    mBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();

                    mBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();

                    mBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();
                }
            }
        }

        // The end helper is chosen by the same rule as the opening helper, so both lie in the same
        // date basis.
        DepreciationCalculationHelper dchEndDate = null;
        if (sortContainer.mIsRepostNLAcc && dataSource.mAASetup.getNote().equals("SORT_NEW")){//To Date
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, endDate, true);
        }else{
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, endDate, true, false);
        }

        // Without a helper on or before the end date, the movement and end fields keep zero and
        // the sign flip below is skipped as well.
        if (dchEndDate != null)
        {
            // A repost row with its own end date reports movements only. The end balances stay
            // zero and are taken out of the repost movement instead.
            if (sortContainer.mIsRepostNLAcc && sortContainer.mValidUntil != null)
            {
                // With a split, each movement is the full end total minus the unsplit mCC
                // baseline, split once.
                if (sortContainer.mIsCCAllocation && costCentres.length > 1){

                    mWriteUp_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue));
                    mRevaluation_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue));
                    // The acquisition addition excludes the write-up and revaluation changes that
                    // are shown separately. Example: additions rising from 1000 to 1500, write-ups
                    // from 0 to 100 and revaluations from 0 to 50 give an addition of 350.
                    mAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueAddition().subtract(mCCBeginAddition_AcquisitionValue).subtract(dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue)).subtract(dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue)));

                    mDeprWriteDownValueEA =  calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    mDeprWriteUpValueEA =  calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpExternalAudit().subtract(mCCBegin_DeprWriteUpValueEA));

                    // The addition write-up includes the change in the external-audit write-down.
                    // The depreciation addition below subtracts this combined value.
                    BigDecimal addition_DeprWriteUpValue = dchEndDate.getAccumWriteUpAddition().subtract(mCCBeginAddition_DeprWriteUpValue).add(dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    mAddition_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, addition_DeprWriteUpValue);

                    BigDecimal addition_Grant = dchEndDate.getAccumGrantAddition().subtract(mCCBeginAddition_Grant);
                    mAddition_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, addition_Grant);

                    // Without a grants column the addition grant is added to the depreciation
                    // addition.
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                    {
                        mAddition_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mCCBeginAddition_DepreciationValue).subtract(addition_DeprWriteUpValue));
                    } else {
                        mAddition_DepreciationValue= calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mCCBeginAddition_DepreciationValue).subtract(addition_DeprWriteUpValue).add(addition_Grant));
                    }
                    mAddition_InterestValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumInterestValueAddition().subtract(mCCBeginAddition_InterestValue));


                    // Disposal acquisition is the full end total minus its unsplit baseline, split
                    // once.
                    mDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueDisposal().subtract(mCCBeginDisposal_AcquisitionValue));

                    BigDecimal disposal_Grant = dchEndDate.getAccumGrantDisposal().subtract(mCCBeginDisposal_Grant);
                    mDisposal_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, disposal_Grant);
                    mDisposal_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpDisposal().subtract(mCCBeginDisposal_DeprWriteUpValue));

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                    {
                        mDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mCCBeginDisposal_DepreciationValue));
                    } else {
                        mDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mCCBeginDisposal_DepreciationValue).add(disposal_Grant));
                    }

                    // The repost grant movement is kept unsplit so that depreciation can use it
                    // before the end grant is taken out.
                    BigDecimal repost_Grant = dchEndDate.getAccumGrantRepost().subtract(mCCBeginRepost_Grant);
                    mRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueRepost().subtract(mCCBeginRepost_AcquisitionValue));
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                    {
                        // The depreciation balance at the end date is subtracted, so the repost
                        // column also takes out the closing depreciation.
                        mRepost_DepreciationValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mCCBeginRepost_DepreciationValue).subtract(dchEndDate.getAccumDepreciationAmountTotal()));
                    }else{
                        mRepost_DepreciationValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mCCBeginRepost_DepreciationValue).add(repost_Grant).subtract(dchEndDate.getAccumDepreciationAmountTotal()).subtract(dchEndDate.getAccumGrant()));
                    }


                    mRepost_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpRepost().subtract(mCCBeginRepost_DeprWriteUpValue).subtract(dchEndDate.getAccumWriteUp()));
                    // The end grant is subtracted only after the depreciation above has used the
                    // movement. The depreciation without a grants column subtracts the end grant
                    // on its own.
                    repost_Grant = repost_Grant.subtract(dchEndDate.getAccumGrant());
                    mRepost_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, repost_Grant);

                    // With this transfer setting, acquisition movements are cleared and the
                    // opening acquisition value is reposted out, split once.
                    if (sortContainer.mIsRepostNLAcc && mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR){
                        //this will reduce value in col1 within columns from begin-end to add-disp-repost
                        mAddition_AcquisitionValue = BigDecimal.ZERO;
                        mWriteUp_AcquisitionValue = BigDecimal.ZERO;
                        mRevaluation_AcquisitionValue = BigDecimal.ZERO;
                        mDisposal_AcquisitionValue = BigDecimal.ZERO;
                        // mCCBegin_AcquisitionValue is filled only by the opening branch for rows
                        // without their own start date. For a row with a start date it is zero
                        // here.
                        mRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, mCCBegin_AcquisitionValue.negate());
                    }

                }else{
                    // Unsplit repost row: each movement is the end total minus the row's opening
                    // baseline.
                    mWriteUp_AcquisitionValue = dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mBeginWriteUp_AcquisitionValue);
                    mRevaluation_AcquisitionValue = dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mBeginRevaluation_AcquisitionValue);
                    mAddition_AcquisitionValue = dchEndDate.getAccumAcquisitionValueAddition().subtract(mBeginAddition_AcquisitionValue).subtract(mWriteUp_AcquisitionValue).subtract(mRevaluation_AcquisitionValue);

                    // The external-audit movements are computed first because the addition
                    // write-up below adds mDeprWriteDownValueEA.
                    mDeprWriteDownValueEA =  dchEndDate.getAccumWriteDownExternalAudit().subtract(this.mBegin_DeprWriteDownValueEA);
                    mDeprWriteUpValueEA =  dchEndDate.getAccumWriteUpExternalAudit().subtract(this.mBegin_DeprWriteUpValueEA);


                    // Adds the external-audit write-down movement from just above, so that line
                    // must run first.
                    mAddition_DeprWriteUpValue = dchEndDate.getAccumWriteUpAddition().subtract(mBeginAddition_DeprWriteUpValue).add(this.mDeprWriteDownValueEA);
                    mAddition_Grant = dchEndDate.getAccumGrantAddition().subtract(mBeginAddition_Grant);
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mAddition_DepreciationValue = dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mBeginAddition_DepreciationValue).subtract(mAddition_DeprWriteUpValue);
                    }else{
                        mAddition_DepreciationValue = dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mBeginAddition_DepreciationValue).subtract(mAddition_DeprWriteUpValue).add(mAddition_Grant);
                    }
                    mAddition_InterestValue = dchEndDate.getAccumInterestValueAddition().subtract(mBeginAddition_InterestValue);

                    mDisposal_AcquisitionValue = dchEndDate.getAccumAcquisitionValueDisposal().subtract(mBeginDisposal_AcquisitionValue);
                    mDisposal_Grant = dchEndDate.getAccumGrantDisposal().subtract(mBeginDisposal_Grant);
                    mDisposal_DeprWriteUpValue = dchEndDate.getAccumWriteUpDisposal().subtract(mBeginDisposal_DeprWriteUpValue);

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mDisposal_DepreciationValue = dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mBeginDisposal_DepreciationValue);
                    } else{
                        mDisposal_DepreciationValue = dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mBeginDisposal_DepreciationValue).add(mDisposal_Grant);
                    }

                    // Repost movements start as end minus opening totals. The balances at the end
                    // date are subtracted a few lines further down.
                    mRepost_AcquisitionValue = dchEndDate.getAccumAcquisitionValueRepost().subtract(mBeginRepost_AcquisitionValue);
                    mRepost_Grant = dchEndDate.getAccumGrantRepost().subtract(mBeginRepost_Grant);
                    mRepost_DeprWriteUpValue = dchEndDate.getAccumWriteUpRepost().subtract(mBeginRepost_DeprWriteUpValue);
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mRepost_DepreciationValue = dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mBeginRepost_DepreciationValue);
                    } else {
                        mRepost_DepreciationValue = dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mBeginRepost_DepreciationValue).add(mRepost_Grant);
                    }

                    // Subtracting the end balances moves the closing position into the repost
                    // column, since this row has no End fields.
                    mRepost_AcquisitionValue = mRepost_AcquisitionValue.subtract(dchEndDate.getAccumAcquisitionValue());
                    mRepost_DepreciationValue = mRepost_DepreciationValue.subtract(dchEndDate.getAccumDepreciationAmountTotal());
                    if (!dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mRepost_DepreciationValue = mRepost_DepreciationValue.subtract(dchEndDate.getAccumGrant());

                    mRepost_DeprWriteUpValue  = mRepost_DeprWriteUpValue.subtract(dchEndDate.getAccumWriteUp());
                    mRepost_Grant = mRepost_Grant.subtract(dchEndDate.getAccumGrant());

                    // With this transfer setting the acquisition movements are cleared and the
                    // repost becomes the negated opening acquisition value.
                    // mBegin_AcquisitionValue is filled only when the row has no start date of its
                    // own, otherwise it is zero here.
                    if (sortContainer.mIsRepostNLAcc && mDeprArea.getTransferFAUnderConstruction() ==  TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR){
                        //this will reduce value in col1 within columns from begin-end to add-disp-repost
                        mAddition_AcquisitionValue = BigDecimal.ZERO;
                        mWriteUp_AcquisitionValue = BigDecimal.ZERO;
                        mRevaluation_AcquisitionValue = BigDecimal.ZERO;
                        mDisposal_AcquisitionValue = BigDecimal.ZERO;
                        mRepost_AcquisitionValue = mBegin_AcquisitionValue.negate();
                    }

                }
            }
            else
            {
                // Normal end with split: end balances come from the full end totals and movements
                // from the full end totals minus the mCC baselines, each split once.
                if (sortContainer.mIsCCAllocation && costCentres.length > 1){
                    mEnd_AcquisitionValue   = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValue());
                    mEnd_Grant  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumGrant());
                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mEnd_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountTotal());
                    else
                        mEnd_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountTotal().add(dchEndDate.getAccumGrant()));
                    mEnd_InterestValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumInterest());
                    mEnd_ResidualValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getNetBookValue());

                    mEnd_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUp());


                    // Write-up and revaluation movements are split from unsplit differences, as in
                    // the repost branch.
                    mWriteUp_AcquisitionValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue));
                    mRevaluation_AcquisitionValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue));
                    // Example with additions from 1000 to 1500, write-ups from 0 to 100 and
                    // revaluations from 0 to 50: the split amount starts from 350.
                    mAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueAddition().subtract(mCCBeginAddition_AcquisitionValue).subtract(dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue)).subtract(dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue)));

                    mDeprWriteDownValueEA =  calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    mDeprWriteUpValueEA =  calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpExternalAudit().subtract(mCCBegin_DeprWriteUpValueEA));

                    BigDecimal addition_DeprWriteUpValue = dchEndDate.getAccumWriteUpAddition().subtract(mCCBeginAddition_DeprWriteUpValue).add(dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    mAddition_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, addition_DeprWriteUpValue);

                    BigDecimal addition_Grant = dchEndDate.getAccumGrantAddition().subtract(mCCBeginAddition_Grant);
                    mAddition_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, addition_Grant);

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mAddition_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mCCBeginAddition_DepreciationValue).subtract(addition_DeprWriteUpValue));
                    }else{
                        mAddition_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mCCBeginAddition_DepreciationValue).subtract(addition_DeprWriteUpValue).add(addition_Grant));
                    }

                    mAddition_InterestValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumInterestValueAddition().subtract(mCCBeginAddition_InterestValue));


                    mDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueDisposal().subtract(mCCBeginDisposal_AcquisitionValue));

                    BigDecimal disposal_Grant = dchEndDate.getAccumGrantDisposal().subtract(mCCBeginDisposal_Grant);
                    mDisposal_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, disposal_Grant);

                    mDisposal_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpDisposal().subtract(mCCBeginDisposal_DeprWriteUpValue));

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mCCBeginDisposal_DepreciationValue));
                    }else {
                        mDisposal_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mCCBeginDisposal_DepreciationValue).add(disposal_Grant));
                    }

                    // Repost grant movement, kept unsplit like the other grant movements in this
                    // branch.
                    BigDecimal repost_Grant = dchEndDate.getAccumGrantRepost().subtract(mCCBeginRepost_Grant);
                    mRepost_Grant = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, repost_Grant);
                    // Kept unsplit in a local because the transfer fallback below adds the
                    // baseline back to it.
                    BigDecimal repost_AcquisitionValue = dchEndDate.getAccumAcquisitionValueRepost().subtract(mCCBeginRepost_AcquisitionValue);
                    mRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, repost_AcquisitionValue);


                    mRepost_DeprWriteUpValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumWriteUpRepost().subtract(mCCBeginRepost_DeprWriteUpValue));


                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mRepost_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mCCBeginRepost_DepreciationValue));
                    }else {
                        mRepost_DepreciationValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mCCBeginRepost_DepreciationValue).add(repost_Grant));
                    }

                    // With this transfer setting, acquisition movements are rebuilt from the start
                    // of the financial year.
                    if (sortContainer.mIsRepostNLAcc && mDeprArea.getTransferFAUnderConstruction() ==  TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR){
                        // Uses the query's opening date, not the row's start date, to find the
                        // position at the start of the financial year.
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, this.mDataSource.getOpeningDate(), true, false);
                        if (dchfromDate != null){
                            BigDecimal accumAdditions = dchEndDate.getAccumAcquisitionValueAddition().subtract(dchfromDate.getAccumAcquisitionValueAddition());
                            BigDecimal accumDisposals = dchEndDate.getAccumAcquisitionValueDisposal().subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp = dchEndDate.getAccumAcquisitionValueWriteUp().subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation = dchEndDate.getAccumAcquisitionValueRevaluation().subtract(dchfromDate.getAccumAcquisitionValueRevaluation());
                            // The repost becomes the in-year repost change plus the acquisition
                            // value at the financial-year start. Example: acquisition 800 and
                            // repost 0 at the start with repost 300 at the end give 1100.
                            BigDecimal accumReposts = dchEndDate.getAccumAcquisitionValueRepost().add(dchfromDate.getAccumAcquisitionValue()).subtract(dchfromDate.getAccumAcquisitionValueRepost());


                            // The in-year addition replaces the period addition.
                            mAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, accumAdditions);
                            // Because accumWriteUp is the end total minus the financial-year
                            // start, this reduces to the write-up at the financial-year start
                            // minus the row's opening baseline. Example: baseline 50, start 80 and
                            // end 120 give 120 − (50 + 40) = 30. Revaluation and disposal below
                            // follow the same pattern.
                            mWriteUp_AcquisitionValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue.add(accumWriteUp)));
                            mRevaluation_AcquisitionValue  = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue.add(accumRevaluation)));

                            mDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueDisposal().subtract(mCCBeginDisposal_AcquisitionValue.add(accumDisposals)));

                            mRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, accumReposts);

                        }else{
                            // With no helper at the financial-year start, the full end totals are
                            // used when depreciation starts within the financial year or has no
                            // start date. Otherwise the movements computed above stay.
                            if (this.mFixedAssetArea.getDeprStartDate() != null && DateHelper.between(this.mFixedAssetArea.getDeprStartDate(), this.mDataSource.mFinancialYear.getValidFrom(), this.mDataSource.mFinancialYear.getValidUntil())
                                    || this.mFixedAssetArea.getDeprStartDate() == null)
                            {
                                mAddition_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueAddition());
                                mWriteUp_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueWriteUp());
                                mRevaluation_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueRevaluation());
                                mDisposal_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, dchEndDate.getAccumAcquisitionValueDisposal());
                                // Adding the baseline back gives the full accumulated repost at
                                // the end date, split once.
                                mRepost_AcquisitionValue = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres, this.mFixedAsset.getCostCentreBase(),  sortContainer, repost_AcquisitionValue.add(mCCBeginRepost_AcquisitionValue));
                            }
                        }
                    }
                }else{
                    // Plain end: balances come from the helper and movements are end totals minus
                    // the opening baselines.
                    mEnd_AcquisitionValue   = dchEndDate.getAccumAcquisitionValue();
                    mEnd_Grant  = dchEndDate.getAccumGrant();

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants){
                        mEnd_DepreciationValue = dchEndDate.getAccumDepreciationAmountTotal();
                    }else{
                        mEnd_DepreciationValue = dchEndDate.getAccumDepreciationAmountTotal().add(mEnd_Grant);
                    }
                    mEnd_InterestValue  = dchEndDate.getAccumInterest();
                    mEnd_ResidualValue = dchEndDate.getNetBookValue();
                    mEnd_DeprWriteUpValue = dchEndDate.getAccumWriteUp();

                    // Revaluation is computed first because the write-up in the second branch
                    // below includes it.
                    mRevaluation_AcquisitionValue  =  dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mBeginRevaluation_AcquisitionValue);
                    // When the ISoftware check is true, write-up and revaluation are separate and
                    // both are taken out of the addition. Example: additions from 1000 to 1500,
                    // write-ups from 0 to 100 and revaluations from 0 to 50 give a write-up of 100
                    // and an addition of 350.
                    if (ISoftware.isKronospan()){
                        mWriteUp_AcquisitionValue   = dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mBeginWriteUp_AcquisitionValue);
                        mAddition_AcquisitionValue  = dchEndDate.getAccumAcquisitionValueAddition().subtract(mBeginAddition_AcquisitionValue).subtract(mWriteUp_AcquisitionValue).subtract(mRevaluation_AcquisitionValue);
                    }else{
                        // Otherwise the write-up includes the revaluation and the addition
                        // subtracts only that write-up. With the same numbers the write-up is 150,
                        // the addition 350, and the revaluation still shows 50.
                        mWriteUp_AcquisitionValue  = dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mBeginWriteUp_AcquisitionValue).add(mRevaluation_AcquisitionValue);
                        mAddition_AcquisitionValue = dchEndDate.getAccumAcquisitionValueAddition().subtract(mBeginAddition_AcquisitionValue).subtract(mWriteUp_AcquisitionValue);
                    }


                    // Computed before the addition write-up below, which adds the write-down
                    // movement.
                    this.mDeprWriteDownValueEA =  dchEndDate.getAccumWriteDownExternalAudit().subtract(this.mBegin_DeprWriteDownValueEA);
                    this.mDeprWriteUpValueEA =  dchEndDate.getAccumWriteUpExternalAudit().subtract(this.mBegin_DeprWriteUpValueEA);

                    // Uses the external-audit write-down movement from just above.
                    mAddition_DeprWriteUpValue = dchEndDate.getAccumWriteUpAddition().subtract(mBeginAddition_DeprWriteUpValue).add(this.mDeprWriteDownValueEA);
                    mAddition_Grant = dchEndDate.getAccumGrantAddition().subtract(mBeginAddition_Grant);

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mAddition_DepreciationValue = dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mBeginAddition_DepreciationValue).subtract(mAddition_DeprWriteUpValue);
                    else
                        mAddition_DepreciationValue = dchEndDate.getAccumDepreciationAmountAdditionTotal().subtract(mBeginAddition_DepreciationValue).subtract(mAddition_DeprWriteUpValue).add(mAddition_Grant);
                    mAddition_InterestValue = dchEndDate.getAccumInterestValueAddition().subtract(mBeginAddition_InterestValue);

                    mDisposal_AcquisitionValue = dchEndDate.getAccumAcquisitionValueDisposal().subtract(mBeginDisposal_AcquisitionValue);
                    mDisposal_Grant = dchEndDate.getAccumGrantDisposal().subtract(mBeginDisposal_Grant);
                    mDisposal_DeprWriteUpValue = dchEndDate.getAccumWriteUpDisposal().subtract(mBeginDisposal_DeprWriteUpValue);

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mDisposal_DepreciationValue = dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mBeginDisposal_DepreciationValue);
                    else
                        mDisposal_DepreciationValue = dchEndDate.getAccumDepreciationAmountDisposalTotal().subtract(mBeginDisposal_DepreciationValue).add(mDisposal_Grant);

                    // Unlike the repost row with its own end date, no end balance is subtracted
                    // here, so the repost fields show only the period movement.
                    mRepost_AcquisitionValue = dchEndDate.getAccumAcquisitionValueRepost().subtract(mBeginRepost_AcquisitionValue);
                    mRepost_Grant = dchEndDate.getAccumGrantRepost().subtract(mBeginRepost_Grant);
                    mRepost_DeprWriteUpValue = dchEndDate.getAccumWriteUpRepost().subtract(mBeginRepost_DeprWriteUpValue);

                    if (dataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants)
                        mRepost_DepreciationValue = dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mBeginRepost_DepreciationValue);
                    else
                        mRepost_DepreciationValue = dchEndDate.getAccumDepreciationAmountRepostTotal().subtract(mBeginRepost_DepreciationValue).add(mRepost_Grant);

                    // With this transfer setting the acquisition movements are rebuilt from the
                    // start of the financial year, as in the split branch.
                    if (sortContainer.mIsRepostNLAcc && mDeprArea.getTransferFAUnderConstruction() ==  TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR){
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, this.mDataSource.getOpeningDate(), true, false);
                        if (dchfromDate != null){
                            BigDecimal accumAdditions = dchEndDate.getAccumAcquisitionValueAddition().subtract(dchfromDate.getAccumAcquisitionValueAddition());
                            BigDecimal accumDisposals = dchEndDate.getAccumAcquisitionValueDisposal().subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp = dchEndDate.getAccumAcquisitionValueWriteUp().subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation = dchEndDate.getAccumAcquisitionValueRevaluation().subtract(dchfromDate.getAccumAcquisitionValueRevaluation());
                            BigDecimal accumReposts = dchEndDate.getAccumAcquisitionValueRepost().add(dchfromDate.getAccumAcquisitionValue()).subtract(dchfromDate.getAccumAcquisitionValueRepost());

                            // Addition, disposal and repost are replaced by the in-year values,
                            // while write-up and revaluation have the in-year values added to the
                            // period values computed above.
                            mAddition_AcquisitionValue = accumAdditions;
                            mWriteUp_AcquisitionValue  = mWriteUp_AcquisitionValue.add(accumWriteUp);
                            mRevaluation_AcquisitionValue  = mRevaluation_AcquisitionValue.add(accumRevaluation);
                            mDisposal_AcquisitionValue = accumDisposals;
                            mRepost_AcquisitionValue = accumReposts;
                        }else{
                            // With no helper at the financial-year start, the full end totals are
                            // used when depreciation starts within the financial year or has no
                            // start date.
                            if (this.mFixedAssetArea.getDeprStartDate() != null && DateHelper.between(this.mFixedAssetArea.getDeprStartDate(), this.mDataSource.mFinancialYear.getValidFrom(), this.mDataSource.mFinancialYear.getValidUntil())
                                    || this.mFixedAssetArea.getDeprStartDate() == null)
                            {
                                mAddition_AcquisitionValue = dchEndDate.getAccumAcquisitionValueAddition();
                                mWriteUp_AcquisitionValue = dchEndDate.getAccumAcquisitionValueWriteUp();
                                mRevaluation_AcquisitionValue = dchEndDate.getAccumAcquisitionValueRevaluation();
                                mDisposal_AcquisitionValue = dchEndDate.getAccumAcquisitionValueDisposal();
                                // mRepost_AcquisitionValue holds end minus opening, so adding the
                                // opening baseline back gives the full accumulated repost at the
                                // end date.
                                mRepost_AcquisitionValue = mRepost_AcquisitionValue.add(mBeginRepost_AcquisitionValue);
                            }
                        }
                    }
                }
            }

            // For an area whose status value is 6, opening and closing balances and movements
            // change sign. Begin grant and write-up, the Begin baselines, the external-audit
            // movements and disposal and repost interest keep their signs. Sub-assets are flipped
            // by their own status inside calculateSubFA before they are added.
            if (this.mFixedAssetArea.getStatus().value() == 6){
                mBegin_AcquisitionValue = mBegin_AcquisitionValue.negate();
                mBegin_DepreciationValue = mBegin_DepreciationValue.negate();
                mBegin_InterestValue = mBegin_InterestValue.negate();
                mBegin_ResidualValue = mBegin_ResidualValue.negate();
                mEnd_AcquisitionValue = mEnd_AcquisitionValue.negate();
                mEnd_DepreciationValue = mEnd_DepreciationValue.negate();
                mEnd_InterestValue = mEnd_InterestValue.negate();
                mEnd_ResidualValue = mEnd_ResidualValue.negate();
                mEnd_Grant = mEnd_Grant.negate();
                mEnd_DeprWriteUpValue = mEnd_DeprWriteUpValue.negate();
                mAddition_AcquisitionValue = mAddition_AcquisitionValue.negate();
                mAddition_DepreciationValue = mAddition_DepreciationValue.negate();
                mAddition_InterestValue = mAddition_InterestValue.negate();
                mAddition_Grant = mAddition_Grant.negate();
                mAddition_DeprWriteUpValue = mAddition_DeprWriteUpValue.negate();
                mDisposal_AcquisitionValue = mDisposal_AcquisitionValue.negate();
                mDisposal_DepreciationValue = mDisposal_DepreciationValue.negate();
                mDisposal_Grant = mDisposal_Grant.negate();
                mDisposal_DeprWriteUpValue = mDisposal_DeprWriteUpValue.negate();
                mRepost_AcquisitionValue = mRepost_AcquisitionValue.negate();
                mRepost_DepreciationValue = mRepost_DepreciationValue.negate();
                mRepost_Grant = mRepost_Grant.negate();
                mRepost_DeprWriteUpValue = mRepost_DeprWriteUpValue.negate();
                mWriteUp_AcquisitionValue = mWriteUp_AcquisitionValue.negate();
                mRevaluation_AcquisitionValue = mRevaluation_AcquisitionValue.negate();
            }
        }

        // For a main asset in the modes MSCE_YES and MSCE_YES_WITH_SUBS, sub-asset amounts are
        // folded into this row.
        if (     this.mFixedAsset.getMainSubAsset() == MainSubEnum.MSE_MAIN_ASSET
                && ( mDataSource.mMainSubCompacted == MainSubCompactedEnum.MSCE_YES
                || mDataSource.mMainSubCompacted == MainSubCompactedEnum.MSCE_YES_WITH_SUBS)
                )
        {
            // Sub-assets are read again for each row. Each one is derived with the row's opening
            // and end dates and the main asset's cost centres.
            FixedAsset[] subFAs = FixedAssetPersistencyManager.getSubFixedAssets(this.mFixedAsset.getObjectid(), false);
            for (int i = 0; i<subFAs.length; i++){
                // calculateSubFA overwrites the _Sub fields and clears the mCC baselines, so the
                // sums below must use its result before the next call.
                calculateSubFA(subFAs[i], openingDate, endDate, costCentres);

                // Opening and closing balances and the movements listed here are added. The Begin
                // grant and write-up, the Begin baselines, the external-audit movements and
                // disposal and repost interest keep the main asset's values.
                mBegin_AcquisitionValue = mBegin_AcquisitionValue.add(mBegin_AcquisitionValue_Sub);
                mBegin_DepreciationValue = mBegin_DepreciationValue.add(  mBegin_DepreciationValue_Sub );
                mBegin_InterestValue = mBegin_InterestValue.add( mBegin_InterestValue_Sub);
                mBegin_ResidualValue = mBegin_ResidualValue.add( mBegin_ResidualValue_Sub);

                mEnd_AcquisitionValue = mEnd_AcquisitionValue.add( mEnd_AcquisitionValue_Sub);
                mEnd_DepreciationValue = mEnd_DepreciationValue.add( mEnd_DepreciationValue_Sub);
                mEnd_InterestValue = mEnd_InterestValue.add( mEnd_InterestValue_Sub);
                mEnd_ResidualValue = mEnd_ResidualValue.add( mEnd_ResidualValue_Sub);
                mEnd_Grant = mEnd_Grant.add( mEnd_Grant_Sub);
                mEnd_DeprWriteUpValue = mEnd_DeprWriteUpValue.add( mEnd_DeprWriteUpValue_Sub);

                mAddition_AcquisitionValue = mAddition_AcquisitionValue.add( mAddition_AcquisitionValue_Sub);
                mAddition_DepreciationValue = mAddition_DepreciationValue.add( mAddition_DepreciationValue_Sub);
                mAddition_InterestValue = mAddition_InterestValue.add( mAddition_InterestValue_Sub);
                mAddition_Grant = mAddition_Grant.add( mAddition_Grant_Sub);
                mAddition_DeprWriteUpValue = mAddition_DeprWriteUpValue.add( mAddition_DeprWriteUpValue_Sub);

                mDisposal_AcquisitionValue = mDisposal_AcquisitionValue.add( mDisposal_AcquisitionValue_Sub);
                mDisposal_DepreciationValue = mDisposal_DepreciationValue.add( mDisposal_DepreciationValue_Sub);
                mDisposal_Grant = mDisposal_Grant.add( mDisposal_Grant_Sub);
                mDisposal_DeprWriteUpValue = mDisposal_DeprWriteUpValue.add( mDisposal_DeprWriteUpValue_Sub);

                mRepost_AcquisitionValue = mRepost_AcquisitionValue.add( mRepost_AcquisitionValue_Sub);
                mRepost_DepreciationValue = mRepost_DepreciationValue.add( mRepost_DepreciationValue_Sub);
                mRepost_Grant = mRepost_Grant.add( mRepost_Grant_Sub);
                mRepost_DeprWriteUpValue = mRepost_DeprWriteUpValue.add( mRepost_DeprWriteUpValue_Sub);

                mWriteUp_AcquisitionValue = mWriteUp_AcquisitionValue.add( mWriteUp_AcquisitionValue_Sub);
                mRevaluation_AcquisitionValue = mRevaluation_AcquisitionValue.add( mRevaluation_AcquisitionValue_Sub);
            }
        }

    }

    /**
     * Derives one sub-asset's amounts into the _Sub fields, following the constructor's branches
     * for repost rows, cost-centre splits, grants, the transfer setting and status. The
     * constructor reads the _Sub fields right after each call. The shared mCC fields serve as
     * working baselines here.
     */
    private void calculateSubFA(FixedAsset fixedAsset, Date openingDate, Date endDate, FACostCentre[] costCentres) throws
            BusinessDomainException {
        // Every _Sub field is reset first. Without this, a sub-asset without helpers would add the
        // previous sub-asset's values again.
        mBegin_AcquisitionValue_Sub = BigDecimal.ZERO;
        mBegin_DepreciationValue_Sub = BigDecimal.ZERO;
        mBegin_ResidualValue_Sub = BigDecimal.ZERO;
        mBegin_Grant_Sub = BigDecimal.ZERO;

        mBegin_DeprWriteUpValue_Sub = BigDecimal.ZERO;
        mBegin_DeprWriteDownValueEA_Sub = BigDecimal.ZERO;
        mBegin_DeprWriteUpValueEA_Sub = BigDecimal.ZERO;

        mBeginAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
        mBeginAddition_DepreciationValue_Sub = BigDecimal.ZERO;
        mBeginAddition_Grant_Sub = BigDecimal.ZERO;
        mBeginAddition_DeprWriteUpValue_Sub = BigDecimal.ZERO;

        mBeginDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
        mBeginDisposal_DepreciationValue_Sub = BigDecimal.ZERO;
        mBeginDisposal_Grant_Sub = BigDecimal.ZERO;
        mBeginDisposal_DeprWriteUpValue_Sub = BigDecimal.ZERO;

        mBeginRepost_AcquisitionValue_Sub = BigDecimal.ZERO;
        mBeginRepost_DepreciationValue_Sub = BigDecimal.ZERO;
        mBeginRepost_Grant_Sub = BigDecimal.ZERO;
        mBeginRepost_DeprWriteUpValue_Sub = BigDecimal.ZERO;

        mBeginWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;

        mBeginRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
        mBegin_InterestValue_Sub = BigDecimal.ZERO;
        mBeginAddition_InterestValue_Sub = BigDecimal.ZERO;
        mBeginDisposal_InterestValue_Sub = BigDecimal.ZERO;
        mBeginRepost_InterestValue_Sub = BigDecimal.ZERO;


        mAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
        mAddition_DepreciationValue_Sub = BigDecimal.ZERO;
        mAddition_Grant_Sub = BigDecimal.ZERO;
        mAddition_DeprWriteUpValue_Sub = BigDecimal.ZERO;
        mAddition_InterestValue_Sub = BigDecimal.ZERO;

        mDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
        mDisposal_DepreciationValue_Sub = BigDecimal.ZERO;
        mDisposal_Grant_Sub = BigDecimal.ZERO;
        mDisposal_DeprWriteUpValue_Sub = BigDecimal.ZERO;
        mDisposal_InterestValue_Sub = BigDecimal.ZERO;

        mRepost_AcquisitionValue_Sub = BigDecimal.ZERO;
        mRepost_DepreciationValue_Sub = BigDecimal.ZERO;
        mRepost_Grant_Sub = BigDecimal.ZERO;
        mRepost_DeprWriteUpValue_Sub = BigDecimal.ZERO;
        mRepost_InterestValue_Sub = BigDecimal.ZERO;

        mEnd_AcquisitionValue_Sub = BigDecimal.ZERO;
        mEnd_DepreciationValue_Sub = BigDecimal.ZERO;
        mEnd_Grant_Sub = BigDecimal.ZERO;
        mEnd_DeprWriteUpValue_Sub = BigDecimal.ZERO;
        mEnd_ResidualValue_Sub = BigDecimal.ZERO;
        mEnd_InterestValue_Sub = BigDecimal.ZERO;

        mWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
        mRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
        mDeprWriteDownValueEA_Sub = BigDecimal.ZERO;
        mDeprWriteUpValueEA_Sub = BigDecimal.ZERO;

        //cost centre
        mCCBegin_AcquisitionValue = BigDecimal.ZERO;

        // The mCC baselines are shared with the constructor. Clearing them keeps the main asset's
        // or the previous sub-asset's opening values out of this sub-asset's movements.
        mCCBegin_DepreciationValue = BigDecimal.ZERO;
        mCCBegin_ResidualValue = BigDecimal.ZERO;
        mCCBegin_Grant = BigDecimal.ZERO;

        mCCBegin_DeprWriteUpValue = BigDecimal.ZERO;
        mCCBegin_DeprWriteDownValueEA = BigDecimal.ZERO;
        mCCBegin_DeprWriteUpValueEA = BigDecimal.ZERO;

        mCCBeginAddition_AcquisitionValue = BigDecimal.ZERO;
        mCCBeginAddition_DepreciationValue = BigDecimal.ZERO;
        mCCBeginAddition_Grant = BigDecimal.ZERO;
        mCCBeginAddition_DeprWriteUpValue = BigDecimal.ZERO;

        mCCBeginDisposal_AcquisitionValue = BigDecimal.ZERO;
        mCCBeginDisposal_DepreciationValue = BigDecimal.ZERO;
        mCCBeginDisposal_Grant = BigDecimal.ZERO;
        mCCBeginDisposal_DeprWriteUpValue = BigDecimal.ZERO;

        mCCBeginRepost_AcquisitionValue = BigDecimal.ZERO;
        mCCBeginRepost_DepreciationValue = BigDecimal.ZERO;
        mCCBeginRepost_Grant = BigDecimal.ZERO;
        mCCBeginRepost_DeprWriteUpValue = BigDecimal.ZERO;

        mCCBeginWriteUp_AcquisitionValue = BigDecimal.ZERO;

        mCCBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;

        mCCBegin_InterestValue = BigDecimal.ZERO;
        mCCBeginAddition_InterestValue = BigDecimal.ZERO;
        mCCBeginDisposal_InterestValue = BigDecimal.ZERO;
        mCCBeginRepost_InterestValue = BigDecimal.ZERO;

        //get begin financial year calculations
        FixedAssetArea faAreaSub = FixedAssetArea.getFixedAssetArea(fixedAsset, mDeprArea);

        // Only the main asset's area gets the history overlay in the constructor. The sub-asset's
        // area is read as stored.
        DepreciationCalculation deprCalc = new DepreciationCalculation(faAreaSub,
                DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> transactCache = deprCalc
                .buildTransactionsCache(null, mExchangeRate, mTargetCurrency, false);

        DepreciationCalculationHelper dchOpeningDate = null;

        // The helper is chosen by repost date or by transaction date under the same rule as in the
        // constructor.
        if ((mSortContainer.mIsRepostNLAcc) && mDataSource.mAASetup.getNote().equals("SORT_NEW")) {
            dchOpeningDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, openingDate, true);
        } else {
            dchOpeningDate = DepreciationCalculation
                    .getDeprCalcHelperBeforeOrEqualDate(transactCache, openingDate, true, false);
        }

        // Without an opening helper, the _Sub opening fields keep the zeros set above and the end
        // step reports full accumulations.
        if (dchOpeningDate != null) {
            if (mSortContainer.mIsRepostNLAcc
                    && (mSortContainer.mValidFrom != null)) {
                // Repost row with its own start date and a split: unsplit net baselines go to the
                // mCC fields and split ones go to the _Sub fields.
                if (mSortContainer.mIsCCAllocation && costCentres.length > 1) {

                    mCCBeginAddition_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mCCBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mCCBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();
                    mCCBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mCCBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mCCBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mCCBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();
                    mCCBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mCCBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mCCBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mCCBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();
                    mCCBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mCCBeginRepost_AcquisitionValue = mCCBeginRepost_AcquisitionValue
                            .subtract(dchOpeningDate.getAccumAcquisitionValue());
                    mCCBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue
                            .subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue
                            .subtract(dchOpeningDate.getAccumWriteDownExternalAudit());
                    if (!mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mCCBeginRepost_DepreciationValue = mCCBeginRepost_DepreciationValue
                                .subtract(dchOpeningDate.getAccumGrant());
                    }
                    mCCBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();
                    mCCBeginRepost_DeprWriteUpValue = mCCBeginRepost_DeprWriteUpValue
                            .subtract(dchOpeningDate.getAccumWriteUp());

                    mCCBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mCCBeginRepost_Grant = mCCBeginRepost_Grant
                            .subtract(dchOpeningDate.getAccumGrant());

                    // Sub-asset amounts are split with the main asset's cost centres, shares and
                    // cost centre base, so a sub-asset's part follows the row it joins.
                    mBeginAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueAddition());
                    mBeginAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumDepreciationAmountAdditionTotal());
                    mBeginAddition_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumInterestValueAddition());
                    mBeginAddition_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantAddition());
                    mBeginAddition_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpAddition());

                    mBeginDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueDisposal());
                    mBeginDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumDepreciationAmountDisposalTotal());
                    mBeginDisposal_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantDisposal());
                    mBeginDisposal_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpDisposal());

                    mBeginWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueWriteUp());

                    mBeginRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueRevaluation());

                    mBeginRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueRepost()
                                    .subtract(dchOpeningDate.getAccumAcquisitionValue()));

                    BigDecimal beginRepost_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountRepostTotal();
                    beginRepost_DepreciationValue_Sub = beginRepost_DepreciationValue_Sub
                            .subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    beginRepost_DepreciationValue_Sub = beginRepost_DepreciationValue_Sub
                            .subtract(dchOpeningDate.getAccumWriteDownExternalAudit());
                    if (!mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        beginRepost_DepreciationValue_Sub = beginRepost_DepreciationValue_Sub
                                .subtract(dchOpeningDate.getAccumGrant());
                    }
                    mBeginRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            beginRepost_DepreciationValue_Sub);
                    mBeginRepost_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpRepost()
                                    .subtract(dchOpeningDate.getAccumWriteUp()));

                    mBeginRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantRepost().subtract(dchOpeningDate.getAccumGrant()));


                } else {
                    // Unsplit repost row: the opening baselines are stored net of the balance at
                    // the opening date, as in the constructor.
                    mBeginAddition_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mBeginAddition_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountAdditionTotal();
                    mBeginAddition_InterestValue_Sub = dchOpeningDate.getAccumInterestValueAddition();
                    mBeginAddition_Grant_Sub = dchOpeningDate.getAccumGrantAddition();
                    mBeginAddition_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpAddition();

                    mBeginDisposal_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mBeginDisposal_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountDisposalTotal();
                    mBeginDisposal_Grant_Sub = dchOpeningDate.getAccumGrantDisposal();
                    mBeginDisposal_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpDisposal();

                    mBeginWriteUp_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueWriteUp();

                    mBeginRevaluation_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueRevaluation();

                    mBeginRepost_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mBeginRepost_AcquisitionValue_Sub = mBeginRepost_AcquisitionValue_Sub
                            .subtract(dchOpeningDate.getAccumAcquisitionValue());
                    mBeginRepost_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountRepostTotal();
                    mBeginRepost_DepreciationValue_Sub = mBeginRepost_DepreciationValue_Sub
                            .subtract(dchOpeningDate.getAccumDepreciationAmountTotal());
                    mBeginRepost_DepreciationValue_Sub = mBeginRepost_DepreciationValue_Sub
                            .subtract(dchOpeningDate.getAccumWriteDownExternalAudit());
                    if (!mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mBeginRepost_DepreciationValue_Sub = mBeginRepost_DepreciationValue_Sub
                                .subtract(dchOpeningDate.getAccumGrant());
                    }
                    mBeginRepost_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpRepost();
                    mBeginRepost_DeprWriteUpValue_Sub = mBeginRepost_DeprWriteUpValue_Sub
                            .subtract(dchOpeningDate.getAccumWriteUp());

                    mBeginRepost_Grant_Sub = dchOpeningDate.getAccumGrantRepost();
                    mBeginRepost_Grant_Sub = mBeginRepost_Grant_Sub
                            .subtract(dchOpeningDate.getAccumGrant());
                }

            } else {
                // Normal opening with a split: full values go to the mCC fields and split values
                // go to the _Sub fields.
                if (mSortContainer.mIsCCAllocation && costCentres.length > 1) {
                    mCCBegin_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValue();
                    mCCBegin_ResidualValue = dchOpeningDate.getNetBookValue();
                    mCCBegin_Grant = dchOpeningDate.getAccumGrant();
                    mCCBegin_DeprWriteUpValue = dchOpeningDate.getAccumWriteUp();

                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) { //withgrants
                        mCCBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal();
                    } else {
                        mCCBegin_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountTotal()
                                .add(mBegin_Grant);
                    }
                    mCCBegin_InterestValue = dchOpeningDate.getAccumInterest();
                    mCCBegin_DeprWriteDownValueEA = dchOpeningDate.getAccumWriteDownExternalAudit();
                    mCCBegin_DeprWriteUpValueEA = dchOpeningDate.getAccumWriteUpExternalAudit();

                    mCCBeginAddition_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mCCBeginAddition_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountAdditionTotal();
                    mCCBeginAddition_InterestValue = dchOpeningDate.getAccumInterestValueAddition();
                    mCCBeginAddition_Grant = dchOpeningDate.getAccumGrantAddition();
                    mCCBeginAddition_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpAddition();

                    mCCBeginDisposal_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mCCBeginDisposal_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountDisposalTotal();
                    mCCBeginDisposal_Grant = dchOpeningDate.getAccumGrantDisposal();
                    mCCBeginDisposal_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpDisposal();

                    mCCBeginRepost_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mCCBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    mCCBeginRepost_Grant = dchOpeningDate.getAccumGrantRepost();
                    mCCBeginRepost_DeprWriteUpValue = dchOpeningDate.getAccumWriteUpRepost();

                    mCCBeginWriteUp_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mCCBeginRevaluation_AcquisitionValue = dchOpeningDate.getAccumAcquisitionValueRevaluation();

                    // Each opening value is split from the full helper value in one call.
                    mBegin_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getAccumAcquisitionValue());
                    mBegin_ResidualValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getNetBookValue());
                    mBegin_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getAccumGrant());

                    mBegin_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getAccumWriteUp());
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) { //withgrants
                        mBegin_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchOpeningDate.getAccumDepreciationAmountTotal());
                    } else {
                        mBegin_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchOpeningDate.getAccumDepreciationAmountTotal().add(dchOpeningDate.getAccumGrant()));
                    }
                    mBegin_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getAccumInterest());
                    mBegin_DeprWriteDownValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteDownExternalAudit());
                    mBegin_DeprWriteUpValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpExternalAudit());

                    mBeginAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueAddition());
                    mBeginAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumDepreciationAmountAdditionTotal());
                    mBeginAddition_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchOpeningDate.getAccumInterestValueAddition());
                    mBeginAddition_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantAddition());
                    mBeginAddition_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpAddition());

                    mBeginDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueDisposal());
                    mBeginDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumDepreciationAmountDisposalTotal());
                    mBeginDisposal_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantDisposal());
                    mBeginDisposal_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpDisposal());

                    mBeginRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueRepost());
                    mBeginRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumDepreciationAmountRepostTotal());
                    mBeginRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumGrantRepost());
                    mBeginRepost_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumWriteUpRepost());

                    mBeginWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueWriteUp());
                    mBeginRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD,
                            mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchOpeningDate.getAccumAcquisitionValueRevaluation());
                } else {
                    //take the accumulated values at the opening date as beginning amounts
                    mBegin_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValue();
                    mBegin_ResidualValue_Sub = dchOpeningDate.getNetBookValue();
                    mBegin_Grant_Sub = dchOpeningDate.getAccumGrant();
                    mBegin_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUp();

                    // Without a grants column the grant is added to the opening depreciation.
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mBegin_DepreciationValue_Sub = dchOpeningDate.getAccumDepreciationAmountTotal();
                    } else {
                        mBegin_DepreciationValue_Sub = dchOpeningDate.getAccumDepreciationAmountTotal()
                                .add(mBegin_Grant_Sub);
                    }
                    mBegin_InterestValue_Sub = dchOpeningDate.getAccumInterest();
                    mBegin_DeprWriteDownValueEA_Sub = dchOpeningDate.getAccumWriteDownExternalAudit();
                    mBegin_DeprWriteUpValueEA_Sub = dchOpeningDate.getAccumWriteUpExternalAudit();

                    mBeginAddition_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueAddition();
                    mBeginAddition_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountAdditionTotal();
                    mBeginAddition_InterestValue_Sub = dchOpeningDate.getAccumInterestValueAddition();
                    mBeginAddition_Grant_Sub = dchOpeningDate.getAccumGrantAddition();
                    mBeginAddition_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpAddition();

                    mBeginDisposal_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueDisposal();
                    mBeginDisposal_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountDisposalTotal();
                    mBeginDisposal_Grant_Sub = dchOpeningDate.getAccumGrantDisposal();
                    mBeginDisposal_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpDisposal();

                    mBeginRepost_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueRepost();
                    mBeginRepost_DepreciationValue_Sub = dchOpeningDate
                            .getAccumDepreciationAmountRepostTotal();
                    mBeginRepost_Grant_Sub = dchOpeningDate.getAccumGrantRepost();
                    mBeginRepost_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUpRepost();

                    mBeginWriteUp_AcquisitionValue_Sub = dchOpeningDate.getAccumAcquisitionValueWriteUp();
                    mBeginRevaluation_AcquisitionValue_Sub = dchOpeningDate
                            .getAccumAcquisitionValueRevaluation();
                }
            }
        }

        // The end helper follows the same selection rule as the opening helper.
        DepreciationCalculationHelper dchEndDate = null;
        if ((mSortContainer.mIsRepostNLAcc) && mDataSource.mAASetup.getNote().equals("SORT_NEW")) {
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, endDate, true);
        } else {
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, endDate, true, false);
        }

        // Without an end helper the movement and end _Sub fields stay zero and the sign flip below
        // is skipped.
        if (dchEndDate != null) {
            if (mSortContainer.mIsRepostNLAcc
                    && (mSortContainer.mValidUntil != null)) {
                // Repost row with its own end date and a split: movements are full end totals
                // minus the mCC baselines, each split once, and no End fields are set.
                if (mSortContainer.mIsCCAllocation && costCentres.length > 1) {
                    //write up acquisition value for cost centres
                    mWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(
                            mTotalShareBD,
                            mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(),
                            mSortContainer,
                            dchEndDate.getAccumAcquisitionValueWriteUp().subtract(mCCBeginWriteUp_AcquisitionValue)
                    );

                    //revaluation for cost centres
                    mRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueRevaluation().subtract(mCCBeginRevaluation_AcquisitionValue));

                    //addition for cost centres
                    mAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueAddition().subtract(mCCBeginAddition_AcquisitionValue)
                                    .subtract(dchEndDate.getAccumAcquisitionValueWriteUp()
                                            .subtract(mCCBeginWriteUp_AcquisitionValue))
                                    .subtract(dchEndDate.getAccumAcquisitionValueRevaluation()
                                            .subtract(mCCBeginRevaluation_AcquisitionValue)));

                    //write down external audit for cost centres
                    mDeprWriteDownValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));

                    //write up external audit for cost centres
                    mDeprWriteUpValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpExternalAudit().subtract(mCCBegin_DeprWriteUpValueEA));

                    //write up
                    BigDecimal addition_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpAddition()
                            .subtract(mCCBeginAddition_DeprWriteUpValue)
                            .add(dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    // The addition write-up includes the external-audit write-down change and is
                    // subtracted from the depreciation addition below.
                    mAddition_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            addition_DeprWriteUpValue_Sub);

                    // The unsplit grant movement is kept for the depreciation addition without a
                    // grants column.
                    BigDecimal addition_Grant_Sub = dchEndDate.getAccumGrantAddition()
                            .subtract(mCCBeginAddition_Grant);
                    mAddition_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            addition_Grant_Sub);

                    //add dep
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                        .subtract(mCCBeginAddition_DepreciationValue)
                                        .subtract(addition_DeprWriteUpValue_Sub)
                        );
                    } else {
                        mAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                        .subtract(mCCBeginAddition_DepreciationValue)
                                        .subtract(addition_DeprWriteUpValue_Sub)
                                        .add(addition_Grant_Sub)
                        );
                    }

                    mAddition_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumInterestValueAddition()
                                    .subtract(mCCBeginAddition_InterestValue)
                    );

                    //disposals for cost centre
                    mDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueDisposal().subtract(mCCBeginDisposal_AcquisitionValue)
                    );
                    BigDecimal disposal_Grant_Sub = dchEndDate.getAccumGrantDisposal()
                            .subtract(mCCBeginDisposal_Grant);
                    mDisposal_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            disposal_Grant_Sub);
                    mDisposal_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpDisposal().subtract(mCCBeginDisposal_DeprWriteUpValue));
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mCCBeginDisposal_DepreciationValue));
                    } else {
                        mDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mCCBeginDisposal_DepreciationValue).add(disposal_Grant_Sub)
                        );
                    }

                    //add dep for reposts, less the end balance of the year
                    BigDecimal repost_Grant_Sub = dchEndDate.getAccumGrantRepost().subtract(mCCBeginRepost_Grant);
                    mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueRepost().subtract(mCCBeginRepost_AcquisitionValue)
                    );
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mCCBeginRepost_DepreciationValue)
                                .subtract(dchEndDate.getAccumDepreciationAmountTotal()));
                    } else {
                        mRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mCCBeginRepost_DepreciationValue).add(repost_Grant_Sub)
                                .subtract(dchEndDate.getAccumDepreciationAmountTotal())
                                .subtract(dchEndDate.getAccumGrant())
                        );
                    }
                    mRepost_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpRepost().subtract(mCCBeginRepost_DeprWriteUpValue)
                                    .subtract(dchEndDate.getAccumWriteUp()));
                    // The end grant is subtracted only after the depreciation above has used the
                    // unreduced movement.
                    repost_Grant_Sub = repost_Grant_Sub.subtract(dchEndDate.getAccumGrant());
                    mRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            repost_Grant_Sub);

                    // With this transfer setting the acquisition movements are cleared and the
                    // baseline is reposted out. That baseline was cleared at the start and is
                    // filled only by the normal opening branch.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR) {
                        mAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                mCCBegin_AcquisitionValue.negate()
                        );
                    }

                } else {
                    //before repost, we will get and save the current and post addition, disposal, write ups and revaluation
                    mWriteUp_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(mBeginWriteUp_AcquisitionValue_Sub);
                    // Revaluation is computed before the addition, which subtracts it.
                    mRevaluation_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(mBeginRevaluation_AcquisitionValue_Sub);
                    // The acquisition addition excludes both the write-up and the revaluation
                    // changes, in every case.
                    mAddition_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                            .subtract(mBeginAddition_AcquisitionValue_Sub)
                            .subtract(mWriteUp_AcquisitionValue_Sub)
                            .subtract(mRevaluation_AcquisitionValue_Sub);

                    mDeprWriteDownValueEA_Sub = dchEndDate.getAccumWriteDownExternalAudit()
                            .subtract(mBegin_DeprWriteDownValueEA_Sub);
                    mDeprWriteUpValueEA_Sub = dchEndDate.getAccumWriteUpExternalAudit()
                            .subtract(mBegin_DeprWriteUpValueEA_Sub);
                    // Adds the external-audit write-down movement computed just above.
                    mAddition_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpAddition()
                            .subtract(mBeginAddition_DeprWriteUpValue_Sub)
                            .add(mDeprWriteDownValueEA_Sub);

                    mAddition_Grant_Sub = dchEndDate.getAccumGrantAddition()
                            .subtract(mBeginAddition_Grant_Sub);
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mAddition_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                .subtract(mBeginAddition_DepreciationValue_Sub)
                                .subtract(mAddition_DeprWriteUpValue_Sub);//if write ups exist add to depreciation and subtract to have the assets net dep position.
                    } else {
                        mAddition_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                .subtract(mBeginAddition_DepreciationValue_Sub)
                                .subtract(mAddition_DeprWriteUpValue_Sub)//if write ups exist add to depreciation and subtract to have the assets net dep position.
                                .add(mAddition_Grant_Sub);//grant is to be added as positive amount
                    }

                    mAddition_InterestValue_Sub = dchEndDate.getAccumInterestValueAddition()
                            .subtract(mBeginAddition_InterestValue_Sub);

                    mDisposal_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                            .subtract(mBeginDisposal_AcquisitionValue_Sub);
                    mDisposal_Grant_Sub = dchEndDate.getAccumGrantDisposal()
                            .subtract(mBeginDisposal_Grant_Sub);
                    mDisposal_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpDisposal()
                            .subtract(mBeginDisposal_DeprWriteUpValue_Sub);

                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mDisposal_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mBeginDisposal_DepreciationValue_Sub);
                    } else {
                        mDisposal_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mBeginDisposal_DepreciationValue_Sub)
                                .add(mDisposal_Grant_Sub);
                    }

                    // Repost movements start as end minus opening totals, and the end balances are
                    // subtracted below.
                    mRepost_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                            .subtract(mBeginRepost_AcquisitionValue_Sub);
                    mRepost_Grant_Sub = dchEndDate.getAccumGrantRepost()
                            .subtract(mBeginRepost_Grant_Sub);
                    mRepost_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpRepost()
                            .subtract(mBeginRepost_DeprWriteUpValue_Sub);
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mRepost_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mBeginRepost_DepreciationValue_Sub);
                    } else {
                        mRepost_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mBeginRepost_DepreciationValue_Sub)
                                .add(mRepost_Grant_Sub);
                    }

                    //subtract the end balance of the year from the reposts
                    mRepost_AcquisitionValue_Sub = mRepost_AcquisitionValue_Sub
                            .subtract(dchEndDate.getAccumAcquisitionValue());
                    // The depreciation balance at the end date is taken out. Without a grants
                    // column the end grant is taken out as well.
                    mRepost_DepreciationValue_Sub = mRepost_DepreciationValue_Sub
                            .subtract(dchEndDate.getAccumDepreciationAmountTotal());
                    if (!mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mRepost_DepreciationValue_Sub = mRepost_DepreciationValue_Sub
                                .subtract(dchEndDate.getAccumGrant());
                    }
                    mRepost_DeprWriteUpValue_Sub = mRepost_DeprWriteUpValue_Sub
                            .subtract(dchEndDate.getAccumWriteUp());

                    mRepost_Grant_Sub = mRepost_Grant_Sub.subtract(dchEndDate.getAccumGrant());
                    // With this transfer setting the repost becomes the negated opening
                    // acquisition value of the sub-asset, and the other acquisition movements are
                    // cleared.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && (mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR)) {
                        mAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mRepost_AcquisitionValue_Sub = mBegin_AcquisitionValue_Sub.negate();
                    }

                }


            } else {
                //get end financial year calculation as is
                if (mSortContainer.mIsCCAllocation && costCentres.length > 1) {
                    // Normal end with a split: end balances from the full end totals, movements
                    // from full end totals minus the mCC baselines, each split once.
                    mEnd_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchEndDate.getAccumAcquisitionValue());
                    mEnd_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchEndDate.getAccumGrant());
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mEnd_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountTotal());

                    } else {
                        mEnd_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountTotal().add(dchEndDate.getAccumGrant()));

                    }
                    mEnd_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchEndDate.getAccumInterest());
                    mEnd_ResidualValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchEndDate.getNetBookValue());
                    mEnd_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer, dchEndDate.getAccumWriteUp());

                    //write up acquisition value for cost centres
                    mWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(
                            mTotalShareBD,
                            mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(),
                            mSortContainer,
                            dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(mCCBeginWriteUp_AcquisitionValue));

                    //revaluation for cost centres
                    mRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(mCCBeginRevaluation_AcquisitionValue));

                    //addition for cost centres
                    mAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueAddition().subtract(mCCBeginAddition_AcquisitionValue)
                                    .subtract(dchEndDate.getAccumAcquisitionValueWriteUp()
                                            .subtract(mCCBeginWriteUp_AcquisitionValue))
                                    .subtract(dchEndDate.getAccumAcquisitionValueRevaluation()
                                            .subtract(mCCBeginRevaluation_AcquisitionValue)));

                    //write down external audit for cost centres
                    mDeprWriteDownValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));

                    //write up external audit for cost centres
                    mDeprWriteUpValueEA_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpExternalAudit().subtract(mCCBegin_DeprWriteUpValueEA));

                    //write up
                    BigDecimal addition_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpAddition()
                            .subtract(mCCBeginAddition_DeprWriteUpValue)
                            .add(dchEndDate.getAccumWriteDownExternalAudit().subtract(mCCBegin_DeprWriteDownValueEA));
                    mAddition_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            addition_DeprWriteUpValue_Sub);

                    BigDecimal addition_Grant_Sub = dchEndDate.getAccumGrantAddition()
                            .subtract(mCCBeginAddition_Grant);
                    mAddition_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            addition_Grant_Sub);

                    //add dep
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                        .subtract(mCCBeginAddition_DepreciationValue)
                                        .subtract(addition_DeprWriteUpValue_Sub)
                        );
                    } else {
                        mAddition_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                        .subtract(mCCBeginAddition_DepreciationValue)
                                        .subtract(addition_DeprWriteUpValue_Sub)
                                        .add(addition_Grant_Sub)
                        );
                    }

                    mAddition_InterestValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumInterestValueAddition().subtract(mCCBeginAddition_InterestValue)
                    );

                    //disposals for cost centre
                    mDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumAcquisitionValueDisposal().subtract(mCCBeginDisposal_AcquisitionValue)
                    );
                    BigDecimal disposal_Grant_Sub = dchEndDate.getAccumGrantDisposal()
                            .subtract(mCCBeginDisposal_Grant);
                    mDisposal_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            disposal_Grant_Sub);
                    mDisposal_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpDisposal().subtract(mCCBeginDisposal_DeprWriteUpValue));
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mCCBeginDisposal_DepreciationValue));
                    } else {
                        mDisposal_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mCCBeginDisposal_DepreciationValue).add(disposal_Grant_Sub)
                        );
                    }

                    //add dep for reposts
                    BigDecimal repost_Grant_Sub = dchEndDate.getAccumGrantRepost().subtract(mCCBeginRepost_Grant);
                    // The grant movement is split once from its unsplit difference.
                    mRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            repost_Grant_Sub);
                    // Kept unsplit in a local because the transfer fallback below adds the
                    // baseline back to it.
                    BigDecimal repost_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                            .subtract(mCCBeginRepost_AcquisitionValue);
                    mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            repost_AcquisitionValue_Sub
                    );
                    mRepost_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            dchEndDate.getAccumWriteUpRepost().subtract(mCCBeginRepost_DeprWriteUpValue));
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mCCBeginRepost_DepreciationValue));
                    } else {
                        mRepost_DepreciationValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                costCentres,
                                mFixedAsset.getCostCentreBase(), mSortContainer,
                                dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mCCBeginRepost_DepreciationValue).add(repost_Grant_Sub)
                        );
                    }

                    // With this transfer setting the acquisition movements are rebuilt from the
                    // start of the financial year.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR) {
                        //need to calculate beginning balance of current year
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                                transactCache,
                                mDataSource.getOpeningDate(),
                                true,
                                false
                        );

                        // The position at the query's opening date separates earlier movements
                        // from in-year ones.
                        if (dchfromDate != null) {
                            BigDecimal accumAdditions_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                                    .subtract(dchfromDate.getAccumAcquisitionValueAddition());

                            BigDecimal accumDisposals_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                                    .subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp_Sub = dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation_Sub = dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(dchfromDate.getAccumAcquisitionValueRevaluation());

                            // The repost becomes the in-year repost change plus the acquisition
                            // value at the financial-year start: 800 at the start, repost from 0
                            // to 300, gives 1100.
                            BigDecimal accumReposts_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                                    .add(dchfromDate.getAccumAcquisitionValue())
                                    .subtract(dchfromDate.getAccumAcquisitionValueRepost());

                            //addition for cost centres
                            mAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                                    mFixedAsset.getCostCentreBase(), mSortContainer, accumAdditions_Sub);
                            //write up acquisition value for cost centres
                            mWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(
                                    mTotalShareBD,
                                    mShareBD,
                                    costCentres,
                                    mFixedAsset.getCostCentreBase(),
                                    mSortContainer,
                                    dchEndDate.getAccumAcquisitionValueWriteUp()
                                            .subtract(mCCBeginWriteUp_AcquisitionValue.add(accumWriteUp_Sub))
                            );

                            //revaluation for cost centres
                            mRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                                    mFixedAsset.getCostCentreBase(), mSortContainer,
                                    dchEndDate.getAccumAcquisitionValueRevaluation()
                                            .subtract(mCCBeginRevaluation_AcquisitionValue.add(accumRevaluation_Sub)));
                            //disposals for cost centre
                            mDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                    costCentres,
                                    mFixedAsset.getCostCentreBase(), mSortContainer,
                                    dchEndDate.getAccumAcquisitionValueDisposal()
                                            .subtract(mCCBeginDisposal_AcquisitionValue.add(accumDisposals_Sub))
                            );
                            mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                    costCentres,
                                    mFixedAsset.getCostCentreBase(), mSortContainer,
                                    accumReposts_Sub
                            );
                        } else {
                            // With no helper at the financial-year start, full end totals are used
                            // when depreciation starts in the financial year or has no start date.
                            // Otherwise the earlier movements stay.
                            if (
                                    (faAreaSub.getDeprStartDate() != null && DateHelper.between(
                                            faAreaSub.getDeprStartDate(),
                                            mDataSource.mFinancialYear.getValidFrom(),
                                            mDataSource.mFinancialYear.getValidUntil()
                                    ))
                                            || (faAreaSub.getDeprStartDate() == null)
                            ) {
                                //depreciation starts in the financial year or no depr start date is set
                                mAddition_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                                        mFixedAsset.getCostCentreBase(), mSortContainer,
                                        dchEndDate.getAccumAcquisitionValueAddition());

                                //write up acquisition value for cost centres
                                mWriteUp_AcquisitionValue_Sub = calculateMainCCAmounts(
                                        mTotalShareBD,
                                        mShareBD,
                                        costCentres,
                                        mFixedAsset.getCostCentreBase(),
                                        mSortContainer,
                                        dchEndDate.getAccumAcquisitionValueWriteUp()
                                );

                                //revaluation for cost centres
                                mRevaluation_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                                        mFixedAsset.getCostCentreBase(), mSortContainer,
                                        dchEndDate.getAccumAcquisitionValueRevaluation());
                                //disposals for cost centre
                                mDisposal_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                        costCentres,
                                        mFixedAsset.getCostCentreBase(), mSortContainer,
                                        dchEndDate.getAccumAcquisitionValueDisposal()
                                );
                                // Adding the baseline back gives the full accumulated repost at
                                // the end date.
                                mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                        costCentres,
                                        mFixedAsset.getCostCentreBase(), mSortContainer,
                                        repost_AcquisitionValue_Sub.add(mCCBeginRepost_AcquisitionValue)
                                );
                            }

                        }

                    }

                } else {
                    // Plain end: balances from the helper, movements as end totals minus the
                    // opening baselines.
                    mEnd_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValue();
                    mEnd_Grant_Sub = dchEndDate.getAccumGrant();
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mEnd_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountTotal();
                    } else {
                        mEnd_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountTotal().add(mEnd_Grant_Sub);
                    }
                    mEnd_InterestValue_Sub = dchEndDate.getAccumInterest();
                    mEnd_ResidualValue_Sub = dchEndDate.getNetBookValue();
                    mEnd_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUp();
                    //before repost, we will get and save the current and post addition, disposal, write ups and revaluation
                    mWriteUp_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(mBeginWriteUp_AcquisitionValue_Sub);
                    // Revaluation is computed before the addition, which subtracts it. Here the
                    // ISoftware check plays no part.
                    mRevaluation_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(mBeginRevaluation_AcquisitionValue_Sub);
                    // Example: additions from 1000 to 1500, write-ups from 0 to 100 and
                    // revaluations from 0 to 50 give an addition of 350.
                    mAddition_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                                    .subtract(mBeginAddition_AcquisitionValue_Sub)
                                    .subtract(mWriteUp_AcquisitionValue_Sub)
                                    .subtract(mRevaluation_AcquisitionValue_Sub);

                    mDeprWriteDownValueEA_Sub = dchEndDate.getAccumWriteDownExternalAudit()
                            .subtract(mBegin_DeprWriteDownValueEA_Sub);
                    mDeprWriteUpValueEA_Sub = dchEndDate.getAccumWriteUpExternalAudit()
                            .subtract(mBegin_DeprWriteUpValueEA_Sub);
                    mAddition_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpAddition()
                            .subtract(mBeginAddition_DeprWriteUpValue_Sub)
                            .add(mDeprWriteDownValueEA_Sub);

                    mAddition_Grant_Sub = dchEndDate.getAccumGrantAddition()
                            .subtract(mBeginAddition_Grant_Sub);
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mAddition_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                .subtract(mBeginAddition_DepreciationValue_Sub)
                                .subtract(mAddition_DeprWriteUpValue_Sub);//if write ups exist add to depreciation and subtract to have the assets net dep position.
                    } else {
                        mAddition_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountAdditionTotal()
                                .subtract(mBeginAddition_DepreciationValue_Sub)
                                .subtract(mAddition_DeprWriteUpValue_Sub)//if write ups exist add to depreciation and subtract to have the assets net dep position.
                                .add(mAddition_Grant_Sub);//grant is to be added as positive amount
                    }

                    mAddition_InterestValue_Sub = dchEndDate.getAccumInterestValueAddition()
                            .subtract(mBeginAddition_InterestValue_Sub);

                    mDisposal_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                            .subtract(mBeginDisposal_AcquisitionValue_Sub);
                    mDisposal_Grant_Sub = dchEndDate.getAccumGrantDisposal()
                            .subtract(mBeginDisposal_Grant_Sub);
                    mDisposal_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpDisposal()
                            .subtract(mBeginDisposal_DeprWriteUpValue_Sub);
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mDisposal_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mBeginDisposal_DepreciationValue_Sub);
                    } else {
                        mDisposal_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountDisposalTotal()
                                .subtract(mBeginDisposal_DepreciationValue_Sub)
                                .add(mDisposal_Grant_Sub);

                    }

                    mRepost_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                            .subtract(mBeginRepost_AcquisitionValue_Sub);
                    mRepost_Grant_Sub = dchEndDate.getAccumGrantRepost().subtract(mBeginRepost_Grant_Sub);
                    mRepost_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUpRepost()
                            .subtract(mBeginRepost_DeprWriteUpValue_Sub);
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mRepost_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mBeginRepost_DepreciationValue_Sub);
                    } else {
                        mRepost_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountRepostTotal()
                                .subtract(mBeginRepost_DepreciationValue_Sub)
                                .add(mRepost_Grant_Sub);
                    }


                    // With this transfer setting the acquisition movements are rebuilt from the
                    // start of the financial year.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && (mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR)) {
                        //need to calculate beginning balance of current year
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                                transactCache,
                                mDataSource.getOpeningDate(),
                                true,
                                false
                        );

                        // The position at the query's opening date, not at the row's start date,
                        // marks the start of the financial year.
                        if (dchfromDate != null) {
                            BigDecimal accumAdditions_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                                    .subtract(dchfromDate.getAccumAcquisitionValueAddition());

                            BigDecimal accumDisposals_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                                    .subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp_Sub = dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation_Sub = dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(dchfromDate.getAccumAcquisitionValueRevaluation());


                            BigDecimal accumReposts_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                                    .add(dchfromDate.getAccumAcquisitionValue())
                                    .subtract(dchfromDate.getAccumAcquisitionValueRepost());

                            // Addition and repost are replaced by the in-year values, while
                            // write-up, revaluation and disposal have the in-year values added to
                            // the period values computed above.
                            mAddition_AcquisitionValue_Sub = accumAdditions_Sub;
                            mWriteUp_AcquisitionValue_Sub = mWriteUp_AcquisitionValue_Sub.add(accumWriteUp_Sub);
                            mRevaluation_AcquisitionValue_Sub = mRevaluation_AcquisitionValue_Sub
                                    .add(accumRevaluation_Sub);
                            mDisposal_AcquisitionValue_Sub = mDisposal_AcquisitionValue_Sub
                                    .add(accumDisposals_Sub);

                            mRepost_AcquisitionValue_Sub = accumReposts_Sub;

                        }else {
                            //no posting exists up to the opening date: take the accumulated values at the end date
                            if (
                                    (faAreaSub.getDeprStartDate() != null && DateHelper.between(
                                            faAreaSub.getDeprStartDate(),
                                            mDataSource.mFinancialYear.getValidFrom(),
                                            mDataSource.mFinancialYear.getValidUntil()
                                    ))
                                            || (faAreaSub.getDeprStartDate() == null)
                            ) {
                                // Full accumulated values at the end date become the movements.
                                mAddition_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueAddition();

                                mWriteUp_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueWriteUp();

                                mRevaluation_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRevaluation();

                                mDisposal_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueDisposal();

                                // The repost holds end minus opening, so adding the opening
                                // baseline back gives the full accumulated repost at the end date.
                                mRepost_AcquisitionValue_Sub = mRepost_AcquisitionValue_Sub.add(mBeginRepost_AcquisitionValue_Sub);

                            }
                        }
                    }


                }

            }

            //invert the signs for assets in status 6
            if (faAreaSub.getStatus().value() == 6) {
                // The flip uses the sub-asset's own area status. Begin grant and write-up, the
                // Begin baselines, the external-audit movements and disposal and repost interest
                // keep their signs.
                mBegin_AcquisitionValue_Sub = mBegin_AcquisitionValue_Sub.negate();
                mBegin_DepreciationValue_Sub = mBegin_DepreciationValue_Sub.negate();
                mBegin_InterestValue_Sub = mBegin_InterestValue_Sub.negate();
                mBegin_ResidualValue_Sub = mBegin_ResidualValue_Sub.negate();

                mEnd_AcquisitionValue_Sub = mEnd_AcquisitionValue_Sub.negate();
                mEnd_DepreciationValue_Sub = mEnd_DepreciationValue_Sub.negate();
                mEnd_InterestValue_Sub = mEnd_InterestValue_Sub.negate();
                mEnd_ResidualValue_Sub = mEnd_ResidualValue_Sub.negate();
                mEnd_Grant_Sub = mEnd_Grant_Sub.negate();
                mEnd_DeprWriteUpValue_Sub = mEnd_DeprWriteUpValue_Sub.negate();


                mAddition_AcquisitionValue_Sub = mAddition_AcquisitionValue_Sub.negate();
                mAddition_DepreciationValue_Sub = mAddition_DepreciationValue_Sub.negate();
                mAddition_InterestValue_Sub = mAddition_InterestValue_Sub.negate();
                mAddition_Grant_Sub = mAddition_Grant_Sub.negate();
                mAddition_DeprWriteUpValue_Sub = mAddition_DeprWriteUpValue_Sub.negate();

                mDisposal_AcquisitionValue_Sub = mDisposal_AcquisitionValue_Sub.negate();
                mDisposal_DepreciationValue_Sub = mDisposal_DepreciationValue_Sub.negate();
                mDisposal_Grant_Sub = mDisposal_Grant_Sub.negate();
                mDisposal_DeprWriteUpValue_Sub = mDisposal_DeprWriteUpValue_Sub.negate();

                mRepost_AcquisitionValue_Sub = mRepost_AcquisitionValue_Sub.negate();
                mRepost_DepreciationValue_Sub = mRepost_DepreciationValue_Sub.negate();
                mRepost_Grant_Sub = mRepost_Grant_Sub.negate();
                mRepost_DeprWriteUpValue_Sub = mRepost_DeprWriteUpValue_Sub.negate();

                mWriteUp_AcquisitionValue_Sub = mWriteUp_AcquisitionValue_Sub.negate();
                mRevaluation_AcquisitionValue_Sub = mRevaluation_AcquisitionValue_Sub.negate();
            }

        }
    }

    /**
     * Returns the row's part of an amount. The main cost centre row gets whatever the other
     * centres' rounded parts leave, so all parts add up exactly to the amount. Any other row gets
     * its proportional share, rounded half to even to two places. totalShare must be non-zero.
     */
    private BigDecimal calculateMainCCAmounts(
            BigDecimal totalShare,
            BigDecimal share, FACostCentre[] costCentres,
            CostCentreBase costCentre,
            AssetsAnalysisReportSortContainer sortContainer,
            BigDecimal amount
    ) throws BusinessDomainException {
        // The result always goes through one of the two branches below, so the zero start value is
        // never returned as it stands.
        BigDecimal newAmount = BigDecimal.ZERO;
        // The main-centre branch applies when the row is flagged as the main cost centre and its
        // code equals the asset's cost centre base code. Here sortContainer.mCostCentre and
        // costCentre must be non-null, otherwise the comparison throws NullPointerException.
        if (sortContainer.mIsCCMain
                && (sortContainer.mCostCentre.equals(costCentre.getCode()))) {
            //main cost centre gets the remainder after all other cost centres' shares
            BigDecimal totalAmount = BigDecimal.ZERO;
            for (int k = 0; k < costCentres.length; k++) {
                // A share of 0 counts as 1, the same rule that built the total.
                BigDecimal partialShare = costCentres[k].getShare() == 0 ? new BigDecimal(1) : new BigDecimal(costCentres[k].getShare());
                // The main cost centre's own entry is skipped by comparing CostCentreBase objects
                // with equals.
                if (!costCentres[k].getCostCentreBase().equals(costCentre)) {
                    // Each other centre's part is rounded half to even to two places before
                    // summing, so the main centre absorbs the rounding difference.
                    totalAmount = totalAmount.add(amount.multiply(partialShare).divide(totalShare, 2, BigDecimal.ROUND_HALF_EVEN));
                }
            }
            // Example: amount 100 with three centres of share 1. Each other centre gets 33.33,
            // their sum is 66.66 and the main centre gets 33.34, for a total of 100. The share
            // argument is not used in this branch.
            newAmount = amount.subtract(totalAmount);
        } else {
            // Plain proportional part: amount 100 with share 2 of a total of 3 gives 66.666…,
            // rounded half to even to 66.67.
            newAmount = amount.multiply(share).divide(totalShare, 2, BigDecimal.ROUND_HALF_EVEN);
        }
        return newAmount;
    }
}
