package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.ChangeoverEnum;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.calculationmethod.MethodTypeEnum;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.ImputedInterestMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());

	// first constructor parameters:
	private final AccountingCompany mCompany;
	private final FixedAssetData mFixedAsset;
	private final DepreciationArea mDeprArea;
	private final FixedAssetArea mFaArea;
	private boolean mKeepNetBookValueWithDecimalPlaces;
	private final Language mGlobalLanguage;
	private final Date mDepreciationUntilDate;
	private final boolean mTriggerIsNewTransaction;
	private boolean mIsTransactTypeIsDisposalOrRepost;

	// second volatile data:
	private CalcMethod mCalcMethod;
	private CalcMethod mCalcMethodSpecDepr;
	private ImputedInterestMethodData mCalcMethodInterests;
	public List<DepreciationCalculationHelper> mTransactCache;
	private boolean mIsDeprPreview;
	private boolean mNoCalculation;
	private BigDecimal mNewDepreciationPercent;
	private boolean mPrintDepreciationProtocol;
	private FAFinancialYear mFinYearForFixedAsset;
	private boolean mFromTransaction;
	private boolean mBaseForIndexIsReplValue;
	private boolean mIsFullDisposalWithHalfYearAT;

	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();

	private boolean mLastDepr;
	private boolean mStartDepr;
	private boolean mLastInterest;

	private boolean mDeprMethodHasChanged;

	private boolean mJurisdiction_CZ;
	private boolean mJurisdiction_AT;
	private boolean mJurisdiction_FR;

	private boolean mJurisdiction_PL;

	private boolean mJurisdiction_IT;

	private boolean mJurisdiction_DE;

	public static int processedCounter = 0;

	/**
	 * Runs the depreciation and imputed interest calculation for the fixed asset area.
	 *
	 * @param fromTransaction preview is done in transaction mode
	 * @throws BusinessDomainException
	 */
	public void depreciation(List<DepreciationPostingAndProtocolHelper> allDepreciations, List<DepreciationCalculationHelper> transactCache,
		boolean fromTransaction) throws BusinessDomainException {

		LOGGER.debug("depreciation(...)");

		// With no cache passed in, the cache is built from the stored transactions of this area.
		if (transactCache == null) {
			mTransactCache = buildTransactionsCache(null, null, null, false);
		} else {
			mTransactCache = transactCache;
		}

		mNewDepreciationPercent = BigDecimal.ZERO;

		mLastDepr = false;
		mStartDepr = false;
		mLastInterest = false;

		mDeprMethodHasChanged = false;
		mNoCalculation = false;
		mFromTransaction = fromTransaction;
		mBaseForIndexIsReplValue = false;

		// These flags are only ever set to true, never reset. An instance reused for an area of
		// another jurisdiction would keep the old flags.
		if (mDeprArea.getJurisdictionType() == JurisdictionType.CZ) {
			mJurisdiction_CZ = true;
		}

		if (mDeprArea.getJurisdictionType() == JurisdictionType.AT) {
			mJurisdiction_AT = true;
		}

		if (mDeprArea.getJurisdictionType() == JurisdictionType.PL) {
			mJurisdiction_PL = true;
		}

		if (mDeprArea.getJurisdictionType() == JurisdictionType.IT) {
			mJurisdiction_IT = true;
		}

		if (mDeprArea.getJurisdictionType() == JurisdictionType.FR) {
			mJurisdiction_FR = true;
		}

		if (mDeprArea.getJurisdictionType() == JurisdictionType.DE) {
			mJurisdiction_DE = true;
		}

		// Transaktionsdatenbasis vor mDepreciationUntilDate
		DepreciationCalculationHelper dch = getDeprCalcHelperBeforeOrEqualDate(mTransactCache, mDepreciationUntilDate, false, false);
		mIsFullDisposalWithHalfYearAT = false;
		if (dch != null) {
			if (dch.getLastDeprDate() != null && dch.getProcessingDate() != null) {
				mLastDepr = DateHelper.before(dch.getLastDeprDate(), dch.getProcessingDate());
			} else {
				if (dch.getLastDeprDate() == null && dch.getProcessingDate() != null) {
					mLastDepr = true;
				}
			}
			// Only Austrian areas set this flag: a transaction run on a fully disposed asset,
			// already depreciated up to or past the until date, where the latest entry is type 20
			// with disposal-until type 6. Further down it stops mLastDepr from being set, so the
			// calculation still runs.
			if (mFromTransaction && mFaArea.getLastDeprDate() != null && mFaArea.getIsFullDisposed()
				&& DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate)
				&& dch.getTransactionType().value() == 20
				&& dch.getFullDisposalDeprUntilType().value() == 6 && mJurisdiction_AT) {
				mIsFullDisposalWithHalfYearAT = true;
			}

		}

		// Walks back through the transaction cache while the current entry counts as a
		// last-depreciation entry: type 20 always, and types 6, 19, 5 and 25 only when the
		// accumulated acquisition value is zero or null. dch.getIndex() > 0 keeps the step to
		// index - 1 inside the list, so the walk stops at the first cached entry.
		while (dch != null && (dch.getTransactionType().value() == 20
			|| dch.getTransactionType().value() == 6
				&& BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue())
			|| dch.getTransactionType().value() == 19
				&& BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue())
			|| dch.getTransactionType().value() == 5
				&& BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue())
			|| dch.getTransactionType().value() == 25
				&& BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue()))
			&& mLastDepr && dch.getIndex() > 0) {

			// transaction in the month in which the depreciation starts
			if (dch.getProcessingDate() != null && mFaArea.getDeprStartDate() != null
				&& DateHelper.getLastDayOfMonth(dch.getProcessingDate()).equals(DateHelper.getLastDayOfMonth(mFaArea.getDeprStartDate())) && (dch
					.getTransactionType()
					.value() == 6 || dch.getTransactionType().value() == 5
					|| dch.getTransactionType().value() == 25)) {
				// A type 6, 5 or 25 entry in the month the depreciation starts ends the walk here.
				// dch stays on that entry and mLastDepr is cleared, so the loop exits on its next
				// check.
				mLastDepr = false;

			} else {
				dch = mTransactCache.get(dch.getIndex() - 1);

				if (dch.getLastDeprDate() != null && dch.getProcessingDate() != null) {
					mLastDepr = DateHelper.before(dch.getLastDeprDate(), dch.getProcessingDate());
				} else {
					if (dch.getLastDeprDate() == null && dch.getProcessingDate() != null) {
						mLastDepr = true;
					} else {
						mLastDepr = false;
					}
				}
			}
		}

		mCalcMethod = null;
		boolean baseForDeprIsReplValue = false;
		BigDecimal baseForDepr = BigDecimal.ZERO;
		BigDecimal baseForSpecDepr = BigDecimal.ZERO;
		BigDecimal baseForInterests = BigDecimal.ZERO;

		if (!StringMapper.isNullString(mFaArea.getOidDepreciationMethod())) {
			mCalcMethod = CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidDepreciationMethod());
		}

		// Bases are computed only when a base transaction exists. Otherwise they stay zero, and
		// the gates below then depend on mTriggerIsNewTransaction or the replacement index.
		if (mCalcMethod != null && dch != null) {
			baseForDepr = getBaseForDepreciation(dch, mCalcMethod, mFaArea, null, mProtocolMessages, mIsDeprPreview, mGlobalLanguage);
			// A calculative area whose method uses base type 5 or 6 and has a positive base runs
			// the calculation regardless of the other checks in the main gate.
			if (mDeprArea.getCalculative()
				&& (mCalcMethod.getBaseForCalc().value() == 5 || mCalcMethod.getBaseForCalc().value() == 6)
				&& BigDecimalMapper.compareTo(baseForDepr, BigDecimal.ZERO) > 0) {
				baseForDeprIsReplValue = true;
			}
		}

		if (!StringMapper.isNullString(mFaArea.getOidSpecDepreciationMethod())) {
			mCalcMethodSpecDepr = CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidSpecDepreciationMethod());
		}
		if (mCalcMethodSpecDepr != null && dch != null) {
			baseForSpecDepr = getBaseForDepreciation(dch, mCalcMethodSpecDepr, mFaArea, null, null, mIsDeprPreview, mGlobalLanguage);
		}

		if (!StringMapper.isNullString(mFaArea.getOidImputedInterestMethod())) {
			mCalcMethodInterests = (ImputedInterestMethodData) CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidImputedInterestMethod());
		}
		// Interest base type 11 needs no computed base. It is accepted directly in the interest
		// gate below.
		if (mCalcMethodInterests != null && dch != null && mCalcMethodInterests.getBaseForCalc().value() != 11) {
			baseForInterests = getBaseForDepreciation(dch, mCalcMethodInterests, mFaArea, null, mProtocolMessages, mIsDeprPreview,
				mGlobalLanguage);
		}

		if (mFaArea.getReplacementIndex() != null && mFaArea.getReplacementIndex().getBaseForCalc().value() == 4) {
			mBaseForIndexIsReplValue = true;
		}

		boolean counterUpdated = false;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(
				"Debug conditions for depreciation, for:{}mFaArea.getLastDeprDate():{},mDepreciationUntilDate:{} {}mFaArea.getDeprStartDate():{},mFaArea.getStatus().value():{} ,mCalcMethod:{}",
				mFixedAsset.getCode(), mFaArea.getLastDeprDate(), mDepreciationUntilDate, System.getProperty("line.separator"),
				mFaArea.getDeprStartDate(), mFaArea.getStatus().value(), mCalcMethod);
			if (mCalcMethod != null) {
				LOGGER.debug("mCalcMethod.getCode():{}", mCalcMethod.getCode());
			}
			if (mCalcMethodSpecDepr != null) {
				LOGGER.debug("mCalcMethodSpecDepr.getCode():{}", mCalcMethodSpecDepr.getCode());
			}

			LOGGER.debug("dch {}  mTriggerIsNewTransaction {}", dch, mTriggerIsNewTransaction);
			if (dch != null) {
				LOGGER.debug("dch.getAccumAcquisitionValue():{} ,dch.getNetBookValue():{}", dch.getAccumAcquisitionValue(), dch.getNetBookValue());
			}
			LOGGER.debug(
				"mFaArea.getDepResValue():{},mFaArea.getDeprArea().getDepBelowZero():{}mFaArea.getResidualLifeInMonth():{}, {}mFaArea.getDepBelowZero() {},baseForDepr:{},baseForSpec:{} ",
				mFaArea.getDepResValue(), mFaArea.getDeprArea().getDepBelowZero(), mFaArea.getResidualLifeInMonth(),
				System.getProperty("line.separator"), mFaArea.getDepBelowZero(), baseForDepr, baseForSpecDepr);
		}

		// mLastDepr was used above only to walk back to the base transaction. From here on it is
		// recomputed to mean "already depreciated up to mDepreciationUntilDate", which is the flag
		// the main condition below checks.
		mLastDepr = false;
		mFinYearForFixedAsset = null;

		if (mDepreciationUntilDate != null) {

			if (mFromTransaction && mFaArea.getLastDeprDate() != null) {

				// A full disposal in an area that depreciates to the residual value at full
				// disposal, with a residual value still above zero, is calculated again even
				// though the last depreciation date has reached the until date.
				if (mFaArea.getIsFullDisposed() && mDeprArea.getDeprToResValueFullDisposal()
					&& DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate)
					&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0) {
					mLastDepr = false;
				} else {

					if (mIsFullDisposalWithHalfYearAT) {
						mLastDepr = false;
					} else {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate);
					}

				}
				if (!mIsDeprPreview) {
					if (mDeprArea.getCalcRemLifeForPostCapitalization() && !mLastDepr && mJurisdiction_PL) {
						mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
					} else {
						// For a disposal or repost whose until date lies past the year end of the
						// last depreciation date, the financial year is taken from the until date
						// instead of the last depreciation date.
						if (mIsTransactTypeIsDisposalOrRepost
							&& DateHelper.after(mDepreciationUntilDate, DateHelper.getLastDayOfYear(mFaArea.getLastDeprDate()))) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
						} else {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
						}
					}
				}
			} else {
				if (!mIsDeprPreview) {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
				}

				if (mFaArea.getLastDeprDate() != null && mFaArea.getProcessingDate() != null) {
					if (DateHelper.afterOrEqual(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate())) {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getProcessingDate(), mDepreciationUntilDate);
						// mFinYearForFixedAsset is dereferenced without a null check whenever this
						// is not a preview. That only works if getFAFinancialYearForLastDeprDate
						// above returned a year. If the day after the processing date comes before
						// that year starts, the earlier year holding the processing date is used
						// instead.
						if (!mIsDeprPreview && !DateHelper.afterOrEqual(DateHelper.tomorrow(mFaArea.getProcessingDate()), mFinYearForFixedAsset.getValidFrom())) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
						}
					} else {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate);
						if (!mIsDeprPreview && !DateHelper.afterOrEqual(DateHelper.tomorrow(mFaArea.getLastDeprDate()), mFinYearForFixedAsset.getValidFrom())) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
						}
					}
				} else {
					if (mFaArea.getProcessingDate() != null) {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getProcessingDate(), mDepreciationUntilDate);
						if (!mIsDeprPreview && !DateHelper.afterOrEqual(DateHelper.tomorrow(mFaArea.getProcessingDate()), mFinYearForFixedAsset.getValidFrom())) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
						}
					} else if (mFaArea.getLastDeprDate() != null) {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate);
						if (!mIsDeprPreview && !DateHelper.afterOrEqual(DateHelper.tomorrow(mFaArea.getLastDeprDate()), mFinYearForFixedAsset.getValidFrom())) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
						}
					}
				}
			}
		}

		mStartDepr = false;
		if (mFaArea.getDeprStartDate() != null && mDepreciationUntilDate != null) {
			mStartDepr = DateHelper.after(mFaArea.getDeprStartDate(), mDepreciationUntilDate);
		}

		Date lastDeprDate = null;
		if (mFaArea.getLastDeprDate() != null) {
			lastDeprDate = mFaArea.getLastDeprDate();
		}

		int usefullLifeInDays = 0;
		int usefullResLifeInDays = 0;

		// A useful life of 0 months leaves both day counts at 0, and these zeros are still written
		// to the area. The residual life is counted from the last depreciation date when there is
		// one, otherwise it equals the full life.
		if (mFaArea.getUsefullLifeInMonth() > 0) {
			if (mFixedAsset == null) {
				usefullLifeInDays = FixedAssetArea.calculateLifeInDays(((FixedAssetData) mFaArea.getFixedAsset()).getAcquisitionDate(), mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
			} else {
				usefullLifeInDays = FixedAssetArea.calculateLifeInDays(mFixedAsset.getAcquisitionDate(), mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
			}
			usefullResLifeInDays = usefullLifeInDays;
			if (lastDeprDate != null) {
				usefullResLifeInDays = FixedAssetArea.calculateResLifeInDays(usefullLifeInDays, mFaArea.getDeprStartDate(), lastDeprDate, true);
			}
		}
		mFaArea.setUsefullLifeInDays(usefullLifeInDays);
		mFaArea.setResLifeInDays(usefullResLifeInDays);

		// Main gate for the depreciation run. Statuses 1, 3, 5 and 7 are excluded, as are assets
		// already depreciated to the until date and assets whose depreciation starts after it. At
		// least one method is needed, plus either a new triggering transaction or a positive
		// acquisition value with remaining life, net book value or a below-zero setting, and a
		// positive base or a replacement index. baseForDeprIsReplValue or preview mode bypass all
		// of this, because of operator precedence.
		if (!mLastDepr && !mStartDepr
			&& mFaArea.getStatus().value() != 1
			&& mFaArea.getStatus().value() != 7
			&& mFaArea.getStatus().value() != 3
			&& mFaArea.getStatus().value() != 5
			&& (mCalcMethod != null || mCalcMethodSpecDepr != null)
			&& dch != null && (mTriggerIsNewTransaction || (BigDecimalMapper.compareTo(dch.getAccumAcquisitionValue(), BigDecimal.ZERO) == 1
				&& (mFaArea.getResidualLifeInMonth() >= 1
					|| ((mFaArea.getDepBelowZero() || mFaArea.getDeprArea().getDepBelowZero())
						&& (!mFaArea.getDepBelowZero() || mFaArea.getDeprArea().getDepBelowZero())
						&& (mFaArea.getDepBelowZero() || !mFaArea.getDeprArea().getDepBelowZero()))
					|| !BigDecimalMapper.isZeroOrNull(dch.getNetBookValue()))
				&& (BigDecimalMapper.compareTo(baseForDepr, BigDecimal.ZERO) == 1 || mFaArea.getReplacementIndex() != null
					|| BigDecimalMapper.compareTo(baseForSpecDepr, BigDecimal.ZERO) == 1)))
			|| baseForDeprIsReplValue || mIsDeprPreview) {

			// In preview mode an asset without a depreciation method gets a read-only
			// straight-line method at 0 %. Because mNoCalculation is set, the preview still
			// produces entries, but with no depreciation amount.
			if (mIsDeprPreview && mCalcMethod == null && mFaArea.getStatus().value() != 7) {
				// für die Vorschau setzen wir hier per Code eine CalcMethod mit 0 %
				mCalcMethod = new DepreciationMethodData();
				mCalcMethod.setBaseForCalc(BaseCalcEnum.BCE_REST_VAL);
				((DepreciationMethodData) mCalcMethod).setChangeover(ChangeoverEnum.COE_NO);
				((DepreciationMethodData) mCalcMethod).setMethodTypeEnum(MethodTypeEnum.MTE_DEPRECIATION);
				((DepreciationMethodData) mCalcMethod).setDepreciationType(DepreciationTypeEnum.DTE_STRAIGHT_LINE);
				((DepreciationMethodData) mCalcMethod).setPercentage(BigDecimal.ZERO);
				mCalcMethod.makeReadOnly();
				mKeepNetBookValueWithDecimalPlaces = true;
				mNoCalculation = true;
			} else {
				mKeepNetBookValueWithDecimalPlaces = mFaArea.getDeprArea().getDecPlacesNetValue();
			}

			if (mCalcMethod != null) {
				calculateDepreciationsManager(mTransactCache);
			}
			// processedCounter is a static field shared by all instances with no synchronization.
			// counterUpdated makes sure the interest branch does not count the same asset a second
			// time.
			processedCounter++;
			counterUpdated = true;

			createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);

			SpecialReserve[] specialReserves = SpecialReserve.getSpecialReserves(mFaArea);
			boolean specRes = false;
			if (specialReserves.length > 0) {
				checkSpecialReserves(allDepreciations, specialReserves);
				specRes = true;
			}
			// updates after depreciation
			if (!mIsDeprPreview) {
				// Preview runs leave the area's last depreciation date and its replacement value
				// unchanged.
				setLastDeprDate(mTransactCache, mFaArea, mDepreciationUntilDate, specRes);
				if (mFaArea.getReplacementIndex() != null) {

					// When the index base is the replacement value, the index is applied only when
					// the until date equals the last day of the asset's financial year.
					if (mBaseForIndexIsReplValue) {
						// just do index setting at the end of the financial year
						if (DateHelper.equal(mDepreciationUntilDate, mFinYearForFixedAsset.getValidUntil())) {
							setReplacementValue(mTransactCache, mFaArea, false);
						}
					} else {
						setReplacementValue(mTransactCache, mFaArea, false);
					}
				}

			}

		} else {

			LOGGER.debug("   - Prüfung negativ = keine Afa-Berechnung !");

			if (!mIsDeprPreview && mFaArea.getReplacementIndex() != null && !mFaArea.getIsFullDisposed()) {

				// The null check matters here because this branch can be reached with no financial
				// year resolved. In preview mode, for example, mFinYearForFixedAsset stays null.
				if (mBaseForIndexIsReplValue && mFinYearForFixedAsset != null) {
					// just do index setting at the end of the financial year
					if (DateHelper.equal(mDepreciationUntilDate, mFinYearForFixedAsset.getValidUntil())) {
						setReplacementValue(mTransactCache, mFaArea, true);
					}
				} else {
					setReplacementValue(mTransactCache, mFaArea, true);
				}
			}

			SpecialReserve[] specialReserves = SpecialReserve.getSpecialReserves(mFaArea);
			if (specialReserves.length > 0) {
				checkSpecialReserves(allDepreciations, specialReserves);
			}
		}

		// Zinsberechnung
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(
				"debug conditions for interests, for:{}mDeprArea.getImputedInterest():{},mFaArea.getLastInterestCalcDate():{},mDepreciationUntilDate:{}, {} mFaArea.getDeprStartDate():{},mFaArea.getStatus().value():{},mCalcMethodInterests:{}",
				mFixedAsset.getCode(), mDeprArea.getImputedInterest(), mFaArea.getLastInterestCalcDate(), mDepreciationUntilDate, System.getProperty("line.separator"),
				mFaArea.getDeprStartDate(), mFaArea.getStatus().value(), mCalcMethodInterests);
			if (mCalcMethodInterests != null) {
				LOGGER.debug(mCalcMethodInterests.getCode());
			}
			LOGGER.debug("dch:{},mTriggerIsNewTransaction:{}", dch, mTriggerIsNewTransaction);
			if (dch != null) {
				LOGGER.debug("dch.getAccumAcquisitionValue():{},dch.getNetBookValue(){} ", dch.getAccumAcquisitionValue(), dch.getNetBookValue());
			}
			LOGGER.debug(
				"mFaArea.getDepResValue():{},mFaArea.getDeprArea().getDepBelowZero():{},mFaArea.getResidualLifeInMonth():{},{} mFaArea.getDepBelowZero():{},baseForInterests{}",
				mFaArea.getDepResValue(), mFaArea.getDeprArea().getDepBelowZero(), mFaArea.getResidualLifeInMonth(), System.getProperty("line.separator"),
				mFaArea.getDepBelowZero(), baseForInterests);
		}

		mLastInterest = false;
		if (mFaArea.getLastInterestCalcDate() != null && mDepreciationUntilDate != null) {
			mLastInterest = DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), mDepreciationUntilDate);
		}

		// Interest has its own gate. Status 7 is excluded only when the area is neither
		// calculative nor has imputed interest, and since getImputedInterest() is already
		// required, status 7 always passes. Interest is skipped once the last interest date has
		// reached the until date.
		if (mDeprArea.getImputedInterest() && !mStartDepr && !mLastInterest
			&& mFaArea.getStatus().value() != 1
			&& mFaArea.getStatus().value() != 3
			&& mFaArea.getStatus().value() != 5
			&& (mFaArea.getStatus().value() != 7 || mDeprArea.getCalculative() || mDeprArea.getImputedInterest())
			&& mCalcMethodInterests != null && dch != null
			&& (mTriggerIsNewTransaction || (BigDecimalMapper.compareTo(dch.getAccumAcquisitionValue(), BigDecimal.ZERO) == 1
				&& (mCalcMethodInterests.getBaseForCalc().value() == 11
					|| BigDecimalMapper.compareTo(baseForInterests, BigDecimal.ZERO) == 1 || mFaArea.getReplacementIndex() != null)))) {
			calculateInterestsManager(mTransactCache, lastDeprDate);
			if (!counterUpdated) {
				processedCounter++;
			}
			createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			// updates after interests
			setLastInterestCalcDate(mTransactCache, mFaArea, mDepreciationUntilDate);

		} else {
			LOGGER.debug("   - Prüfung negativ = keine Zins-Berechnung !");
			// Even when no interest is calculated, a new disposal or repost transaction still has
			// its fixed-asset transactions written.
			if (mTriggerIsNewTransaction && mIsTransactTypeIsDisposalOrRepost) {
				createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			}
		}

	}
}
