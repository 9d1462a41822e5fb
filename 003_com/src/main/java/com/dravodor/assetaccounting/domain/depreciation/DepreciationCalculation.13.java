package com.dravodor.assetaccounting.domain.depreciation;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calculates fixed-asset depreciation for one depreciation area. It holds the asset, the area
 * settings and the date up to which depreciation runs.
 */
public class DepreciationCalculation {

    private static final BigDecimal HUNDRED = new BigDecimal("100.00");
    private static final BigDecimal DAYSOFAYEAR = new BigDecimal("365.00");
    private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class
            .getName());

    private CalcMethod mCalcMethod;
    private final FixedAssetData mFixedAsset;
    private final DepreciationArea mDeprArea;
    private final FixedAssetArea mFaArea;
    private final Date mDepreciationUntilDate;

    // <editor-fold defaultstate="collapsed" desc="calculateDepreciationValue">
    /**
     * This method calculates the depreciation value for a fixed asset area.
     */
    private void calculateDepreciationValue(FixedAssetArea faArea,
            DepreciationCalculationHelper dch,
            List<DepreciationCalculationHelper> transactCache,
            BigDecimal[][] periodValues, int periodIndex,
            FAFinancialPeriod[] finPeriods) {

        LOGGER.debug("calculateDepreciationValue(...)");

        // The method works only on clones of the non-cancelled, non-cancelling helpers. The net
        // book values changed below therefore never touch the entries in transactCache.
        DepreciationCalculationHelper[] dcHelpersOrg =
                new DepreciationCalculationHelper[transactCache.size()];
        transactCache.toArray(dcHelpersOrg);

        List<DepreciationCalculationHelper> dcHelpersList = new ArrayList<>();
        for (int i = 0; i < dcHelpersOrg.length; i++) {
            if (!dcHelpersOrg[i].getIsCancelation()
                    && !dcHelpersOrg[i].getIsCanceled()) {
                dcHelpersList.add(dcHelpersOrg[i].clone());
            }
        }

        DepreciationCalculationHelper[] dcHelpers =
                new DepreciationCalculationHelper[dcHelpersList.size()];
        dcHelpersList.toArray(dcHelpers);

        // The period is the calendar month of dch's processing date. Only helpers that fall in
        // this month, by the test further down, add to the result for periodIndex.
        SimplePeriod period = new SimplePeriod(DateHelper.getFirstDayOfMonth(dch.getProcessingDate()),
                DateHelper.getLastDayOfMonth(dch.getProcessingDate()));

        BigDecimal result = BigDecimal.ZERO;
        BigDecimal deprAmount = BigDecimal.ZERO;

        Calendar cal = DateHelper.toCalendar(DateMapper.toString(faArea.getDeprStartDate()));
        Calendar cal1 = DateHelper.toCalendar(DateMapper.toString(faArea.getDeprStartDate()));

        int usefullLifeInDays = 0;

        // A life in days of 0 or Integer.MIN_VALUE counts as not set, and the life is then derived
        // from the months. If the months are not positive either, the life stays 0, so endDate
        // equals the depreciation start date and every residual life below is 0.
        if (mFaArea.getUsefullLifeInDays() == Integer.MIN_VALUE
                || mFaArea.getUsefullLifeInDays() == 0) {
            if (mFaArea.getUsefullLifeInMonth() > 0) {
                if (mFixedAsset == null) {
                    usefullLifeInDays = FixedAssetArea.calculateLifeInDays(((FixedAssetData) mFaArea.getFixedAsset()).getAcquisitionDate(),
                            mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
                } else {
                    usefullLifeInDays = FixedAssetArea.calculateLifeInDays(mFixedAsset.getAcquisitionDate(),
                            mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
                }
            }
        } else {
            usefullLifeInDays = mFaArea.getUsefullLifeInDays();
        }

        // endDate is the depreciation start date plus the life in days. For example, 2020-01-01
        // plus 365 days gives 2020-12-31.
        cal.add(Calendar.DATE, usefullLifeInDays);
        cal1.add(Calendar.MONTH, faArea.getUsefullLifeInMonth());

        Date endDate = cal.getTime();

        AutomaticDepreciationTypeEnum automDeprTypeOld = null;
        AutomaticDepreciationTypeEnum automDeprTypeNew = null;

        // The yearly amount is spread over at most 12 periods. A life shorter than a year spreads
        // it over fewer periods. For example, 12000 at 10% is 1200 a year: that gives 100 per
        // period with a divisor of 12, or 200 per period with a 6-month life.
        int divisor = 12;
        if (dch.getUsefullLifeInMonth() < divisor) {
            divisor = dch.getUsefullLifeInMonth();
        }

        for (int i = 0; i < dcHelpers.length; i++) {
            int resLifeInDays = 0;

            // Residual life runs from the day after the processing date to endDate. It stays 0
            // once that day is after endDate.
            if (!DateHelper.before(endDate, DateHelper.tomorrow(dcHelpers[i].getProcessingDate()))) {
                resLifeInDays = DateHelper.getDiffInDays(endDate, DateHelper.tomorrow(dcHelpers[i].getProcessingDate()));
            }

            Date currProcessDate = dcHelpers[i].getProcessingDate();
            // Value-changing transactions take effect on their own date. Their usage span
            // therefore starts the day before, and their residual life is counted from the date
            // itself, which is one day more than for other entries.
            if (dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_POST_CAPITALIZATION
                    || dcHelpers[i].getTransactionType() == TransactionEnum.TRE_CREDIT_NOTE
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_PARTIAL_ADDITION
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_EXISTING_ADDITION
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_NEW_ADDITION
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_NEW_ADDITION_SPLIT
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_PARTIAL_DISPOSAL
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_PARTIAL_REPOST
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_REPOST_ADDITION
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_FULL_DISPOSAL
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_FULL_REPOST
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_WRITE_DOWN_CURR_VALUE
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_WRITE_UP
                    || dcHelpers[i].getTransactionType()
                    == TransactionEnum.TRE_REVALUATION) {
                currProcessDate = DateHelper.yesterday(dcHelpers[i].getProcessingDate());
                if (!DateHelper.before(endDate, DateHelper.tomorrow(dcHelpers[i].getProcessingDate()))) {
                    resLifeInDays = DateHelper.getDiffInDays(endDate, dcHelpers[i].getProcessingDate());
                } else {
                    resLifeInDays = 0;
                }
            }
            dcHelpers[i].setResLifeInDaysTemp(resLifeInDays);

            Date nextProcessDate = null;
            // Usage runs up to the next helper's date. If that helper changes the value and lies
            // after the current start, the span stops the day before it, so the shared day is not
            // counted twice.
            if (i < dcHelpers.length - 1
                    && dcHelpers[i + 1] != null) {
                nextProcessDate = dcHelpers[i + 1].getProcessingDate();

                if ((dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_POST_CAPITALIZATION
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_CREDIT_NOTE
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_EXISTING_ADDITION
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_PARTIAL_ADDITION
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_NEW_ADDITION
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_NEW_ADDITION_SPLIT
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_PARTIAL_DISPOSAL
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_PARTIAL_REPOST
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_REPOST_ADDITION
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_FULL_DISPOSAL
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_FULL_REPOST
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_WRITE_DOWN_CURR_VALUE
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_WRITE_UP
                        || dcHelpers[i + 1].getTransactionType()
                        == TransactionEnum.TRE_REVALUATION)
                        && DateHelper.after(
                        nextProcessDate, currProcessDate)) {
                    nextProcessDate = DateHelper.yesterday(nextProcessDate);
                }
            }
            // A depreciation entry with no successor runs to the end of the following month. A
            // value-changing entry is always capped at the end of its own month.
            if (dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_POST_CAPITALIZATION
                    && dcHelpers[i].getTransactionType() != TransactionEnum.TRE_CREDIT_NOTE
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_EXISTING_ADDITION
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_PARTIAL_ADDITION
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_NEW_ADDITION
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_NEW_ADDITION_SPLIT
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_PARTIAL_DISPOSAL
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_PARTIAL_REPOST
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_REPOST_ADDITION
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_FULL_DISPOSAL
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_FULL_REPOST
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_WRITE_DOWN_CURR_VALUE
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_WRITE_UP
                    && dcHelpers[i].getTransactionType()
                    != TransactionEnum.TRE_REVALUATION) {
                if (nextProcessDate == null) {
                    nextProcessDate =
                            DateHelper.getLastDayOfMonth(
                            DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dcHelpers[i].getProcessingDate())));
                }
            } else if (nextProcessDate == null
                    || DateHelper.after(nextProcessDate, DateHelper.getLastDayOfMonth(dcHelpers[i].getProcessingDate()))) {
                nextProcessDate =
                        DateHelper.getLastDayOfMonth(dcHelpers[i].getProcessingDate());
            }

            // partUseInDays is the day difference between the end date and the start date found
            // above. The rate calculations below multiply by it.
            dcHelpers[i].setPartUseInDays(DateHelper.getDiffInDays(nextProcessDate, currProcessDate));
        }

        for (int i = 0; i < dcHelpers.length; i++) {
            // The type is carried forward from the most recent helper that has one. If no helper
            // has a type yet, it comes from the area's calculation method.
            if (i > 0 && dcHelpers[i - 1].getAutomDeprType() != null) {
                automDeprTypeOld = dcHelpers[i - 1].getAutomDeprType();
            }

            if (dcHelpers[i].getAutomDeprType() != null) {
                automDeprTypeNew = dcHelpers[i].getAutomDeprType();
            }

            if (automDeprTypeOld == null) {
                automDeprTypeOld = automDeprTypeNew;
                if (automDeprTypeOld == null) {
                    CalcMethod calcMethod = CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidDepreciationMethod());

                    automDeprTypeOld = FixedAssetTransaction.determineAutomaticDepreciationType(calcMethod);
                }
            }

            if (automDeprTypeNew == null) {
                automDeprTypeNew = automDeprTypeOld;
            }

            // An entry counts for this month in two cases. Either it is a non-depreciation
            // transaction dated inside the month, or it is a depreciation posting dated on the day
            // before the month starts, because its usage span runs into this month.
            if ((DateHelper.between(dcHelpers[i].getProcessingDate(), period.getValidFrom(), period.getValidUntil())
                    && (dcHelpers[i].getTransactionType() != TransactionEnum.TRE_AUTOMATIC_DEPR
                    && dcHelpers[i].getTransactionType() != TransactionEnum.TRE_MANUAL_DEPR))
                    || (DateHelper.equal(DateHelper.tomorrow(dcHelpers[i].getProcessingDate()), period.getValidFrom())
                    && (dcHelpers[i].getTransactionType() == TransactionEnum.TRE_AUTOMATIC_DEPR
                    || dcHelpers[i].getTransactionType() == TransactionEnum.TRE_MANUAL_DEPR))) {

                // Straight line takes the accumulated acquisition value times the percent, divided
                // by 100 and by 365 days, per day used. For example, 36500 at 10% gives 10 per
                // day, so 31 days give 310.
                if (automDeprTypeOld == AutomaticDepreciationTypeEnum.ADTE_STRAIGHT_LINE) {
                    deprAmount =
                            dcHelpers[i].getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(DAYSOFAYEAR, 18, RoundingMode.HALF_DOWN).multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()));
                } else if (automDeprTypeOld == AutomaticDepreciationTypeEnum.ADTE_DECLINING_BAL) {
                    // Declining balance uses the same daily rate, but applies it to the helper's
                    // current net book value.
                    deprAmount =
                            dcHelpers[i].getNetBookValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(DAYSOFAYEAR, 18, RoundingMode.HALF_DOWN).multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()));
                } else {
                    // Other methods spread the net book value evenly over the residual life in
                    // days, rounded to 2 decimals. With base value 4, the residual value is kept
                    // back first, but only while the book value is above it.
                    if (mCalcMethod.getBaseForCalc().value() == 4
                            && BigDecimalMapper.compareTo(dcHelpers[i].getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                        deprAmount = dcHelpers[i].getNetBookValue().subtract(mFaArea.getDepResValue()).multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()))
                                .divide(BigDecimal.valueOf(dcHelpers[i].getResLifeInDaysTemp()), 2, RoundingMode.HALF_DOWN);
                    } else {
                        deprAmount = dcHelpers[i].getNetBookValue().multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()))
                                .divide(BigDecimal.valueOf(dcHelpers[i].getResLifeInDaysTemp()), 2, RoundingMode.HALF_DOWN);
                    }
                }

                result = result.add(deprAmount);

                // The amount is deducted from this helper and all later ones. Later
                // declining-balance and residual-life amounts then start from the reduced book
                // value.
                for (int j = i; j < dcHelpers.length; j++) {
                    dcHelpers[j].
                            setNetBookValue(dcHelpers[j].getNetBookValue().subtract(deprAmount));
                }
            }
        }

        // Column 1 of a period row holds its depreciation amount. This row gets the month's total,
        // and later rows get forecasts.
        periodValues[periodIndex][1] = result;

        // Without an interruption end date, the interruption is treated as open up to the day
        // after mDepreciationUntilDate.
        Date interruptDeprToDate = mFaArea.getInterruptDeprToDate();
        if (interruptDeprToDate == null) {
            interruptDeprToDate = DateHelper.tomorrow(mDepreciationUntilDate);
        }

        // The forecast for later periods uses the last known type. Any period whose end date lies
        // inside the interruption gets zero.
        if (automDeprTypeNew == AutomaticDepreciationTypeEnum.ADTE_STRAIGHT_LINE) {
            // Average mode gives every later period the same share of the yearly amount,
            // regardless of its day count.
            if (mDeprArea.getAverage()) {
                for (int j = periodIndex + 1; j < periodValues.length; j++) {
                    if (mFaArea.getInterruptDeprFromDate() != null) {
                        if (j < finPeriods.length
                                && DateHelper.between(finPeriods[j].getValidUntil(),
                                        mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                            periodValues[j][1] = BigDecimal.ZERO;
                        } else {
                            periodValues[j][1] = dch.getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_DOWN);
                        }
                    } else {
                        periodValues[j][1] = dch.getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_DOWN);
                    }
                }
            } else {
                for (int j = periodIndex + 1; j < periodValues.length; j++) {

                    // The forecast month is the first of the last helper's month, moved forward by
                    // j - periodIndex. Its day count comes from that month's last day. For
                    // example, January plus 1 gives February with 28 or 29 days.
                    Date lastProcDate =
                            DateHelper.getFirstDayOfMonth(dcHelpers[dcHelpers.length - 1].getProcessingDate());

                    Calendar cal2 = DateHelper.toCalendar(DateMapper.toString(lastProcDate));
                    cal2.add(Calendar.MONTH, j - periodIndex);

                    BigDecimal periodDays = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(cal2.getTime())));

                    if (mFaArea.
                            getInterruptDeprFromDate() != null) {
                        if (j < finPeriods.length
                                && DateHelper.between(
                                finPeriods[j].getValidUntil(),
                                mFaArea.getInterruptDeprFromDate(),
                                interruptDeprToDate)) {
                            periodValues[j][1] = BigDecimal.ZERO;
                        } else {
                            // The yearly amount is prorated by the days in the month. For example,
                            // 36500 times 10 times 31, divided by 100 and then by 365, gives
                            // 310.00.
                            periodValues[j][1] = dch.getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                        }
                    } else {
                        periodValues[j][1] = dch.getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                    }
                }
            }
        } else if (automDeprTypeNew == AutomaticDepreciationTypeEnum.ADTE_DECLINING_BAL) {
            if (mDeprArea.getAverage()) {
                for (int j = periodIndex + 1; j < periodValues.length; j++) {
                    if (mFaArea.getInterruptDeprFromDate() != null) {
                        if (j < finPeriods.length
                                && DateHelper.between(finPeriods[j].getValidUntil(),
                                        mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                            periodValues[j][1] = BigDecimal.ZERO;
                        } else {
                            // This uses dch's net book value as it stands, so every later period
                            // gets the same amount.
                            periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_DOWN);
                        }
                    } else {
                        periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(BigDecimal.valueOf(divisor), 2, RoundingMode.HALF_DOWN);
                    }
                }
            } else {
                BigDecimal periodDays;
                for (int j = periodIndex + 1; j < periodValues.length; j++) {

                    Date lastProcDate =
                            DateHelper.getFirstDayOfMonth(dcHelpers[dcHelpers.length - 1].getProcessingDate());

                    Calendar cal2 = DateHelper.toCalendar(DateMapper.toString(lastProcDate));
                    cal2.add(Calendar.MONTH, j - periodIndex);

                    periodDays = BigDecimal.valueOf(DateHelper.getDate(DateHelper.getLastDayOfMonth(cal2.getTime())));

                    if (mFaArea.getInterruptDeprFromDate() != null) {
                        if (j < finPeriods.length
                                && DateHelper.between(finPeriods[j].getValidUntil(),
                                        mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                            periodValues[j][1] = BigDecimal.ZERO;
                        } else {
                            // This is the day-prorated form of the declining amount, again based
                            // on dch's net book value.
                            periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                        }
                    } else {
                        periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                    }
                }
            }
        } else {
            // The daily amount comes from the last helper's remaining book value and residual
            // life. It keeps the scale of the book value and rounds half down.
            int resDays = dcHelpers[dcHelpers.length - 1].getResLifeInDaysTemp();
            Date lastProcDate =
                    DateHelper.getFirstDayOfMonth(dcHelpers[dcHelpers.length - 1].getProcessingDate());

            BigDecimal amountPerDay = BigDecimal.ZERO;

            if (mCalcMethod.getBaseForCalc().value() == 4
                    && BigDecimalMapper.compareTo(dcHelpers[dcHelpers.length - 1].getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                amountPerDay = dcHelpers[dcHelpers.length - 1].getNetBookValue().subtract(mFaArea.getDepResValue()).divide(BigDecimal.valueOf(resDays), RoundingMode.HALF_DOWN);
            } else {
                amountPerDay = dcHelpers[dcHelpers.length - 1].getNetBookValue().divide(BigDecimal.valueOf(resDays), RoundingMode.HALF_DOWN);
            }

            for (int j = periodIndex + 1; j < periodValues.length; j++) {
                Calendar cal2 = DateHelper.toCalendar(DateMapper.toString(lastProcDate));
                cal2.add(Calendar.MONTH, j - periodIndex);
                int periodDays = DateHelper.getDate(DateHelper.getLastDayOfMonth(cal2.getTime()));
                if (mFaArea.getInterruptDeprFromDate() != null) {
                    if (j < finPeriods.length
                            && DateHelper.between(finPeriods[j].getValidUntil(),
                                    mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                        periodValues[j][1] = BigDecimal.ZERO;
                    } else {
                        // The forecast is the daily amount times the days of the forecast month.
                        periodValues[j][1] = amountPerDay.multiply(BigDecimal.valueOf(periodDays));
                    }
                } else {
                    periodValues[j][1] = amountPerDay.multiply(BigDecimal.valueOf(periodDays));
                }
            }
        }
    }
// </editor-fold>
}
