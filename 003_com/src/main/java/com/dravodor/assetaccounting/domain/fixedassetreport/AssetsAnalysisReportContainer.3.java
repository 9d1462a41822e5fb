package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciationarea.TransferAssetUnderConstructionEnum;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAsset;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Computes the beginning, addition, disposal, repost and ending amounts of a fixed asset, split across
 * cost centres where needed.
 */
public class AssetsAnalysisReportContainer {

    private final FixedAssetData mFixedAsset;
    private final DepreciationArea mDeprArea;

    /**
     * Share of the current cost centre and the total of all shares. calculateMainCCAmounts divides
     * by mTotalShareBD, so it must be set and non-zero before any split.
     */
    public BigDecimal mShareBD, mTotalShareBD;

    public BigDecimal mBegin_Grant = BigDecimal.ZERO;

    /**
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

    public BigDecimal mCCBegin_InterestValue = BigDecimal.ZERO;
    public BigDecimal mCCBeginAddition_InterestValue = BigDecimal.ZERO;
    public BigDecimal mCCBeginDisposal_InterestValue = BigDecimal.ZERO;
    public BigDecimal mCCBeginRepost_InterestValue = BigDecimal.ZERO;

    public BigDecimal mCCBeginRevaluation_AcquisitionValue = BigDecimal.ZERO;


    public BigDecimal mRepost_Grant = BigDecimal.ZERO;

    /**
     * Its flags (mIsRepostNLAcc, mIsCCAllocation, mIsCCMain, mValidFrom, mValidUntil, mCostCentre)
     * choose the branches in calculateSubFA. It must be set before the call.
     */
    public AssetsAnalysisReportSortContainer mSortContainer;

    /**
     * Supplies the grants filter, the setup note, the financial year and the opening date used by
     * calculateSubFA.
     */
    public AssetsAnalysisReportDataSource mDataSource;

    /**
     * mExchangeRate and mTargetCurrency are passed into the transaction cache build on every
     * calculateSubFA call.
     */
    public BigDecimal mExchangeRate;

    public ICurrency mTargetCurrency;

