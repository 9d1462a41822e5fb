package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.ImputedInterestMethodData;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

	// parameters for depreciation calculation
	private final AccountingCompany mCompany;
	private final FixedAssetData mFixedAsset;
	private final FixedAssetArea mFaArea;
	private final Date mDepreciationUntilDate;
	private final Date mDocumentDate;
	private final boolean mTriggerIsNewTransaction; // if true, following transactions are canceled on a full disposal

	private CalcMethod mCalcMethod;
	private ImputedInterestMethodData mCalcMethodInterests;

	private int indexOfDeprStartPeriod;

	// variables for depreciation preview
	private boolean mIsDeprPreview; // true in depreciation preview mode
	private Date mPreviewUntilDate; // date up to which depreciations are previewed


	// calculation variables for actual depreciation area
	private BigDecimal depreciationPercent; // depreciation percent


	/**
	 * start interest calculation using cache data
	 */
	private List<DepreciationCalculationHelper> calculateInterestsManager(List<DepreciationCalculationHelper> transactCache, Date lastDeprDate) throws BusinessDomainException {

		LOGGER.debug("calculateInterestsManager(...)");

		DepreciationCalculationHelper dch = null;

		// fin-years (for interest-calculation in DEPR_PREVIEW)
		FAFinancialYear[] finYears = getFAFinancialYears(mCompany, mIsDeprPreview, mPreviewUntilDate);
		int indexLastClosedFinYear = 0;
		for (int i=0; i < finYears.length; i++) {
			if (finYears[i].getYearClosed()) {
				indexLastClosedFinYear = i;
			}
		}

		// When no financial year is found for the until date, the last interest date is left unset
		// and the skip checks below rely only on the start date.
		FAFinancialYear finYearForInterest = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
		// if last interest-calc-date is set, the next calculation starts from there; if it is not set, we use the day before the interest fin-year
		if (finYearForInterest != null && mFaArea.getLastInterestCalcDate() == null) {
			if (mFaArea.getDeprStartDate() == null && lastDeprDate == null) {
				mFaArea.setLastInterestCalcDate(DateHelper.yesterday(finYearForInterest.getValidFrom()));
			}
			if (mFaArea.getDeprStartDate() != null && lastDeprDate == null && DateHelper.before(mFaArea.getDeprStartDate(), finYearForInterest.getValidFrom())) {
				mFaArea.setLastInterestCalcDate(DateHelper.yesterday(finYearForInterest.getValidFrom()));
			}
			if (mFaArea.getDeprStartDate() != null && lastDeprDate != null && DateHelper.before(mFaArea.getDeprStartDate(), finYearForInterest.getValidFrom())) {
				mFaArea.setLastInterestCalcDate(DateHelper.yesterday(finYearForInterest.getValidFrom()));
			}
		}


		// loop through fin years and fin periods for interest calculation
		boolean interestCalcInLastPeriod = false;
		// Years before the last closed one are never revisited; if no year is closed the loop
		// starts at index 0.
		finYearLoop:
		for (int i = indexLastClosedFinYear; i < finYears.length; i++) {

			// exit loop, if the fin year starts after the depreciation-until date
			if (finYears[i].getValidFrom().after(mDepreciationUntilDate)) {
				break finYearLoop;
			}

			// skip this financial year, if depreciation starts later or interests are already calculated for it
			if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidUntil())) {
				continue finYearLoop;
			}
			// A year whose end is on or before the last interest date is already covered, so
			// recalculating it would duplicate interest.
			if (mFaArea.getLastInterestCalcDate() != null && DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), finYears[i].getValidUntil())) {
				continue finYearLoop;
			}

			// get depr data for the financial year
			dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(finYears[i].getValidFrom()), false, false);
			// With no transaction dated before the year, the first cache entry serves as the base,
			// so transactCache must not be empty here.
			if (dch == null) {
				dch = transactCache.get(0);
			}

			FAFinancialPeriod[] finPeriods = finYears[i].getFinancialPeriods();
			indexOfDeprStartPeriod = 0;
			if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidFrom())) {
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, mFaArea.getDeprStartDate());
			}
			// Resuming after a partial year: the first period is the one containing the day after
			// the end of the month of the last interest date, e.g. a last date in March resumes in
			// April.
			if (dch.getLastInterestCalcDate() != null && DateHelper.after(dch.getLastInterestCalcDate(), finYears[i].getValidFrom())) {
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastInterestCalcDate())));
			}
			// Without a matching period the whole year is skipped rather than starting at an
			// invalid index.
			if (indexOfDeprStartPeriod != -1) { // -1: no fin-period found for the start date

				// One row per period plus one extra; column 1 keeps 18 decimal places so rounding
				// happens only in column 0.
				BigDecimal[][] periodValues = new BigDecimal[finPeriods.length + 1][2]; // allocate array for interest calculation
				for (int j = 0; j < periodValues.length; j++) {
					periodValues[j][0] = BigDecimal.ZERO; // [][0] amount
					periodValues[j][1] = new BigDecimal("0.000000000000000000"); // [][1] amount not rounded
				}

				boolean fullDisposal = false;
				if (mCalcMethodInterests.getBaseForCalc().value() == 11) {
					calculateInterestsForMiddleRestValue(finYears[i], finPeriods, indexOfDeprStartPeriod, periodValues, transactCache);
				} else {
					calculateInterests(finYears[i], finPeriods, indexOfDeprStartPeriod, periodValues, dch, transactCache);
				}


				periodLoop:
				for (int j = indexOfDeprStartPeriod; j < finPeriods.length; j++) {

					// stop after the depreciation-until date or after a full disposal
					if (finPeriods[j].getValidUntil().after(mDepreciationUntilDate) || fullDisposal) {
						break periodLoop;
					}

					// skip this period because depr start date

					if (mFaArea.getDeprStartDate() == null || !DateHelper.after(mFaArea.getDeprStartDate(), finPeriods[j].getValidUntil())) {

						Date fullDisposalDate = null;

						// get the transactions of the period to check whether there is an interest-trx

						DepreciationCalculationHelper[] dchs = getDeprCalcHelperForPeriod(transactCache, finPeriods[j]);

						// get dch for check of rest value for stop of interest calculation
						DepreciationCalculationHelper dchCheck;
						// The last transaction of the period reflects the net book value at its
						// end; otherwise the latest earlier one is used.
						if (dchs.length > 0) {
							dchCheck = dchs[dchs.length - 1];
						} else {
							dchCheck = getDeprCalcHelperBeforeOrEqualDate(transactCache, finPeriods[j].getValidUntil(), false, false);
							if (dchCheck == null) {
								dchCheck = transactCache.get(0);
							}
						}

						// if calculation end is after use-life

						if (mCalcMethodInterests.getEndOfCalc().value() == 2) {
							// months since depreciation start (or first day of acquisition month)
							int interestCalcMonth = 0;
							if (mFaArea.getDeprStartDate() != null) {
								// Months are counted from the day before the start so the start
								// month itself counts, e.g. start 1 Jan and period end 31 Mar
								// gives 3 months.
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(mFaArea.getDeprStartDate()));
							} else {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mFixedAsset.getAcquisitionDate())));
							}
							// Interest stops once the elapsed months exceed the useful life.
							if (interestCalcMonth > mFaArea.getUsefullLifeInMonth()) {
								break periodLoop;
							}
						}

						// if rest value is smaller than or equal to the depr residual value

						if (mCalcMethodInterests.getEndOfCalc().value() == 1 &&
							BigDecimalMapper.compareTo(dchCheck.getNetBookValue(), mFaArea.getDepResValue()) < 1) {
							if (interestCalcInLastPeriod) { // is already calculated one depreciation transaction below depr-residual-value, next transaction no interests
								break periodLoop;
							} else { // calculate last interests in first period below depr residual value, next trx (in second period) no interests
								interestCalcInLastPeriod = true;
							}
						}

						// if interests calculation method period is in years and months

						if (mCalcMethodInterests.getEndOfCalc().value() == 3) {
							// as above, we calculate how long the asset is associated with the imputed interests
							int interestCalcMonth = 0;
							if (mFaArea.getDeprStartDate() != null) {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(mFaArea.getDeprStartDate()));
							} else {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mFixedAsset.getAcquisitionDate())));
							}
							// The limit is the configured years times 12 plus months, e.g. 2 years
							// and 3 months allows 27 months.
							if (interestCalcMonth > mCalcMethodInterests.getPeriodInYears()*12 + mCalcMethodInterests.getPeriodInMonth()) {
								break periodLoop;
							}
						}


						boolean newInterestTransact = true;

						// check all depr-trx's for the given period
						for (int k = 0; k < dchs.length; k++) {

							// skip canceled and cancelation transactions
							if (dchs[k].getIsCancelation() || dchs[k].getIsCanceled()) {
								continue;
							}


							// transaction full disposal ?
							if (dchs[k].getTransactionType().value() == 19 && BigDecimalMapper.isZeroOrNull(dchs[k].getAccumAcquisitionValue())) {
								fullDisposalDate = dchs[k].getProcessingDate();
								if (mTriggerIsNewTransaction) {
									// Later transactions are cancelled only when this run was
									// triggered by a new transaction.
									cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), false); // cancel all transactions after the full disposal
								}
								fullDisposal = true; // stop the period loop. no further transactions should occur, if there's an fullDisposal
								// The disposal transaction is marked for persistence so the
								// canceled state of following ones is saved together with it.
								dchs[k].setMakePersistent(true);
							}

							// transaction type 20 also ends the interest calculation
							if (dchs[k].getTransactionType().value() == 20) {
								fullDisposalDate = dchs[k].getProcessingDate();
								if (mTriggerIsNewTransaction) {
									cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), false); // cancel all transactions after the full disposal
								}
								fullDisposal = true; // stop the period loop. no further transactions should occur
								dchs[k].setMakePersistent(true);
							}


							// For base 11 the values were fixed before the loop; other bases are
							// refreshed with each transaction so the last one in the period
							// decides the amount.
							if (mCalcMethodInterests.getBaseForCalc().value() != 11) {
								calculateInterests(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
							}

							// set amount of existing interest-trx to periodValues[j]

							if (dchs[k].getTransactionType().value() == 18) {
								newInterestTransact = false;
								if (dchs[k].getAmount().compareTo(periodValues[j][0]) != 0) {
									dchs[k].setAmount(periodValues[j][0]);
									dchs[k].setMakePersistent(true);
									if (BigDecimalMapper.isZeroOrNull(dchs[k].getAmount())) {
										dchs[k].setMakeCancelation(true);
									}
								}
							}
						}

						// no interests-trx => create new one

						if (newInterestTransact) {

							// When no disposal transaction is in this period, the retirement date
							// of the area serves as the disposal date.
							if (mFaArea.getIsFullDisposed() && fullDisposalDate == null) {
								fullDisposalDate = mFaArea.getRetirementDate();
							}

							// Periods ending after the disposal get no new interest transaction.
							if (mFaArea.getIsFullDisposed() && fullDisposalDate != null && DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate)) {
								LOGGER.debug("No interests for Period with full disposal");
							} else {

								// if period-amount is not 0.00 -> put new interest-transaction in cache list
								if (BigDecimalMapper.isZeroOrNull(periodValues[j][0])) {
									LOGGER.debug("Build transaction only, when period-amount is not 0.00");
								} else {

									DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();

									newDepr.setProcessingDate(finPeriods[j].getValidUntil());
									newDepr.setDocumentDate(mDocumentDate);
									// In the disposal period the processing date is moved back to
									// the disposal date so the interest ends with the asset.
									if (fullDisposalDate != null && DateHelper.after(newDepr.getProcessingDate(), fullDisposalDate)) { // full disposal in this period: processing date is the full disposal date
										newDepr.setProcessingDate(fullDisposalDate);
										newDepr.setDocumentDate(mDocumentDate);
									}
									newDepr.setTransactionType(TransactionEnum.TRE_INTERESTS);
									newDepr.setFinancialYear(finYears[i]);

									newDepr.setQuantity("");

									newDepr.setAmount(periodValues[j][0]);
									newDepr.setAmountNotRounded(periodValues[j][1]);

									newDepr.setAcquisitionAmount(BigDecimal.ZERO);
									newDepr.setDepreciationAmount(BigDecimal.ZERO);
									newDepr.setSpecDepreciationAmount(BigDecimal.ZERO);
									newDepr.setInterestAmount(BigDecimal.ZERO);
									newDepr.setGrant(BigDecimal.ZERO);
									newDepr.setPartDisposalPercent(BigDecimal.ZERO);
									newDepr.setPartDisposalNetBookValue(BigDecimal.ZERO);
									newDepr.setReserveAmount(BigDecimal.ZERO);
									newDepr.setSalesAmount(BigDecimal.ZERO);
									newDepr.setBaseForReducingBalanceDepreciation(BigDecimal.ZERO);

									newDepr.setIsBooked(false);
									newDepr.setIsCanceled(false);
									newDepr.setIsCancelation(false);
									newDepr.setIsPersistent(false);
									newDepr.setMakePersistent(true);

									// copy additional data from area to calc-helper-class
									newDepr.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
									newDepr.setUsefullLifeInDays(getUsefullLifeInDays());
									newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
									newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
									newDepr.setOidFixedAssetTransferFrom("");
									newDepr.setOidFixedAssetTransferTo("");
									if (mCalcMethod != null) {
										newDepr.setCalcMethodCode(mCalcMethod.getCode());
									} else {
										newDepr.setCalcMethodCode("");
									}
									newDepr.setDeprPercent(depreciationPercent); // copy calculated depr percent
									newDepr.setAnalysisCodes(null);
									newDepr.setNoDeprCorrection(false);

									transactCache.add(newDepr);
									// The cache must stay sorted before accumulations are rebuilt,
									// because the lookups by date and the accumulated values
									// depend on its order.
									Collections.sort(transactCache); // sort transaction-cache

									// calculate accumulations
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
								}
							}
						}


					}
				}
			}
		} // end - year-loop

		return transactCache;
	}

}
