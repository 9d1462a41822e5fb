package com.dravodor.assetaccounting.domain.depreciation;
import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.ImputedInterestMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

  private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

  private static final BigDecimal HUNDRED = new BigDecimal("100.00");

  /**
   * Fixed Asset, that is checked or recalcualted.
   */
  private final FixedAssetData mFixedAsset;
  /**
   * Fixed asset Area, that is checked or recalcualted.
   */
  private final FixedAssetArea mFaArea;
  /**
   * This flag deternimes if, when calculating depreciation periods, real net book value with decimals
   * (20 places) must be kept.
   */
  private boolean mKeepNetBookValueWithDecimalPlaces;
  /** Locale to generate explanation messages.*/
  private final Language mGlobalLanguage;
  /** Index of First FA period, where the depreciation is calculated.*/
  private int indexOfDeprStartPeriod;
  /** Flag, if this calcualtion is peformed to display depreciation preview (and not to insert transactions
   * in DB) or not.*/
  private boolean mIsDeprPreview;
  /** Collection of messages, that is displayed on each transaction, and if not empty,
   *  additional information of depreciation is calculated or booked reparatory automatic or manually.*/
  private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();

  private boolean mJurisdiction_AT;

  private void calculateInterests(FAFinancialYear finYear, FAFinancialPeriod[] finPeriods, int i,
                                  BigDecimal[][] periodValues, DepreciationCalculationHelper dch,
                                  List<DepreciationCalculationHelper> transactCache) {

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("calculateInterests(...), year:{} - ", finYear.getCode());
    }

    ImputedInterestMethodData intrestMethod = CalcMethodPersistencyManager.getImputedInterestMethodData(mFaArea.getOidImputedInterestMethod());
    // For these base kinds the interest base is taken from the balance sheet area's transactions
    // instead of this area's, using the state on the day before the financial year starts.
    if (intrestMethod != null && (intrestMethod.getBaseForCalc().value() == 12
        || intrestMethod.getBaseForCalc().value() == 14
        || intrestMethod.getBaseForCalc().value() == 13)) {
      FixedAssetArea balanceArea = FixedAssetAreaPersistencyManager.getFixedAssetArea(mFaArea.getFixedAsset(),
          DepreciationArea.getDepreciationAreaBelongsToBlanceSheet(mFaArea.getFixedAsset().getAccountCompany()));
      if (balanceArea != null && !balanceArea.equals(mFaArea)) {
        DepreciationCalculation deprCalcForBalArea = new DepreciationCalculation(balanceArea, DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> balTransactCache = deprCalcForBalArea.buildTransactionsCache(null, null, null, false);
        dch = getDeprCalcHelperBeforeOrEqualDate(balTransactCache, DateHelper.yesterday(finYear.getValidFrom()), false, false);
        if (dch == null) {
          // Falls back to the first cached transaction of the balance area when none lies on or
          // before the day before the year start; an empty cache throws here.
          dch = balTransactCache.get(0);
        }
      }
    }

    DepreciationCalculationHelper dchForBaseValue = dch;
    /* If the transaction lies on the FY end, the rest value is taken from before the first day of its month. */
    if (intrestMethod != null
        && intrestMethod.getBaseForCalc() == BaseCalcEnum.BCE_REST_VAL
        && dch.getProcessingDate() != null
        && DateHelper.equal(dch.getProcessingDate(), finYear.getValidUntil())) {
      dchForBaseValue = getDeprCalcHelperBeforeOrEqualDate(transactCache,
          DateHelper.yesterday(
              DateHelper.getFirstDayOfMonth(dch.getProcessingDate())),
          false, false);
      if (dchForBaseValue == null) {
        dchForBaseValue = dch;
      }
    }

    BigDecimal baseForInterestAmount = getBaseForDepreciation(dchForBaseValue, intrestMethod, mFaArea,
        finPeriods[i].getValidUntil(),
        mProtocolMessages, mIsDeprPreview, mGlobalLanguage);

    if (!BigDecimalMapper.isZeroOrNull(baseForInterestAmount)) {
      BigDecimal interestPercent = mFaArea.getImputedInterestPercent();
      // The area's own percentage takes precedence; the method's percentage is used only when the
      // area's is zero or null, and zero is used when both are missing.
      if (BigDecimalMapper.isZeroOrNull(interestPercent)) {
        interestPercent = intrestMethod.getPercentage();
      }
      if (interestPercent == null) {
        interestPercent = BigDecimal.ZERO;
      }
      // Yearly interest = base * percent / 100 at scale 2. Example: base 10000.00 at 6 % gives
      // 600.00.
      BigDecimal yearInterestAmount = baseForInterestAmount.multiply(interestPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
      // Periods before the depreciation start get no new amount, so the start index is raised to
      // that period.
      if (indexOfDeprStartPeriod > i) {
        i = indexOfDeprStartPeriod;
      }
      if (mFaArea.getDeprArea().getAverage()) {
        // The loops stop at periodValues.length - 1, so the last row never receives a computed
        // period amount; the sums over the whole array still include it.
        for (int m = i; m < periodValues.length - 1; m++) {
          // Average areas spread the yearly interest evenly over twelve months, e.g. 1200.00
          // yields 100.00 per period, kept at 20 decimal places until rounding.
          periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("12.0"), 20, BigDecimal.ROUND_HALF_EVEN);
        }
      } else {
        for (int m = i; m < periodValues.length - 1; m++) {
          VDate vdate = new VDate(finPeriods[m].getValidUntil());
          // Non-average areas spread the yearly interest by days: the day-of-month of the period
          // end date is the period length. Example: 1200.00 yearly interest in a 31-day month
          // gives 1200 / 365 * 31 = 101.92 (before rounding).
          periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("365.0"), 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
        }
      }
      BigDecimal sumPeriodInterestAmounts = BigDecimal.ZERO;
      BigDecimal sumRealPeriodInterestAmounts = BigDecimal.ZERO.setScale(20);
      for (int m = 0; m < periodValues.length; m++) {
        sumRealPeriodInterestAmounts = sumRealPeriodInterestAmounts.add(periodValues[m][1]);
      }
      if (!mKeepNetBookValueWithDecimalPlaces) {
        for (int m = i; m < periodValues.length; m++) {
          periodValues[m][0] = roundingAmount(periodValues[m][1], mFaArea.getDeprArea().getRoundingDep().value());
        }
      } else {
        for (int m = i; m < periodValues.length - 1; m++) {
          periodValues[m][0] = periodValues[m][1].setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
      }
      for (int m = 0; m < periodValues.length - 1; m++) {
        if (m < periodValues.length - 2) {
          sumPeriodInterestAmounts = sumPeriodInterestAmounts.add(periodValues[m][0]);
        } else {
          // The last monthly slot takes the exact total minus the sum of the rounded earlier
          // slots, so rounding differences never accumulate and the year total matches the
          // unrounded sum. Example: three slots of 33.333 rounded to 33.33 each give 66.66, so the
          // last slot gets 100.00 - 66.66 = 33.34.
          periodValues[m][0] = sumRealPeriodInterestAmounts.subtract(sumPeriodInterestAmounts);
          if (!mKeepNetBookValueWithDecimalPlaces) {
            periodValues[m][0] = roundingAmount(periodValues[m][0], mFaArea.getDeprArea().getRoundingDep().value());
          }
          periodValues[m][0] = periodValues[m][0].setScale(2, BigDecimal.ROUND_HALF_EVEN);
        }
      }

      // Interest of all periods up to the acquisition (or commissioning) period is collected in that period.
      int indexOfAcquisitionPeriod = -1;

      Date beginDate = mFixedAsset.getAcquisitionDate();

      // For the AT jurisdiction the commissioning date replaces the acquisition date when it lies
      // later.
      if (mJurisdiction_AT && mFixedAsset.getCommissioningDate() != null && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())) {
        beginDate = mFixedAsset.getCommissioningDate();
      }

      // Only an asset that begins inside this financial year gets collection; otherwise the index
      // stays -1 and nothing is moved.
      if (DateHelper.after(beginDate, finYear.getValidFrom())) {
        indexOfAcquisitionPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, beginDate);
      }

      // All amounts up to and including the begin period are summed into that period and the
      // earlier periods are zeroed, so interest is booked no earlier than the asset's start.
      if (indexOfAcquisitionPeriod != -1) {
        BigDecimal interestAmountForStartPeriod = BigDecimal.ZERO;
        for (int m = 0; m <= indexOfAcquisitionPeriod; m++) {
          interestAmountForStartPeriod = interestAmountForStartPeriod.add(periodValues[m][0]);
          periodValues[m][0] = BigDecimal.ZERO;
        }
        periodValues[indexOfAcquisitionPeriod][0] = interestAmountForStartPeriod;
      }
      // With frequency value 1 all period amounts are moved into a single slot, here the
      // second-to-last row.
      if (mFaArea.getDeprArea().getDepreciationFrequencies().value() == 1) {
        sumPeriodInterestAmounts = BigDecimal.ZERO;
        for (int m = 0; m < periodValues.length - 1; m++) {
          sumPeriodInterestAmounts = sumPeriodInterestAmounts.add(periodValues[m][0]);
          periodValues[m][0] = BigDecimal.ZERO;
        }
        periodValues[periodValues.length - 2][0] = sumPeriodInterestAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
      }
    }
  }

  private void calculateInterestsForMiddleRestValue(FAFinancialYear finYear, FAFinancialPeriod[] finPeriods, int i, BigDecimal[][] periodValues, List<DepreciationCalculationHelper> transactCache) {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("calculateInterestsForMiddleRestValue(...), year: {} -", finYear.getCode());
    }
    ImputedInterestMethodData intrestMethod = CalcMethodPersistencyManager.getImputedInterestMethodData(mFaArea.getOidImputedInterestMethod());
    BigDecimal baseForInterestAmount = BigDecimal.ZERO;
    BigDecimal interestPercent = mFaArea.getImputedInterestPercent();
    if (BigDecimalMapper.isZeroOrNull(interestPercent)) {
      interestPercent = intrestMethod.getPercentage();
    }
    if (interestPercent == null) {
      interestPercent = BigDecimal.ZERO;
    }
    BigDecimal sumPeriodInterestAmounts = BigDecimal.ZERO;
    BigDecimal sumRealPeriodInterestAmounts = BigDecimal.ZERO.setScale(20);
    for (int l = i; l < periodValues.length - 1; l++) {

      DepreciationCalculationHelper dchBegin = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(finPeriods[l].getValidFrom()),
          false, false);
      if (dchBegin == null) {
        // Falls back to the first cached transaction when none lies before the period start; the
        // cache must not be empty.
        dchBegin = transactCache.get(0);
      }
      DepreciationCalculationHelper dchEnd = getDeprCalcHelperBeforeOrEqualDate(transactCache, finPeriods[l].getValidUntil(),
          false, false);
      // The base is the average of the net book value before the period and at its end, divided by
      // two at the scale of the sum.
      baseForInterestAmount = dchBegin.getNetBookValue().add(dchEnd.getNetBookValue()).divide(new BigDecimal("2.00"), BigDecimal.ROUND_HALF_EVEN);
      if (!BigDecimalMapper.isZeroOrNull(baseForInterestAmount)) {
        BigDecimal yearInterestAmount = baseForInterestAmount.multiply(interestPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
        if (indexOfDeprStartPeriod > i) {
          i = indexOfDeprStartPeriod;
        }
        if (mFaArea.getDeprArea().getAverage()) {
          // Each later period overwrites the amounts from l onward, so every period finally holds
          // the value computed from its own average base.
          for (int m = l; m < periodValues.length - 1; m++) {
            periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("12.0"), 20, BigDecimal.ROUND_HALF_EVEN);
          }
        } else {
          for (int m = l; m < periodValues.length - 1; m++) {
            VDate vdate = new VDate(finPeriods[m].getValidUntil());
            periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("365.0"), 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
          }
        }
      }
    }
    for (int m = 0; m < periodValues.length; m++) {
      sumRealPeriodInterestAmounts = sumRealPeriodInterestAmounts.add(periodValues[m][1]);
    }
    if (!mKeepNetBookValueWithDecimalPlaces) {
      for (int m = 0; m < periodValues.length; m++) {
        periodValues[m][0] = roundingAmount(periodValues[m][1], mFaArea.getDeprArea().getRoundingDep().value());
      }
    } else {
      for (int m = 0; m < periodValues.length - 1; m++) {
        periodValues[m][0] = periodValues[m][1].setScale(2, BigDecimal.ROUND_HALF_EVEN);
      }
    }
    for (int m = 0; m < periodValues.length - 1; m++) {
      if (m < periodValues.length - 2) {
        sumPeriodInterestAmounts = sumPeriodInterestAmounts.add(periodValues[m][0]);
      } else {
        periodValues[m][0] = sumRealPeriodInterestAmounts.subtract(sumPeriodInterestAmounts);
        if (!mKeepNetBookValueWithDecimalPlaces) {
          periodValues[m][0] = roundingAmount(periodValues[m][0], mFaArea.getDeprArea().getRoundingDep().value());
        }
        periodValues[m][0] = periodValues[m][0].setScale(2, BigDecimal.ROUND_HALF_EVEN);
      }
    }
    // Interest of all periods up to the acquisition (or commissioning) period is collected in that period.
    int indexOfAcquisitionPeriod = -1;

    Date beginDate = mFixedAsset.getAcquisitionDate();
    if (mJurisdiction_AT && mFixedAsset.getCommissioningDate() != null && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())) {
      beginDate = mFixedAsset.getCommissioningDate();
    }

    if (DateHelper.after(beginDate, finYear.getValidFrom())) {
      indexOfAcquisitionPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, beginDate);
    }
    if (indexOfAcquisitionPeriod != -1) {
      BigDecimal interestAmountForStartPeriod = BigDecimal.ZERO;
      for (int m = 0; m <= indexOfAcquisitionPeriod; m++) {
        interestAmountForStartPeriod = interestAmountForStartPeriod.add(periodValues[m][0]);
        periodValues[m][0] = BigDecimal.ZERO;
      }
      periodValues[indexOfAcquisitionPeriod][0] = interestAmountForStartPeriod;
    }
    if (mFaArea.getDeprArea().getDepreciationFrequencies().value() == 1) {
      sumPeriodInterestAmounts = BigDecimal.ZERO;
      for (int m = 0; m < periodValues.length - 1; m++) {
        sumPeriodInterestAmounts = sumPeriodInterestAmounts.add(periodValues[m][0]);
        periodValues[m][0] = BigDecimal.ZERO;
      }
      // In this variant the yearly total goes into the last row, unlike calculateInterests which
      // uses the second-to-last row.
      periodValues[periodValues.length - 1][0] = sumPeriodInterestAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
    }
  }

  private void cancelAllFollowingTransactions(List<DepreciationCalculationHelper> transactCache, Date lastDate, boolean isFullRepost) {
    LOGGER.debug("cancelAllFollowingTransactions(...)");
    DepreciationCalculationHelper dch;

    for (int i = 0; i < transactCache.size(); i++) {
      dch = transactCache.get(i);
      // On a full repost, depreciation or interest transactions dated exactly at lastDate are
      // emptied: their amount is added back to the net book value and set to zero, and they are
      // marked for saving.
      if (lastDate != null && isFullRepost && DateHelper.equal(dch.getProcessingDate(), (lastDate)) && !dch.getIsCanceled()
          && !dch.getIsCancelation()
          && (dch.getTransactionType().value() == 10 || dch.getTransactionType().value() == 12)) {
        dch.setNetBookValue(dch.getNetBookValue().add(dch.getAmount()));
        dch.setAmount((BigDecimal.ZERO));
        dch.setMakePersistent(true);
      } else if (lastDate != null && DateHelper.after(dch.getProcessingDate(), lastDate) && !dch.getIsCanceled() && !dch.getIsCancelation()
          &&
          (dch.getTransactionType().value() == 10 || dch.getTransactionType().value() == 12
              || dch.getTransactionType().value() == 18)) {
        dch.setMakePersistent(true);
        dch.setMakeCancelation(true);

        transactCache.set(i, dch);
      }
    }
  }



  /**
   * Method rounds amount to whole units and returns it with two decimal places.
   * @param amount value to round
   * @param roundingType 0 = round half even to whole units, 1 = round up (away from zero) to whole units,
   *                     2 = round down (towards zero) to whole units, other values leave the amount as it is
   * @return rounded value with scale 2.
   */
  public static BigDecimal roundingAmount(BigDecimal amount, int roundingType) {
    {
      switch (roundingType) {
        case 0:
          amount = amount.setScale(0, BigDecimal.ROUND_HALF_EVEN);
          break;
        case 1:
          amount = amount.setScale(0, BigDecimal.ROUND_UP);
          break;
        case 2:
          amount = amount.setScale(0, BigDecimal.ROUND_DOWN);
          break;
      }
    }
    // ROUND_UNNECESSARY throws ArithmeticException if the amount has more than two decimals, which
    // can happen for a roundingType outside 0 to 2 applied to a 20-place value.
    amount = amount.setScale(2, BigDecimal.ROUND_UNNECESSARY);
    return amount;
  }

  /**
   * Method gets from each {@link DepreciationCalculationHelper} object values and fill all accumulated and
   * depreciation values of each transactions.
   * @param transactions {@link FixedAssetTransaction} objects to fill.
   * @param transactCache List of {@link DepreciationCalculationHelper}
   */
  private static void transactionsFillAccumValues(FixedAssetTransaction[] transactions, List<DepreciationCalculationHelper> transactCache) {
    DepreciationCalculationHelper dch;
    for (int i = 0; i < transactions.length; i++) {
      // Transactions and cache entries are paired by index, so the cache must hold at least as
      // many entries in the same order.
      dch = transactCache.get(i);
      transactions[i].setAccumulatedAcquisitionAmount(dch.getAccumAcquisitionValue());
      // Accumulated depreciation shown on the transaction includes write-downs and write-ups.
      transactions[i].setAccumulatedDepreciationAmount(dch.getAccumDepreciationAmount().add(dch.getAccumWriteDown().add(dch.getAccumWriteUp())));
      transactions[i].setAccumulatedSpecDepreciationAmount(dch.getAccumSpecDeprAmount());
      transactions[i].setAccumulatedGrant(dch.getAccumGrant());
      transactions[i].setAccumulatedInterest(dch.getAccumInterest());
      transactions[i].setAccumulatedQuantity(dch.getAccumQuantity());
      transactions[i].setNetBookValue(dch.getNetBookValue());
      transactions[i].setPartDisposNetBookValue(dch.getNetBookValueDisposal());

      if (transactions[i].getTransactionEnum().value() == 19
          && transactions[i].getDerivation().equals("Import Guide")
          && !BigDecimalMapper.isZeroOrNull(dch.getAutomDeprValueDisposal())
          && dch.getIsBooked() && !dch.getIsCancelation() && !dch.getIsCanceled()) {
        // For imported type-19 transactions the disposal depreciation is stored as a positive
        // amount, e.g. -250.00 becomes 250.00.
        if (BigDecimalMapper.compareTo(dch.getAutomDeprValueDisposal(), BigDecimal.ZERO) < 0) {
          transactions[i].setAccumDepr(dch.getAutomDeprValueDisposal().multiply(new BigDecimal(-1)));
        } else {
          transactions[i].setAccumDepr(dch.getAutomDeprValueDisposal());
        }
      } else if (transactions[i].getTransactionEnum().value() == 25) {
        transactions[i].setAccumDepr((dch).getAutomDeprValueRepostAddition());
        transactions[i].setAccumSpecDepr((dch).getAutomSpecDeprValueRepostAddition());
        transactions[i].setAccumGrant((dch).getGrantRepostAddition());
        transactions[i].setAccumWriteDown((dch).getWriteDownRepostAddition());
        transactions[i].setAccumWriteUp((dch).getWriteUpRepostAddition());
      } else {
        transactions[i].setAccumDepr((dch).getAutomDeprValueRepost());
        transactions[i].setAccumSpecDepr((dch).getAutomSpecDeprValueRepost());
        transactions[i].setAccumGrant((dch).getGrantRepost());
        transactions[i].setAccumWriteDown((dch).getWriteDownRepost());
        transactions[i].setAccumWriteUp((dch).getWriteUpRepost());
      }
    }
  }



}