    /**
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

    public BigDecimal mBegin_InterestValue_Sub = BigDecimal.ZERO;

    /**
     * Fills the _Sub result fields for one fixed asset in mDeprArea, over the period from
     * openingDate to endDate. Beginning amounts come from the cache entry at or before
     * openingDate. End balances come from the entry at or before endDate. Movements are the end
     * entry minus the beginning values. With cost centre allocation and more than one cost centre,
     * every amount goes through calculateMainCCAmounts. The cost centre base used for that split
     * is read from mFixedAsset, not from the fixedAsset argument. costCentres must be non-null
     * whenever mIsCCAllocation is set. mShareBD, mTotalShareBD, mSortContainer and mDataSource
     * must be set before the call.
     */
    private void calculateSubFA(FixedAsset fixedAsset, Date openingDate, Date endDate, FACostCentre[] costCentres) throws
            BusinessDomainException {
        // Every result field is reset first because each branch below assigns only some of them.
        // Without the reset, values from the previous call would remain in the fields the chosen
        // branch leaves alone and would be reported for this asset.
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

        // A new calculation and transaction cache are built for each call. Both the opening and
        // end lookups read from this one cache.
        DepreciationCalculation deprCalc = new DepreciationCalculation(faAreaSub,
                DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> transactCache = deprCalc
                .buildTransactionsCache(null, mExchangeRate, mTargetCurrency, false);

        DepreciationCalculationHelper dchOpeningDate = null;

        // The repost-date lookup is used only when mIsRepostNLAcc is set and the setup note equals
        // "SORT_NEW". getNote() must not be null here, because equals is called on it. The end
        // date below is looked up with the same rule, so both ends of the period come from the
        // same kind of lookup.
        if ((mSortContainer.mIsRepostNLAcc) && mDataSource.mAASetup.getNote().equals("SORT_NEW")) {
            dchOpeningDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, openingDate, true);
        } else {
            dchOpeningDate = DepreciationCalculation
                    .getDeprCalcHelperBeforeOrEqualDate(transactCache, openingDate, true, false);
        }

        // Without a cache entry at or before the opening date, all beginning amounts and mCCBegin
        // values stay zero. The movements below then equal the full accumulated amounts at the end
        // date.
        if (dchOpeningDate != null) {
            // In this branch the beginning balance fields stay zero. Only the opening addition,
            // disposal, write-up, revaluation and repost totals are taken. The repost totals have
            // the accumulated balance at the opening date subtracted, so the opening position is
            // carried in the repost columns.
            if (mSortContainer.mIsRepostNLAcc
                    && (mSortContainer.mValidFrom != null)) {
                // Amounts are split only with allocation on and more than one cost centre; a
                // single cost centre takes the full amounts. costCentres is read only when
                // mIsCCAllocation is set.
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
                    // Repost acquisition value minus the accumulated acquisition value at the
                    // opening date. Example: repost 0 and accumulated 1000 give -1000.
                    mCCBeginRepost_AcquisitionValue = mCCBeginRepost_AcquisitionValue
                            .subtract(dchOpeningDate.getAccumAcquisitionValue());
                    mCCBeginRepost_DepreciationValue = dchOpeningDate.getAccumDepreciationAmountRepostTotal();
                    // The depreciation repost is net of the accumulated depreciation total and of
                    // the external audit write-down. When grants are not a separate column, the
                    // accumulated grant is also taken off. This matches the places where grants
                    // are added into depreciation.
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

                    // Each opening amount is split from its unsplit value in one call. The
                    // mCCBegin values above keep those unsplit values for the end-minus-begin
                    // deltas further down.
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

                    // Built as an unsplit local first because the grant adjustment depends on the
                    // filter. Only the finished amount is split, so it is rounded once.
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
                    // Without a split, the opening totals are taken unsplit, with the same repost
                    // offsets as in the split branch.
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
                // Without repost, begin balances and opening movement totals are taken as they
                // stand. Their unsplit values are kept in the mCCBegin fields for the
                // end-minus-begin deltas below.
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
                        // When grants are not a separate column, the accumulated grant is added
                        // into depreciation before the split, so the sum is rounded once.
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
                    // mBegin_Grant_Sub must be assigned before it is added into depreciation a few
                    // lines below.
                    mBegin_Grant_Sub = dchOpeningDate.getAccumGrant();
                    mBegin_DeprWriteUpValue_Sub = dchOpeningDate.getAccumWriteUp();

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

        DepreciationCalculationHelper dchEndDate = null;
        if ((mSortContainer.mIsRepostNLAcc) && mDataSource.mAASetup.getNote().equals("SORT_NEW")) {
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualRepostDate(transactCache, endDate, true);
        } else {
            dchEndDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(transactCache, endDate, true, false);
        }

        // Without a cache entry at or before the end date, nothing beyond the beginning amounts is
        // set. The sign inversion at the end is also skipped, so the beginning amounts keep their
        // sign even for status 6.
        if (dchEndDate != null) {
            // With repost and mValidUntil set, the end balance fields stay zero in this branch.
            // The depreciation, write-up and grant repost movements are reduced by the accumulated
            // balances at the end date instead. The unsplit branch reduces the acquisition repost
            // as well.
            if (mSortContainer.mIsRepostNLAcc
                    && (mSortContainer.mValidUntil != null)) {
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
                                            .subtract(mCCBeginWriteUp_AcquisitionValue)
                                            .subtract(dchEndDate.getAccumAcquisitionValueRevaluation()
                                                    .subtract(mCCBeginRevaluation_AcquisitionValue))));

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
                    // The write-up column includes the external audit write-down movement, and the
                    // depreciation movement below has that same combined amount taken off. It is
                    // therefore built once as an unsplit local and used in both places.
                    mAddition_DeprWriteUpValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                            costCentres, mFixedAsset.getCostCentreBase(), mSortContainer,
                            addition_DeprWriteUpValue_Sub);

                    // The grant movement is kept unsplit so it can be added into depreciation
                    // before splitting when grants are not a separate column.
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
                    // Kept unsplit for the same reason: depreciation adds it before its own split
                    // when grants are not a separate column.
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
                        // When grants are not a separate column, the grant repost movement is
                        // added and the end grant balance is taken off. This mirrors what happens
                        // to the grant column below.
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
                    // The reduction happens only after the depreciation line above has used the
                    // unreduced value. Moving it above that line would take the end grant balance
                    // off depreciation twice.
                    repost_Grant_Sub = repost_Grant_Sub.subtract(dchEndDate.getAccumGrant());
                    mRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            repost_Grant_Sub);

                    // With this transfer setting, all acquisition movements are cleared. The whole
                    // acquisition change appears as one repost that removes the unsplit opening
                    // acquisition value held in mCCBegin_AcquisitionValue.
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
                    mRevaluation_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(mBeginRevaluation_AcquisitionValue_Sub);
                    // The accumulated addition is treated as including write-ups and revaluations.
                    // Their movements are taken out so they show only in their own columns, which
                    // is why those two are computed first. Example: addition 1000 at the opening
                    // date and 1600 at the end, write-up movement 200, revaluation movement 100,
                    // gives an addition of 300.
                    mAddition_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                            .subtract(mBeginAddition_AcquisitionValue_Sub)
                            .subtract(mWriteUp_AcquisitionValue_Sub)
                            .subtract(mRevaluation_AcquisitionValue_Sub);

                    mDeprWriteDownValueEA_Sub = dchEndDate.getAccumWriteDownExternalAudit()
                            .subtract(mBegin_DeprWriteDownValueEA_Sub);
                    mDeprWriteUpValueEA_Sub = dchEndDate.getAccumWriteUpExternalAudit()
                            .subtract(mBegin_DeprWriteUpValueEA_Sub);
                    // The external audit write-down movement is added into the write-up column, so
                    // mDeprWriteDownValueEA_Sub must be computed first. Example: write-up addition
                    // movement 50 and write-down movement 20 give 70. With a depreciation addition
                    // movement of 500, the depreciation column below shows 430. It shows 460 when
                    // grants are not a separate column and the grant movement is 30.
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

                    mRepost_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                            .subtract(mBeginRepost_AcquisitionValue_Sub);
                    // The grant repost is computed before depreciation because depreciation adds
                    // it when grants are not a separate column.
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
                    mRepost_DepreciationValue_Sub = mRepost_DepreciationValue_Sub
                            .subtract(dchEndDate.getAccumDepreciationAmountTotal());
                    if (!mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {//withgrants
                        mRepost_DepreciationValue_Sub = mRepost_DepreciationValue_Sub
                                .subtract(dchEndDate.getAccumGrant());
                    }
                    mRepost_DeprWriteUpValue_Sub = mRepost_DeprWriteUpValue_Sub
                            .subtract(dchEndDate.getAccumWriteUp());

                    mRepost_Grant = mRepost_Grant_Sub.subtract(dchEndDate.getAccumGrant());
                    if ((mSortContainer.mIsRepostNLAcc)
                            && (mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR)) {
                        mAddition_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mWriteUp_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mRevaluation_AcquisitionValue_Sub = BigDecimal.ZERO;
                        mDisposal_AcquisitionValue_Sub = BigDecimal.ZERO;
                        // With this transfer setting, the acquisition movements are cleared and
                        // the opening acquisition value is removed through a single repost.
                        // Example: opening acquisition 1000 gives a repost of -1000 and zero
                        // addition, write-up, revaluation and disposal.
                        mRepost_AcquisitionValue_Sub = mBegin_AcquisitionValue_Sub.negate();
                    }

                }


            } else {
                //get end financial year calculation as is
                if (mSortContainer.mIsCCAllocation && costCentres.length > 1) {
                    // End balances are split directly. The movements below are split from unsplit
                    // end-minus-begin deltas, so each one is rounded once.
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
                                            .subtract(mCCBeginWriteUp_AcquisitionValue)
                                            .subtract(dchEndDate.getAccumAcquisitionValueRevaluation()
                                                    .subtract(mCCBeginRevaluation_AcquisitionValue))));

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
                    mRepost_Grant_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD, costCentres,
                            mFixedAsset.getCostCentreBase(), mSortContainer,
                            repost_Grant_Sub);
                    // Kept unsplit because the fallback further down adds the opening repost value
                    // back to it.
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

                    // With this transfer setting, movements are recomputed from the entry at or
                    // before the data source's opening date. That entry is looked up with the
                    // plain date rule even when the repost-date lookup was used above.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR) {
                        //need to calculate beginning balance of current year
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                                transactCache,
                                mDataSource.getOpeningDate(),
                                true,
                                false
                        );

                        // If no entry exists at or before that date, movements are replaced only
                        // when depreciation starts inside the financial year or has no start date.
                        // Otherwise the values computed above stay. DateHelper.between decides
                        // whether the year's boundaries count.
                        if (dchfromDate != null) {
                            BigDecimal accumAdditions_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                                    .subtract(dchfromDate.getAccumAcquisitionValueAddition());

                            BigDecimal accumDisposals_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                                    .subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp_Sub = dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation_Sub = dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(dchfromDate.getAccumAcquisitionValueRevaluation());

                            // Reposts since that date plus the acquisition value held at that
                            // date, so the opening acquisition appears in the repost column.
                            // Example: 1000 acquired and repost 0 at that date, and repost 200 at
                            // the end, give 1200.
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
                                // repost_AcquisitionValue_Sub plus mCCBeginRepost_AcquisitionValue
                                // equals the full accumulated repost value at the end date, and
                                // that full value is split here. Example: 500 at the end and 200
                                // at the opening date give 300 + 200 = 500.
                                mRepost_AcquisitionValue_Sub = calculateMainCCAmounts(mTotalShareBD, mShareBD,
                                        costCentres,
                                        mFixedAsset.getCostCentreBase(), mSortContainer,
                                        repost_AcquisitionValue_Sub.add(mCCBeginRepost_AcquisitionValue)
                                );
                            }

                        }

                    }

                } else {
                    // Without a split, the end balances are taken unsplit from the end entry.
                    mEnd_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValue();
                    mEnd_Grant_Sub = dchEndDate.getAccumGrant();
                    if (mDataSource.mQuery.fixedAssetReportType.assetsAnalysisFilter().withGrants) {
                        mEnd_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountTotal();
                    } else {
                        // mEnd_Grant_Sub is assigned just above and must stay before this line.
                        mEnd_DepreciationValue_Sub = dchEndDate.getAccumDepreciationAmountTotal().add(mEnd_Grant_Sub);
                    }
                    mEnd_InterestValue_Sub = dchEndDate.getAccumInterest();
                    mEnd_ResidualValue_Sub = dchEndDate.getNetBookValue();
                    mEnd_DeprWriteUpValue_Sub = dchEndDate.getAccumWriteUp();
                    //before repost, we will get and save the current and post addition, disposal, write ups and revaluation
                    mWriteUp_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(mBeginWriteUp_AcquisitionValue_Sub);
                    mRevaluation_AcquisitionValue_Sub =
                            dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(mBeginRevaluation_AcquisitionValue_Sub);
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


                    // Same recomputation as in the split branch, from the entry at or before the
                    // data source's opening date found with the plain date rule.
                    if ((mSortContainer.mIsRepostNLAcc)
                            && (mDeprArea.getTransferFAUnderConstruction() == TransferAssetUnderConstructionEnum.TAUCE_ACQUISITION_VALUE_END_PREVIOUS_YEAR)) {
                        //need to calculate beginning balance of current year
                        DepreciationCalculationHelper dchfromDate = DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                                transactCache,
                                mDataSource.getOpeningDate(),
                                true,
                                false
                        );

                        if (dchfromDate != null) {
                            BigDecimal accumAdditions_Sub = dchEndDate.getAccumAcquisitionValueAddition()
                                    .subtract(dchfromDate.getAccumAcquisitionValueAddition());

                            BigDecimal accumDisposals_Sub = dchEndDate.getAccumAcquisitionValueDisposal()
                                    .subtract(dchfromDate.getAccumAcquisitionValueDisposal());
                            BigDecimal accumWriteUp_Sub = dchEndDate.getAccumAcquisitionValueWriteUp()
                                    .subtract(dchfromDate.getAccumAcquisitionValueWriteUp());
                            BigDecimal accumRevaluation_Sub = dchEndDate.getAccumAcquisitionValueRevaluation()
                                    .subtract(dchfromDate.getAccumAcquisitionValueRevaluation());


                            // Reposts since that date plus the acquisition value held at that
                            // date. Example: 1000 and repost 0 at that date, and repost 200 at the
                            // end, give 1200.
                            BigDecimal accumReposts_Sub = dchEndDate.getAccumAcquisitionValueRepost()
                                    .add(dchfromDate.getAccumAcquisitionValue())
                                    .subtract(dchfromDate.getAccumAcquisitionValueRepost());

                            // Addition and repost are replaced by the movement since the data
                            // source's opening date. Write-up, revaluation and disposal instead
                            // add that movement to the values computed above.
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
                                // Taken as the full accumulated amounts at the end date, since no
                                // earlier entry exists to subtract.
                                mAddition_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueAddition();

                                mWriteUp_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueWriteUp();

                                mRevaluation_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueRevaluation();

                                mDisposal_AcquisitionValue_Sub = dchEndDate.getAccumAcquisitionValueDisposal();

                                // Adding the opening repost value back gives the full accumulated
                                // repost value at the end date. Example: end 500 and opening 200
                                // give 300 + 200 = 500.
                                mRepost_AcquisitionValue_Sub = mRepost_AcquisitionValue_Sub.add(mBeginRepost_AcquisitionValue_Sub);

                            }
                        }
                    }


                }

            }

            //invert the signs for assets in status 6
            if (faAreaSub.getStatus().value() == 6) {
                // Only the fields below change sign: the beginning acquisition, depreciation,
                // interest and residual values, all end balances, and the addition, disposal,
                // repost, write-up and revaluation movements. Several fields keep their sign: the
                // beginning grant and write-up, the opening addition, disposal, repost, write-up
                // and revaluation totals, the external audit fields, the mCC fields, and the
                // interest disposal and repost movements. The inversion works on the already split
                // and rounded amounts.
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
     * Splits one amount across cost centres and returns the part for the given cost centre. Each
     * part is rounded to two decimal places with HALF_EVEN. A row counts as the main cost centre
     * only when the sort container has mIsCCMain set and its mCostCentre equals the code of
     * costCentre. mCostCentre must then be non-null. totalShare must be non-null and non-zero,
     * because every branch divides by it. A zero amount gives zero for every cost centre.
     */
    private BigDecimal calculateMainCCAmounts(
            BigDecimal totalShare,
            BigDecimal share, FACostCentre[] costCentres,
            CostCentreBase costCentre,
            AssetsAnalysisReportSortContainer sortContainer,
            BigDecimal amount
    ) throws BusinessDomainException {
        BigDecimal newAmount = BigDecimal.ZERO;
        // The main cost centre takes the remainder instead of its own rounded share, so the parts
        // of all cost centres add up to the amount exactly. Example: amount 100.00, totalShare 3,
        // two other centres with share 1 each. Each of them gets 33.33, together 66.66, and the
        // main centre gets 33.34 rather than 33.33.
        if (sortContainer.mIsCCMain
                && (sortContainer.mCostCentre.equals(costCentre.getCode()))) {
            //main cost centre gets the remainder after all other cost centres' shares
            BigDecimal totalAmount = BigDecimal.ZERO;
            for (int k = 0; k < costCentres.length; k++) {
                // A share of zero is counted as 1 here, so a cost centre without a share still
                // takes a part out of the main centre's remainder. The non-main branch below uses
                // the share it is passed and does not apply this rule.
                BigDecimal partialShare = costCentres[k].getShare() == 0 ? new BigDecimal(1) : new BigDecimal(costCentres[k].getShare());
                // The main cost centre is left out by comparing CostCentreBase objects with
                // equals, while above it was recognised by comparing codes. Both comparisons must
                // pick out the same centre; otherwise the main centre's own part is also taken off
                // the remainder.
                if (!costCentres[k].getCostCentreBase().equals(costCentre)) {
                    totalAmount = totalAmount.add(amount.multiply(partialShare).divide(totalShare, 2, BigDecimal.ROUND_HALF_EVEN));
                }
            }
            // The remainder is not rounded again. It keeps the scale of amount, and only the other
            // centres' parts were rounded.
            newAmount = amount.subtract(totalAmount);
        } else {
            // Plain proportional share. Example: amount 100, share 2, totalShare 3 gives
            // 66.666..., which rounds to 66.67. HALF_EVEN only matters on an exact tie: 0.125
            // becomes 0.12 and 0.135 becomes 0.14.
            newAmount = amount.multiply(share).divide(totalShare, 2, BigDecimal.ROUND_HALF_EVEN);
        }
        return newAmount;
    }

}
