package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.TransactionMapper;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation { //NOPMD (CC, LC, NoD, NoF, *DL)
	
	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

	private final AccountingCompany mCompany;

	private final DepreciationArea mDeprArea;

	private final FixedAssetArea mFaArea;

	private final Language mGlobalLanguage;

	private final DepreciationFunctionEnum mFunction;

	private final Date mDepreciationUntilDate;

	private final Date mCancellationUntilDate;

	private final Date mDocumentDate;

	private final boolean mTriggerIsNewTransaction;

	private boolean mIsTransactTypeIsFullDisposal;

	private boolean mIsTransactionCancellation;

	private CalcMethod mCalcMethod;

	private AssetaccountingSetup mAASetup;

	private BigDecimal depreciationPercent;

	private FAFinancialYear mFinYearForFixedAsset;

	private boolean mFromTransaction;

	private void createNewTransaction(final DepreciationCalculationHelper pDch, final FixedAssetData pFixedAsset, final boolean pPrintDepreciationProtocol,
			final List<DepreciationPostingAndProtocolHelper> pAllDepreciations, final List<DepreciationCalculationHelper> pTransactCacheCopy) {

		FixedAssetTransaction faTransaction = new FixedAssetTransaction();

		// fill transaction data
		faTransaction.setAmount(pDch.getAmount());

		if ((pDch.getDeprPlanIT() != null) && (!BigDecimalMapper.isZeroOrNull(pDch.getDeprPlanIT().getNonUsedPercentage()))) {
			// Share of the amount that belongs to the unused depreciation percentage, proportional
			// to nonUsed / (nonUsed + reduced), rounded to 2 places half-even. Example: amount
			// 1000, nonUsed 20, reduced 80 gives 1000 * 20 / 100 = 200.00. The zero check above
			// only guards nonUsed, so the divisor is nonzero as long as reduced is not its
			// negative.
			BigDecimal amountNotUsedDepreciationIT = pDch.getAmount()
					.multiply(pDch.getDeprPlanIT().getNonUsedPercentage())
					.divide(pDch.getDeprPlanIT().getNonUsedPercentage().add(pDch.getDeprPlanIT().getReducedPercent()), 2, BigDecimal.ROUND_HALF_EVEN);

			faTransaction.setAmountNotUsedDeprIT(amountNotUsedDepreciationIT);
		}

		faTransaction.setOidCompany(pFixedAsset.getAccountCompany().getObjectid());
		faTransaction.setTransactionEnum(pDch.getTransactionType());

		faTransaction.setTransactionSeqNumber(FATransactionSequenceNoPersistencyManager.getNextNumber(mCompany));

		faTransaction.setFixedAsset(pFixedAsset);
		faTransaction.setDeprArea(mDeprArea);

		// dates and reference number
		faTransaction.setProcessingDate(pDch.getProcessingDate());
		faTransaction.setDocumentDate(mDocumentDate);
		faTransaction.setTransactionDate(mDocumentDate);
		VDate vdate = new VDate(pDch.getProcessingDate());
		String refNumber = String.valueOf(vdate.getYear());
		if (mDeprArea.getDepreciationFrequencies().value() == 0) {
			// Reference number is the year alone, or "year/month" when the area's frequency value
			// is 0. VDate months are zero-based here, so +1 gives 1..12; a processing date in
			// March 2024 yields "2024/3".
			refNumber = refNumber + "/" + (vdate.getMonth() + 1); //NOPMD (3GI)
		}
		faTransaction.setReferenceNumber(refNumber);

		faTransaction.setSequenceNumber("");
		faTransaction.setOrderNumber("");
		faTransaction.setAssetAccount(null);

		// Branches on the raw transaction type value: 10 automatic depreciation, 12 automatic
		// special depreciation, 18 interests, 20 full disposal, as given by the posting texts
		// chosen. Other types get no posting text.
		switch (faTransaction.getTransactionEnum().value()) {
		case 10:
			faTransaction.setPostingText(TransactionMapper.toString(mGlobalLanguage, TransactionEnum.TRE_AUTOMATIC_DEPR));
			faTransaction.setAutomaticDepreciationType(pDch.getAutomDeprType());
			faTransaction.setPartDisposalPercent(depreciationPercent);
			break;
		case 12:
			faTransaction.setPostingText(TransactionMapper.toString(mGlobalLanguage, TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR));
			break;
		case 18:
			faTransaction.setPostingText(TransactionMapper.toString(mGlobalLanguage, TransactionEnum.TRE_INTERESTS));
			break;
		case 20:
			faTransaction.setPostingText(TransactionMapper.toString(mGlobalLanguage, TransactionEnum.TRE_FULL_DISPOSAL));
			faTransaction.setSalesAmount(pDch.getSalesAmount());
			if ((mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE) && mDeprArea.getDispInYearOfAcqu()) {
				// For a low-value asset disposed in its year of acquisition, the accumulated
				// values are posted negated with the transaction, and the amount becomes the
				// accumulated acquisition value instead of the helper amount.
				BigDecimal accumDepr = pDch.getAccumAutomDeprValueDisposalForPosting()
						.add(pDch.getAccumManualDeprValueDisposalForPosting().add(pDch.getAccumGrantDisposalForPosting()
								.add(pDch.getAccumWriteDownDisposalForPosting().add(pDch.getAccumWriteUpDisposalForPosting()))));
				faTransaction.setAccumDepr(accumDepr.negate());
				BigDecimal accumSpecDepr = pDch.getAccumAutomSpecDeprValueDisposalForPosting().add(pDch.getAccumManualSpecDeprValueDisposalForPosting());
				faTransaction.setAccumSpecDepr(accumSpecDepr.negate());
				faTransaction.setAmount(pDch.getAccumAcquisitionValueDisposal());
			}
			break;
		default:
			break;
		}

		faTransaction.setQuantity(null);
		faTransaction.setQuantityUnit(null);
		faTransaction.setPersonalAccount(null);
		faTransaction.setFinancialYear(pDch.getFinancialYear());

		faTransaction.setFixedAsset(pFixedAsset);
		faTransaction.setCalcMethod(mCalcMethod);

		faTransaction.setFullDisposDeprecUntil(FullDisposDeprecUntilEnum.DUE_NO_DEPRECIATION);
		faTransaction.setPartialDisposDeprecUntil(DepreciationFromUntilEnum.DFUE_BEGIN_FINANCIAL_YEAR);

		// Mirror the new transaction into a cache entry so later steps of the run see it without
		// reading it back. It is marked persistent although it has only been built in memory.
		DepreciationCalculationHelper newDch = new DepreciationCalculationHelper();
		newDch.setOidFATransaction(faTransaction.getObjectid());

		newDch.setDocumentDate(faTransaction.getDocumentDate());
		newDch.setProcessingDate(faTransaction.getProcessingDate());
		newDch.setTransactionType(faTransaction.getTransactionEnum());

		newDch.setFinancialYear(faTransaction.getFinancialYear());
		newDch.setAmount(faTransaction.getAmount());
		newDch.setAmountNotRounded(faTransaction.getAmount());
		newDch.setAcquisitionAmount(faTransaction.getAcquisitionAmount());
		newDch.setDepreciationAmount(faTransaction.getDepreciationAmount());
		newDch.setSpecDepreciationAmount(faTransaction.getSpecDepreciationAmount());

		if (faTransaction.getDeprArea().getCalculative() && faTransaction.getDeprArea().getImputedInterest()) {
			newDch.setInterestAmount(faTransaction.getSpecDepreciationAmount());
		} else {
			newDch.setInterestAmount(BigDecimal.ZERO);
		}

		newDch.setGrant(faTransaction.getGrant());
		newDch.setPartDisposalPercent(faTransaction.getPartDisposalPercent());
		newDch.setPartDisposalNetBookValue(faTransaction.getPartDisposalNetBookValue());
		newDch.setReserveAmount(faTransaction.getReserveAmount());
		newDch.setSalesAmount(faTransaction.getSalesAmount());

		newDch.setIsBooked(faTransaction.getIsBooked());
		newDch.setIsCanceled(faTransaction.getIsCanceled());
		newDch.setIsCancelation(faTransaction.getIsCancelation());
		newDch.setIsPersistent(true);

		newDch.setBaseForReducingBalanceDepreciation(faTransaction.getNetBookValueBeginFY());
		newDch.setLastDeprDate(faTransaction.getLastDeprDate());
		newDch.setLastInterestCalcDate(faTransaction.getLastDeprDate());

		// Index equals the position the entry is about to take in the cache copy; it relies on the
		// add below appending at the end.
		newDch.setIndex(pTransactCacheCopy.size());
		newDch.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
		newDch.setUsefullLifeInDays(getUsefullLifeInDays());
		newDch.setDeprStartDate(mFaArea.getDeprStartDate());

		newDch.setOidFixedAsset(pFixedAsset.getObjectid());
		newDch.setOidFixedAssetTransferFrom("");
		newDch.setOidFixedAssetTransferTo("");
		newDch.setAutomDeprType(faTransaction.getAutomaticDepreciationTyp());
		newDch.setAnalysisCodes(null);
		newDch.setNoDeprCorrection(pDch.getNoDeprCorrection());

		// Only in function 1, and only for entries processed on or after the cancellation-until
		// date, are entries flagged for cancellation. Type 10 is flagged only when it is neither a
		// cancellation nor already cancelled; types 19 and 20 are always flagged. Outside this
		// range both flags are cleared.
		if ((mFunction.value() == 1)
				&& DateHelper.afterOrEqual(faTransaction.getProcessingDate(), mCancellationUntilDate)) {
			if ((faTransaction.getTransactionEnum().value() == 10) && !faTransaction.getIsCancelation() && !faTransaction.getIsCanceled()) {
				newDch.setMakeCancelation(true);
				newDch.setMakePersistent(true);
			}
			if ((faTransaction.getTransactionEnum().value() == 20)
					|| (faTransaction.getTransactionEnum().value() == 19)) {
				newDch.setMakeCancelation(true);
				newDch.setMakePersistent(true);
			}
		} else {
			newDch.setMakeCancelation(false);
			newDch.setMakePersistent(false);
		}

		pTransactCacheCopy.add(newDch);

		// create depreciation protocol
		if (pPrintDepreciationProtocol && ((faTransaction.getTransactionEnum().value() == 10)
				|| (faTransaction.getTransactionEnum().value() == 12)
				|| (faTransaction.getTransactionEnum().value() == 18))) {

			// Accounts are set on the shared protocol class before the postings are built;
			// postingsForOthers relies on them being current for this area.
			DepreciationPostingAndProtocol.setAccounts(mFaArea);

			DepreciationPostingAndProtocolHelper[] dph = DepreciationPostingAndProtocol.postingsForOthers(faTransaction.getDocumentDate(), mAASetup, faTransaction,
					mGlobalLanguage, mDeprArea.getTransferDataFin(), mDeprArea.getTransferDataCost());

			for (int j = 0; j < dph.length; j++) {
				pAllDepreciations.add(dph[j]);
			}
		}

	}

	/**
	 * set last depreciation date for given fixed asset area
	 * 
	 * @param pTransactCache
	 * @param pFaArea
	 * @param pDepreciationUntilDate
	 * @param pSpecRes
	 */
	private void setLastDeprDate(final List<DepreciationCalculationHelper> pTransactCache, final FixedAssetArea pFaArea, final Date pDepreciationUntilDate,
			final boolean pSpecRes) {
		LOGGER.debug("setLastDeprDate(...)");

		// Function 0 takes the date from the cache, function 1 from the opening entry or the area.
		// For any other function the date stays null, which later resets the residual life to the
		// full useful life.
		Date lastDeprDate = null;
		if (mFunction.value() == 0) {
			// get last depreciation date out of depreciation transactions
			for (int i = pTransactCache.size() - 1; (i >= 0) && (lastDeprDate == null); i--) {
				DepreciationCalculationHelper dch = pTransactCache.get(i);
				if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
					if ((dch.getTransactionType().value() == 10) && dch.getIsPersistent()) {
						lastDeprDate = dch.getProcessingDate();
					} else if (dch.getTransactionType().value() == 11) {
						if (DateHelper.beforeOrEqual(dch.getProcessingDate(), pDepreciationUntilDate)) {
							lastDeprDate = dch.getProcessingDate();
						}
					} else if ((dch.getTransactionType().value() == 1)) {
						lastDeprDate = dch.getLastDeprDate();
					}
				}
			}

		} else if (mFunction.value() == 1) {
			// Reads the first cache entry and expects it to be the type 1 opening entry; an empty
			// cache throws here.
			DepreciationCalculationHelper dch = pTransactCache.get(0);
			if ((dch.getTransactionType().value() == 1) && (dch.getLastDeprDate() != null)
					&& DateHelper.afterOrEqual(dch.getLastDeprDate(), pDepreciationUntilDate)
					&& (!FixedAssetTransactionPersistencyManager.checkDepreciationsExistenceFromMigration(pFaArea.getFixedAsset(), pFaArea.getDeprArea())
							|| !dch.getDerivation().equals("Import"))) {
				// The opening entry's date is kept unless a migration depreciation exists and the
				// entry was derived by "Import".
				lastDeprDate = dch.getLastDeprDate();
			} else if (pFaArea.getLastDeprDate() != null) {
				if (pSpecRes) {
					lastDeprDate = pFaArea.getLastDeprDate();
				}
				if (DateHelper.afterOrEqual(pFaArea.getLastDeprDate(), pDepreciationUntilDate)) {
					// A stored date at or after the until date is moved back to the day before it,
					// so that period is depreciated again.
					lastDeprDate = DateHelper.yesterday(pDepreciationUntilDate);
				}
			}
			// A date on or before the depreciation start, or with no start date at all, means
			// nothing has been depreciated yet.
			if (lastDeprDate != null) {
				if (pFaArea.getDeprStartDate() != null) {
					if (DateHelper.beforeOrEqual(lastDeprDate, pFaArea.getDeprStartDate())) {
						lastDeprDate = null;
					}
				} else {
					lastDeprDate = null;
				}
			}
		}

		// make faArea saveable, only if last depreciation date has been changed or a new transaction triggered the calculation
		if (!DateHelper.equal(pFaArea.getLastDeprDate(), lastDeprDate) || mTriggerIsNewTransaction) {
			pFaArea.makeSaveable();
			
			pFaArea.setLastDeprDateWithouProtocol(lastDeprDate);
			if (mFromTransaction && mIsTransactTypeIsFullDisposal) {
				// For a full disposal started from a transaction, the processing date is kept when
				// the area is already fully disposed with a processing date after its last
				// depreciation date, or when a cancellation is running.
				if (!mIsTransactionCancellation && (!pFaArea.getIsFullDisposed() || (pFaArea.getProcessingDate() == null)
						|| (pFaArea.getLastDeprDate() == null) || !DateHelper.after(pFaArea.getProcessingDate(), pFaArea.getLastDeprDate()))) {
					pFaArea.setProcessingDate(lastDeprDate);
				}
			} else {
				pFaArea.setProcessingDate(lastDeprDate);
			}
			int resMonth;
			int resDays;
			if (lastDeprDate != null) {
				resMonth = FixedAssetArea.calculateResidualLifeInMonth(pFaArea.getUsefullLifeInMonth(), pFaArea.getDeprStartDate(), lastDeprDate);
				resDays = FixedAssetArea.calculateResLifeInDays(getUsefullLifeInDays(), pFaArea.getDeprStartDate(), lastDeprDate, true);
			} else {
				resMonth = pFaArea.getUsefullLifeInMonth();
				resDays = pFaArea.getUsefullLifeInDays();
			}
			// Residual months are split into years and months, e.g. 29 months becomes 2 years and
			// 5 months.
			pFaArea.setResPeriodInYearsWithoutProtocol((short) (resMonth / 12));
			pFaArea.setResPeriodInMonthWithoutProtocol((short) (resMonth % 12));

			pFaArea.setUsefullLifeInDays(getUsefullLifeInDays());
			pFaArea.setResLifeInDays(resDays);

		}
	}

	/**
	 * set the replacement value for given fixed asset area
	 * 
	 * @param pTransactCache
	 * @param pFaArea
	 * @param pIsAlreadyDeprciated
	 */
	private void setReplacementValue(final List<DepreciationCalculationHelper> pTransactCache, final FixedAssetArea pFaArea, final boolean pIsAlreadyDeprciated) {
		LOGGER.debug("setReplacementValue(...)");

		DepreciationCalculationHelper dch = null;
		Date untilDate = null;

		// In function 1 the replacement value is taken at the cancellation-until date. If that
		// date is the start of the financial year, the day before is used so the value comes from
		// the previous year.
		if (mFunction.value() != 1) {
			untilDate = mDepreciationUntilDate;
		} else {
			untilDate = mCancellationUntilDate;
			if (DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom())) {
				untilDate = DateHelper.yesterday(mFinYearForFixedAsset.getValidFrom());
			}
		}
		// Finds the newest live entry at or before the relevant date. If none is found, dch ends
		// as the oldest entry, or stays null for an empty cache.
		for (int i = pTransactCache.size() - 1; i >= 0; i--) {
			dch = pTransactCache.get(i);
			if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
				if (!mTriggerIsNewTransaction) {
					if (DateHelper.beforeOrEqual(dch.getProcessingDate(), untilDate)) {
						break;
					}
				} else {
					if ((pFaArea.getProcessingDate() != null) && DateHelper.beforeOrEqual(dch.getProcessingDate(), pFaArea.getProcessingDate())) {
						break;
					}
				}
			}
		}
		// With a new transaction as trigger, the area's processing date becomes the until date in
		// some cases: when there is no depreciation start date, when the asset is already
		// depreciated, or when the found entry lies after the last depreciation date.
		if (mTriggerIsNewTransaction) {
			if (pFaArea.getDeprStartDate() == null) {
				untilDate = pFaArea.getProcessingDate();
			} else if (dch != null) {
				if (pIsAlreadyDeprciated) {
					untilDate = pFaArea.getProcessingDate();
				} else if ((pFaArea.getLastDeprDate() != null) && (pFaArea.getProcessingDate() != null)
						&& DateHelper.after(dch.getProcessingDate(), pFaArea.getLastDeprDate())) {
					untilDate = pFaArea.getProcessingDate();
				}
			}
		}
		boolean isCancellation = false;
		if (mFunction.value() == 1) {
			isCancellation = true;
		}

		BigDecimal replValue = calculateReplacementValue(dch, pFaArea, untilDate, null, false, mGlobalLanguage, mFinYearForFixedAsset, isCancellation);
		pFaArea.setReplacementValue(replValue);

	}

	/**
	 * set last interest calculation date for given fixed asset area
	 * 
	 * @param pTransactCache
	 * @param pFaArea
	 * @param pDepreciationUntilDate
	 */
	private void setLastInterestCalcDate(final List<DepreciationCalculationHelper> pTransactCache, final FixedAssetArea pFaArea, final Date pDepreciationUntilDate) {
		LOGGER.debug("setLastInterestCalcDate(...)");

		Date lastInterestCalcDate = null;
		if (mFunction.value() == 0) {

			// get last interest date out of depreciation transactions
			for (int i = pTransactCache.size() - 1; (i >= 0) && (lastInterestCalcDate == null); i--) {
				DepreciationCalculationHelper dch = pTransactCache.get(i);
				if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
					// Type 18 (interest) entries supply their processing date; the type 1 opening
					// entry supplies its stored interest date.
					if (dch.getTransactionType().value() == 18) {
						lastInterestCalcDate = dch.getProcessingDate();
					} else if (dch.getTransactionType().value() == 1) {
						lastInterestCalcDate = dch.getLastInterestCalcDate();
					}
				}
			}

		} else if (mFunction.value() == 1) {
			// Same as for the last depreciation date: the cache is expected to start with the type
			// 1 entry and must not be empty.
			DepreciationCalculationHelper dch = pTransactCache.get(0);
			if ((dch.getTransactionType().value() == 1) && (dch.getLastInterestCalcDate() != null)
					&& DateHelper.afterOrEqual(dch.getLastInterestCalcDate(), pDepreciationUntilDate)) {
				lastInterestCalcDate = dch.getLastInterestCalcDate();
			} else if ((pFaArea.getLastInterestCalcDate() != null) && DateHelper.afterOrEqual(pFaArea.getLastInterestCalcDate(), pDepreciationUntilDate)) {
				lastInterestCalcDate = DateHelper.yesterday(pDepreciationUntilDate);
			}
			if (lastInterestCalcDate != null) {
				if (pFaArea.getDeprStartDate() != null) {
					if (DateHelper.beforeOrEqual(lastInterestCalcDate, pFaArea.getDeprStartDate())) {
						lastInterestCalcDate = null;
					}
				} else {
					lastInterestCalcDate = null;
				}
			}
		}

		// make faArea saveable, only if last interest calculation date has been changed or a new transaction triggered the calculation
		if (!DateHelper.equal(pFaArea.getLastInterestCalcDate(), lastInterestCalcDate) || mTriggerIsNewTransaction) {
			pFaArea.makeSaveable();
			pFaArea.setLastInterestCalcDate(lastInterestCalcDate);
		}
	}

	/**
	 * get the last transaction on or before the given date out of the transaction cache; if a transaction
	 * type is given, only a transaction of that type is returned. An automatic depreciation lying
	 * within the month of the given date is returned as well.
	 * 
	 * @param pTransactCache
	 * @param pDate
	 * @param pTransactionType
	 * @return
	 */
	public static DepreciationCalculationHelper getDeprCalcHelperForDate(final List<DepreciationCalculationHelper> pTransactCache, final Date pDate,
			final TransactionEnum pTransactionType) {

		DepreciationCalculationHelper dch;
		if (pDate != null) {
			for (int i = pTransactCache.size() - 1; i >= 0; i--) {
				dch = pTransactCache.get(i);
				if (DateHelper.beforeOrEqual(dch.getProcessingDate(), pDate)) {
					if (pTransactionType == null) {
						return dch;
					} else if (dch.getTransactionType().value() == pTransactionType.value()) {
						return dch;
					}
				} else {
					// An automatic depreciation after the date but strictly inside the date's
					// month is also returned, even if a type filter is given. The month's first
					// and last day themselves are excluded by the strict comparisons.
					if ((dch.getTransactionType().value() == 10)
							&& DateHelper.before(dch.getProcessingDate(), DateHelper.getLastDayOfMonth(pDate))
							&& DateHelper.after(dch.getProcessingDate(), DateHelper.getFirstDayOfMonth(pDate))) {

						return dch;

					}
				}
			}
		}
		return null;
	}

	/**
	 * get the transaction with the given oid from the transaction cache
	 * 
	 * @param pTransactCache
	 * @param pOidTransaction
	 * @return
	 */
	public static DepreciationCalculationHelper getDeprCalcHelperForTransactOID(final List<DepreciationCalculationHelper> pTransactCache, final String pOidTransaction) {

		DepreciationCalculationHelper dch;
		// Null or empty oids return null without scanning. A cache entry with a null oid would
		// throw in the equals call.
		if (!StringMapper.isNullString(pOidTransaction)) {
			for (int i = 0; i < pTransactCache.size(); i++) {
				dch = pTransactCache.get(i);
				if (dch.getOidFATransaction().equals(pOidTransaction)) {
					return dch;
				}
			}
		}
		return null;
	}

}
