/*
 * Computes depreciation, special depreciation and imputed interest for one fixed-asset area and
 * writes the results back as transactions. depreciation() or cancelDepreciation() first sets
 * instance state such as the jurisdiction flags, the calculation methods and the governing
 * financial year. buildTransactionsCache then turns the persisted transactions into a sorted list
 * of helper entries with running accumulations. The two manager methods walk the open financial
 * years period by period, filling a per-period amount array and adding, changing or marking list
 * entries. createOrUpdateFATransactions saves, reverses or destroys transactions from those marks,
 * and the setLast... methods update the area.
 */
package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.ChangeoverEnum;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.calculationmethod.DistributionFirstYearEnum;
import com.dravodor.assetaccounting.calculationmethod.MethodTypeEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationStruct;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationPlanMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.ImputedInterestMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.SpecDepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriodDetail;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FATransactionSequenceNoPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.TransactionMapper;
import com.dravodor.assetaccounting.domain.indexseries.IndexSeries;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserveCalculation;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnitsPersistencyManager;
import com.dravodor.assetaccounting.fafinancialyear.FAFinancialPeriodDetailStruct;
import com.dravodor.assetaccounting.fixedasset.AutomaticDepreciationTypeEnum;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calculates fixed-asset depreciation for one depreciation area. It holds the asset, the area
 * settings and the date up to which depreciation runs.
 *
 * Depreciation figures are scaled to two decimal places with half-even rounding.
 */
public class DepreciationCalculation { //NOPMD (CC, LC, NoD, NoF, *DL)

	//Variables------------------------------------------------------------------------------------
	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName()); 

	/**
	 * Divisor that turns a percentage into a factor. Each divide gives the result an explicit
	 * scale: 10000.00 × 12.50 / 100.00 at scale 2 gives 1250.00.
	 */
	private final static BigDecimal HUNDRED = new BigDecimal("100.00");
	/**
	 * Fixed day count for day-based interest and for the day-exact depreciation in
	 * calculateDepreciationValue, so leap years are not taken into account. A yearly interest of
	 * 1200.00 over a 31-day month gives 1200 / 365 × 31, about 101.92.
	 */
	private final static BigDecimal DAYSOFAYEAR = new BigDecimal("365.00");

	// first constructor parameters:
	private final AccountingCompany mCompany;
	/**
	 * Fixed Asset, that is checked or recalcualted.
	 */
	private final FixedAssetData mFixedAsset;
	/**
	 * Area settings read throughout the calculation: jurisdiction, rounding type, even versus
	 * day-based spreading, depreciation frequency and the residual-value options for full
	 * disposals. Null when the two-argument constructor is used.
	 */
	private final DepreciationArea mDeprArea;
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
	/**
	 * Selects the mode. Value 1 is the cancellation mode: buildTransactionsCache and
	 * createNewTransaction then mark later transactions for cancellation, setReplacementValue
	 * passes isCancellation, and setLastDeprDate, setLastInterestCalcDate and checkSpecialReserves
	 * follow their cancellation branches. Value 0 drives the forward branches of setLastDeprDate
	 * and setLastInterestCalcDate.
	 */
	@SuppressWarnings("unused")
	private final DepreciationFunctionEnum mFunction; 
	/**
	 * mDepreciationUntilDate bounds every year and period loop. mCancellationUntilDate is the date
	 * from which cancelDepreciation and the cancellation mode reverse transactions. mDocumentDate
	 * is stamped as document and transaction date on every new transaction and helper entry.
	 */
	private final Date mDepreciationUntilDate, mCancellationUntilDate, mDocumentDate;
	/**
	 * It also makes setLastDeprDate and setLastInterestCalcDate save the area even when the date
	 * did not change, and lets depreciation() calculate although the accumulated values alone
	 * would not qualify. It makes setReplacementValue search relative to the area's processing
	 * date, and lets the disposal branches cancel later transactions.
	 */
	private final boolean mTriggerIsNewTransaction; // if true, following transactions are canceled on a full disposal
	/**
	 * Set when a disposal or repost triggers the run. It changes which financial year
	 * depreciation() picks and which years calculateDepreciationsManager skips. With depreciation
	 * to residual value on full disposal, it also decides how far the last period reaches.
	 */
	private boolean mIsTransactTypeIsDisposalOrRepost;
	/**
	 * Only read by setLastDeprDate, together with mFromTransaction and mIsTransactionCancellation,
	 * to decide whether the area's processing date may be moved to the new last depreciation date.
	 */
	private boolean mIsTransactTypeIsFullDisposal;
	private boolean mIsTransactionCancellation;
	// second volatile data:
	private CalcMethod mCalcMethod, mCalcMethodSpecDepr;
	/**
	 * Loaded by depreciation() through a cast, so the stored method must be an
	 * ImputedInterestMethodData or the cast throws ClassCastException. Its base value 11 switches
	 * interest to the averaged book value path in calculateInterestsForMiddleRestValue.
	 */
	private ImputedInterestMethodData mCalcMethodInterests;
	/** Index of First FA period, where the depreciation is calculated.*/
	@SuppressWarnings("unused")
	private int indexOfDeprStartPeriod, indexOfSpecDeprStartPeriod;
	/**
	 * Its note selects the transaction sort order ("SORT_NEW") in buildTransactionsCache and the
	 * CZ and PL year-end rules ("AFA_CZ", "AFA_PL") in calculateDepreciation.
	 * buildTransactionsCache loads it lazily when the short constructor left it null.
	 */
	private AssetaccountingSetup mAASetup;
	/**
	 * Working transaction list of the last run. depreciation() fills it or adopts the caller's
	 * list. In cancellation mode createOrUpdateFATransactions replaces it with the sorted list
	 * without destroyed entries. getTransactionsCache hands it out.
	 */
	public List<DepreciationCalculationHelper> mTransactCache;
	// variables for depreciation preview
	/** Flag, if this calcualtion is peformed to display depreciation preview (and not to insert transactions
	 * in DB) or not.*/
	private boolean mIsDeprPreview; // true in depreciation preview mode
	/**
	 * Set only in preview when the synthetic 0 % method is used. It suppresses just the first
	 * calculateDepreciation call for a year's start period; calls triggered by transactions inside
	 * the period loop still run.
	 */
	private boolean mNoCalculation;
	/**
	 * getFAFinancialYears appends in-memory financial years until this date is covered, so a
	 * preview can run past the last persisted year.
	 */
	private Date mPreviewUntilDate; // date up to which depreciations are previewed
	// calculation variables for actual depreciation area
	private BigDecimal depreciationPercent; // depreciation percent
	/**
	 * Reset to zero at the start of depreciation(); a changeover stores the next method's percent
	 * here. calculateDepreciation takes it only while mDeprMethodHasChanged is true, and falls
	 * back to the area percent while it is zero.
	 */
	private BigDecimal mNewDepreciationPercent;
	/**
	 * When true, createOrUpdateFATransactions and createNewTransaction append posting helpers for
	 * transactions of types 10, 12 and 18 to the caller's list.
	 */
	private boolean mPrintDepreciationProtocol;
	/**
	 * Financial year chosen by depreciation() or cancelDepreciation(). Persisted transactions
	 * dated before its start are left unchanged by createOrUpdateFATransactions and
	 * createOrUpdateDisposalTransactions. Its end date gates replacement-value updates for index
	 * base 4. Stays null in preview.
	 */
	private FAFinancialYear mFinYearForFixedAsset; 
	@SuppressWarnings("unused")
	private boolean mFromTransaction, mYearDeprAmountLess, mBaseForIndexIsReplValue, mIsFullDisposalWithHalfYearAT;
	// has to be set, if MCALC_PERFORMANCE
	private PerformanceUnits perfUnit;
	/**
	 * Period unit rows of perfUnit, indexed like the financial periods of the year.
	 * calculateDepreciation reads their monthly units. Stored rows receive the period amount and
	 * the depreciated flag.
	 */
	private PeriodUnits[] periodUnits = null ;

	/** Collection of messages, that is displayed on each transaction, and if not empty,
	 *  additional information of depreciation is calculated or booked reparatory automatic or manually.*/
	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();
	/**
	 * Plan row of the current year for IT planned depreciation. calculateDepreciation sets it, new
	 * depreciation entries carry it, and createNewTransaction splits their amount by its non-used
	 * and reduced percents.
	 */
	private DepreciationPlanIT mDeprPlanIT;
	// Variable zum Zählen der Jahre für CZ Degressive Abschreibung
	private int mNumberOfYearCZ;
	/**
	 * Per-run flags. mLastDepr first marks whether the base entry postdates its last depreciation,
	 * and later whether the area is already depreciated up to the target date. mStartDepr marks a
	 * depreciation start after the target date. mDeprMethodHasChanged marks a changeover in the
	 * current year.
	 */
	private boolean mLastDepr, mStartDepr, mLastInterest, mDeprMethodHasChanged;
	/**
	 * Set to true only in depreciation(), from the area's jurisdiction, and never reset. On an
	 * instance where only cancelDepreciation runs they keep their default false.
	 */
	private boolean mJurisdiction_CZ, mJurisdiction_AT, mJurisdiction_FR, mJurisdiction_PL, mJurisdiction_IT, mJurisdiction_DE;
	
	/**
	 * Shared by all instances. It is incremented once per area that depreciation() or
	 * cancelDepreciation() actually calculates.
	 */
	public static int processedCounter;


	/**
	 * Names for positions in mAADepreciationList; the code below passes these positions to
	 * getString as literal numbers.
	 */
	private static final int AUTOMATICPOSTINGTEXT 			=0;
	private static final int FIXEDASSET 					=1;
	private static final int YEAR							=2;
	private static final int INDEXAQUISITIONYEAR			=3;
	private static final int INDEXCURRENTYEAR				=4;
	private static final int FIXEDASSETNOCALCULATION		=5;	 	

	/**
	 * Message texts indexed from 0: the automatic posting text and the words for fixed asset and
	 * year. Then two German warnings that the index value of the acquisition year or of the
	 * current year is missing, so no replacement value is calculated. Last, two German notes that
	 * an automatic low-value full disposal is not generated because manual transactions follow or
	 * its period is closed.
	 */
	private static TranslateableResourceList mAADepreciationList = TranslateableResourceList.createTranslateableResourceList("AADepreciationList", new String[]{
			"Automatic Posting from Asset Accounting", 																		// 0
			"Fixed Asset",																		    						    // 1
			"Year", 																		    							// 2
			"Der Indexwert f\u00fcr das Anschaffungsjahr ist nicht vorhanden. Es erfolgt keine Berechnung des Wiederbeschaffungswertes !", 	// 3			
			"Der Indexwert f\u00fcr das aktuelle Gesch\u00e4ftsjahr ist nicht vorhanden. Es erfolgt keine Berechnung des Wiederbeschaffungswertes !", 	// 4			
			"Der automatische GWG Vollabgang wird nicht generiert, da nach dem Abgangsdatum noch manuelle Bewegungen existieren !",        // 5
			"Der automatische GWG Vollabgang wird nicht generiert, da die Abgangsperiode (Monat nach dem Datum der letzten Abschreibung) bereits geschlossen ist !", } ) ;  // 6	
	
	
	
	//Constructors
	public DepreciationCalculation(FixedAssetArea faArea, DepreciationFunctionEnum function) {
		// Lightweight instance holding just the area and the function; company, asset, area
		// settings, language and dates stay null. calculateInterests uses it for the balance-sheet
		// area and calls only buildTransactionsCache, which then fetches its setup through the
		// area's company.
		this.mCompany 							= null;
		this.mFixedAsset 						= null;
		this.mDeprArea 							= null;
		this.mGlobalLanguage					= null;
		this.mFunction 							= function; 
		this.mDepreciationUntilDate 			= null;
		this.mCancellationUntilDate 			= null;
		this.mDocumentDate 						= null;
		mFaArea 								= faArea;
		// Taken from the area settings. calculateDepreciation's preview branch may switch it on,
		// and depreciation() restores it otherwise.
		mKeepNetBookValueWithDecimalPlaces		= faArea.getDeprArea().getDecPlacesNetValue();
		this.mTriggerIsNewTransaction			= false;		
	}
	
	
	
	
	/**
	 * Full instance used by the depreciation and cancellation runs. All inputs are stored as
	 * given; protocolMessages is kept by reference so messages reach the caller.
	 */
	public DepreciationCalculation(final AccountingCompany company, final FixedAssetData fixedAsset, final DepreciationArea deprArea, 
								final FixedAssetArea faArea, final Language globalLanguage, final DepreciationFunctionEnum function,
								final Date depreciationUntilDate, final Date cancellationUntilDate, final Date documentDate, 
								final boolean	triggerIsNewTransaction, 
								final boolean	isTransactTypeIsDisposalOrRepost, 
								final boolean isDeprPreview, final Date previewUntilDate, 
								final List<DepreciationProtocolMessages> protocolMessages,
								final boolean printDepreciationProtocol,
								final boolean isTransactTypeIsFullDisposal,
								final boolean isTransactionCancellation
								) {
		this.mCompany 									= company;
		this.mFixedAsset 								= fixedAsset;
		this.mDeprArea 									= deprArea;		
		this.mFaArea 									= faArea;
		this.mKeepNetBookValueWithDecimalPlaces			= faArea.getDeprArea().getDecPlacesNetValue();
		this.mGlobalLanguage							= globalLanguage;
		this.mFunction 									= function;
		this.mDepreciationUntilDate 					= depreciationUntilDate;
		this.mCancellationUntilDate 					= cancellationUntilDate;
		this.mDocumentDate 								= documentDate;
		this.mTriggerIsNewTransaction					= triggerIsNewTransaction;
		this.mIsTransactTypeIsDisposalOrRepost			= isTransactTypeIsDisposalOrRepost;
 		// The setup is looked up once here, so buildTransactionsCache does not look it up again.
 		this.mAASetup 									= AssetaccountingSetup.getValidAssetaccountingSetup(mCompany);
		this.mIsDeprPreview 							= isDeprPreview;
		this.mPreviewUntilDate 							= previewUntilDate;
		this.mProtocolMessages 							= protocolMessages;
		// -1 marks that no post-capitalisation year has been counted yet for the type-4 percent.
		this.mNumberOfYearCZ							= -1;
		this.mPrintDepreciationProtocol					= printDepreciationProtocol;
		this.mIsTransactTypeIsFullDisposal				= isTransactTypeIsFullDisposal;
		this.mIsTransactionCancellation					= isTransactionCancellation;
	}

	/**
	 * Runs the depreciation and imputed interest calculation for the fixed asset area.
	 *
	 * @param fromTransaction preview is done in transaction mode
	 * @throws BusinessDomainException
	 */
	public void depreciation(List<DepreciationPostingAndProtocolHelper> allDepreciations, List<DepreciationCalculationHelper> transactCache,
		boolean fromTransaction) throws BusinessDomainException {

		// Runs one forward calculation. It prepares the cache and the method bases, decides
		// whether the area needs depreciation at all, runs calculateDepreciationsManager and
		// createOrUpdateFATransactions, then updates the last depreciation date and the
		// replacement value. It repeats the same steps for imputed interest. Results reach the
		// caller through allDepreciations, the saved transactions and the changed area.
		LOGGER.debug("depreciation(...)");

		// Without a caller cache the persisted transactions are loaded and sorted. A supplied
		// cache is used and changed in place, so the caller sees the new entries.
		if (transactCache == null) {
			mTransactCache = buildTransactionsCache(null, null, null, false);
		} else {
			mTransactCache = transactCache;
		}

		// Reset per run so that a changeover from an earlier run on the same instance does not
		// carry over.
		mNewDepreciationPercent = BigDecimal.ZERO;

		mLastDepr = false;
		mStartDepr = false;
		mLastInterest = false;

		mDeprMethodHasChanged = false;
		mNoCalculation = false;
		mFromTransaction = fromTransaction;
		mBaseForIndexIsReplValue = false;

		// Each flag is only ever switched on here. The area's jurisdiction selects the
		// country-specific branches in the calculation methods.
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
		// dch is the base entry: the last cache entry dated on or before the target date. The scan
		// stops at the first live full disposal (type 20), or at a type-6 entry with a negative
		// repost acquisition value.
		mIsFullDisposalWithHalfYearAT = false;
		if (dch != null) {
			// Here mLastDepr means the entry was processed after its last depreciation date. An
			// entry with a processing date but no last depreciation date counts the same.
			if (dch.getLastDeprDate() != null && dch.getProcessingDate() != null) {
				mLastDepr = DateHelper.before(dch.getLastDeprDate(), dch.getProcessingDate());
			} else {
				if (dch.getLastDeprDate() == null && dch.getProcessingDate() != null) {
					mLastDepr = true;
				}
			}
			// AT case: a full disposal (type 20 with until-type value 6) arrives from a
			// transaction after the area was already depreciated up to the target date. The flag
			// later keeps mLastDepr false, so the year is still recalculated.
			if (mFromTransaction && mFaArea.getLastDeprDate() != null && mFaArea.getIsFullDisposed()
				&& DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mDepreciationUntilDate)
				&& dch.getTransactionType().value() == 20
				&& dch.getFullDisposalDeprUntilType().value() == 6 && mJurisdiction_AT) {
				mIsFullDisposalWithHalfYearAT = true;
			}

		}

		// Steps back from full disposals, and from type-6, 19, 5 and 25 entries that left no
		// acquisition value, while each entry postdates its last depreciation. The base values
		// then come from the state before the asset left. Example: entries 0 addition, 1
		// depreciation, 2 full disposal. Starting at 2, the loop moves to 1 and only goes on while
		// entry 1 also postdates its last depreciation date.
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
				// A type-6, 5 or 25 transaction in the month depreciation starts stays the base
				// entry, since nothing was depreciated before it.
				mLastDepr = false;

			} else {
				// getIndex is the list position assigned by buildTransactionsCache, so the
				// previous entry is fetched directly.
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

		// Reset so that a method left from an earlier run on the same instance is not reused when
		// the area has none.
		mCalcMethod = null;
		boolean baseForDeprIsReplValue = false;
		BigDecimal baseForDepr = BigDecimal.ZERO;
		BigDecimal baseForSpecDepr = BigDecimal.ZERO;
		BigDecimal baseForInterests = BigDecimal.ZERO;

		if (!StringMapper.isNullString(mFaArea.getOidDepreciationMethod())) {
			mCalcMethod = CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidDepreciationMethod());
		}

		// A replacement-value base (method base 5 or 6) in a calculative area with a positive
		// amount forces the calculation below, even when the other checks would skip it.
		if (mCalcMethod != null && dch != null) {
			baseForDepr = getBaseForDepreciation(dch, mCalcMethod, mFaArea, null, mProtocolMessages, mIsDeprPreview, mGlobalLanguage);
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
			// The protocol list is passed as null, so missing index values for the special method
			// produce no message.
			baseForSpecDepr = getBaseForDepreciation(dch, mCalcMethodSpecDepr, mFaArea, null, null, mIsDeprPreview, mGlobalLanguage);
		}

		if (!StringMapper.isNullString(mFaArea.getOidImputedInterestMethod())) {
			mCalcMethodInterests = (ImputedInterestMethodData) CalcMethodPersistencyManager.getCalcMethod(mFaArea.getOidImputedInterestMethod());
		}
		// Base value 11 is computed per period from averaged book values in
		// calculateInterestsForMiddleRestValue, so no single base is fetched here.
		if (mCalcMethodInterests != null && dch != null && mCalcMethodInterests.getBaseForCalc().value() != 11) {
			baseForInterests = getBaseForDepreciation(dch, mCalcMethodInterests, mFaArea, null, mProtocolMessages, mIsDeprPreview,
				mGlobalLanguage);
		}

		// An index series with base value 4 grows from the current replacement value, so that
		// value is only recalculated at the financial year end.
		if (mFaArea.getReplacementIndex() != null && mFaArea.getReplacementIndex().getBaseForCalc().value() == 4) {
			mBaseForIndexIsReplValue = true;
		}

		// Keeps processedCounter from counting an area twice when both depreciation and interest
		// are calculated.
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

		// mLastDepr now changes meaning: true when the area is already depreciated up to the
		// target date and there is nothing left to calculate.
		mLastDepr = false;
		mFinYearForFixedAsset = null;

		if (mDepreciationUntilDate != null) {

			if (mFromTransaction && mFaArea.getLastDeprDate() != null) {

				// A fully disposed area that depreciates to residual value and still has one must
				// post that residual. It therefore counts as not yet depreciated, although its
				// last depreciation date reached the target date.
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
					// PL with remaining-life recalculation on post-capitalisation always takes the
					// target date's year when the area is not yet done.
					if (mDeprArea.getCalcRemLifeForPostCapitalization() && !mLastDepr && mJurisdiction_PL) {
						mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
					} else {
						// A disposal or repost dated after the end of the last depreciated
						// calendar year uses the target date's year. Otherwise the year of the
						// last depreciation date governs, so earlier open periods of that year are
						// still included.
						if (mIsTransactTypeIsDisposalOrRepost
							&& DateHelper.after(mDepreciationUntilDate, DateHelper.getLastDayOfYear(mFaArea.getLastDeprDate()))) {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
						} else {
							mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
						}
					}
				}
			} else {
				// Batch run: start with the target date's year, then step back to the year of the
				// processing date or of the last depreciation date when the day after that date
				// lies before the chosen year's start. Example: target 31.03.2024, year from
				// 01.01.2024, last depreciation 30.11.2023. The next day, 01.12.2023, lies before
				// the year start, so the earlier year governs and December 2023 is included.
				if (!mIsDeprPreview) {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
				}

				// The later of processing date and last depreciation date decides both whether the
				// area is done and which year governs.
				if (mFaArea.getLastDeprDate() != null && mFaArea.getProcessingDate() != null) {
					if (DateHelper.afterOrEqual(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate())) {
						mLastDepr = DateHelper.afterOrEqual(mFaArea.getProcessingDate(), mDepreciationUntilDate);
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

		// A depreciation start after the target date means there is nothing to depreciate yet.
		mStartDepr = false;
		if (mFaArea.getDeprStartDate() != null && mDepreciationUntilDate != null) {
			mStartDepr = DateHelper.after(mFaArea.getDeprStartDate(), mDepreciationUntilDate);
		}

		Date lastDeprDate = null;
		if (mFaArea.getLastDeprDate() != null) {
			lastDeprDate = mFaArea.getLastDeprDate();
		}

		// Useful and residual life in days are recomputed and stored on the area before the
		// calculation; the later steps and getUsefullLifeInDays read these area values.
		int usefullLifeInDays = 0;
		int usefullResLifeInDays = 0;

		if (mFaArea.getUsefullLifeInMonth() > 0) {
			// mFixedAsset is null only on the lightweight instance; the area's own asset supplies
			// the acquisition date then.
			if (mFixedAsset == null) {
				usefullLifeInDays = FixedAssetArea.calculateLifeInDays(((FixedAssetData) mFaArea.getFixedAsset()).getAcquisitionDate(), mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
			} else {
				usefullLifeInDays = FixedAssetArea.calculateLifeInDays(mFixedAsset.getAcquisitionDate(), mFaArea.getDeprStartDate(), mFaArea.getUsefullLifeInMonth());
			}
			usefullResLifeInDays = usefullLifeInDays;
			if (lastDeprDate != null) {
				// Residual days are counted from the last depreciation date, so an area never
				// depreciated keeps its full life.
				usefullResLifeInDays = FixedAssetArea.calculateResLifeInDays(usefullLifeInDays, mFaArea.getDeprStartDate(), lastDeprDate, true);
			}
		}
		mFaArea.setUsefullLifeInDays(usefullLifeInDays);
		mFaArea.setResLifeInDays(usefullResLifeInDays);

		// Calculates only when all of these hold: the area is not done, the start is not after the
		// target date, the status is not 1, 7, 3 or 5, and a method and a base entry exist. In
		// addition, either a new transaction triggered the run, or the entry has a positive
		// acquisition value, remaining life and a positive base, index or special base. The three
		// below-zero clauses hold only when asset and area both allow depreciation below zero; a
		// nonzero book value also qualifies. A replacement-value base or preview mode bypasses all
		// checks, being ORed outside the && chain.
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

			// A preview without a depreciation method still needs figures. An in-memory 0 %
			// straight-line method on the rest value is used, decimals are kept and the
			// start-period calculation is suppressed.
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
				// Restores the area's decimal setting, since an earlier preview run on this
				// instance may have switched it on.
				mKeepNetBookValueWithDecimalPlaces = mFaArea.getDeprArea().getDecPlacesNetValue();
			}

			// With only a special method there is no depreciation run, but transactions are still
			// created or updated below.
			if (mCalcMethod != null) {
				calculateDepreciationsManager(mTransactCache);
			}
			// Counted once; counterUpdated stops the interest part from counting the area again.
			processedCounter++;
			counterUpdated = true;

			// Turns the cache marks into saved, changed or reversed transactions before the
			// special reserves read them.
			createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);

			// Special reserves are processed after depreciation so that they see the updated
			// transactions; specRes tells setLastDeprDate that reserves exist.
			SpecialReserve[] specialReserves = SpecialReserve.getSpecialReserves(mFaArea);
			boolean specRes = false;
			if (specialReserves.length > 0) {
				checkSpecialReserves(allDepreciations, specialReserves);
				specRes = true;
			}
			// updates after depreciation
			if (!mIsDeprPreview) {
				// Area updates happen only outside preview, so a preview leaves the stored dates
				// and the replacement value untouched.
				setLastDeprDate(mTransactCache, mFaArea, mDepreciationUntilDate, specRes);
				if (mFaArea.getReplacementIndex() != null) {

					// Index base 4 updates only when the target date is the last day of the
					// governing financial year.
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

			// Nothing to depreciate, but an index-linked area that is not fully disposed still
			// gets its replacement value refreshed with pIsAlreadyDeprciated true. Special
			// reserves are still processed.
			LOGGER.debug("   - Prüfung negativ = keine Afa-Berechnung !");

			if (!mIsDeprPreview && mFaArea.getReplacementIndex() != null && !mFaArea.getIsFullDisposed()) {

				// The null check is needed because preview and missing target dates leave
				// mFinYearForFixedAsset null.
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
		// True when interest was already calculated up to the target date.
		if (mFaArea.getLastInterestCalcDate() != null && mDepreciationUntilDate != null) {
			mLastInterest = DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), mDepreciationUntilDate);
		}

		// Same pattern as for depreciation, keyed on the interest method; base value 11 needs no
		// precomputed base. Since imputed interest is already required at the front, status 7
		// always passes its clause.
		if (mDeprArea.getImputedInterest() && !mStartDepr && !mLastInterest
			&& mFaArea.getStatus().value() != 1
			&& mFaArea.getStatus().value() != 3
			&& mFaArea.getStatus().value() != 5
			&& (mFaArea.getStatus().value() != 7 || mDeprArea.getCalculative() || mDeprArea.getImputedInterest())
			&& mCalcMethodInterests != null && dch != null
			&& (mTriggerIsNewTransaction || (BigDecimalMapper.compareTo(dch.getAccumAcquisitionValue(), BigDecimal.ZERO) == 1
				&& (mCalcMethodInterests.getBaseForCalc().value() == 11
					|| BigDecimalMapper.compareTo(baseForInterests, BigDecimal.ZERO) == 1 || mFaArea.getReplacementIndex() != null)))) {
			// lastDeprDate is the value read before this run, so interest starts from the state
			// that depreciation began with.
			calculateInterestsManager(mTransactCache, lastDeprDate);
			if (!counterUpdated) {
				processedCounter++;
			}
			// A second persistence pass stores the new and changed interest transactions.
			createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			// updates after interests
			setLastInterestCalcDate(mTransactCache, mFaArea, mDepreciationUntilDate);

		} else {
			LOGGER.debug("   - Prüfung negativ = keine Zins-Berechnung !");
			// Without interest, a disposal or repost that triggered the run is still persisted, so
			// its accumulated values are written.
			if (mTriggerIsNewTransaction && mIsTransactTypeIsDisposalOrRepost) {
				createOrUpdateFATransactions(mTransactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			}
		}

	}
	
	/**
	 * Cancel Depreciation
	 */
	public void cancelDepreciation(List<DepreciationPostingAndProtocolHelper> allDepreciations) throws BusinessDomainException
	{
		// Reverses depreciation and interest from mCancellationUntilDate onwards. Whether there is
		// anything to cancel depends on the area's last depreciation and interest dates. The cache
		// built in cancellation mode marks the affected transactions, createOrUpdateFATransactions
		// reverses them, and the area dates and replacement value are then set back.
		LOGGER.debug("cancelDepreciation(...)");
		
		// Cancellation is never driven by a single new transaction, so the transaction-specific
		// branches stay off.
		mFromTransaction = false;

		// is the last depreciation on or after the cancellation date?
		mLastDepr = false;
		// True when depreciation reached the cancellation date, meaning some of it has to be
		// reversed.
		if(mFaArea.getLastDeprDate()!=null)
		{
			mLastDepr = DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), mCancellationUntilDate);			
		}

		// is the last interest calculation on or after the cancellation date?
		mLastInterest = false;
		if(mFaArea.getLastInterestCalcDate()!=null)
		{
			mLastInterest = DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), mCancellationUntilDate);			
		}
		
		// The cancellation date's year is only a fallback. The year of the processing date or of
		// the last depreciation date, whichever is later, replaces it.
		if (mCancellationUntilDate != null) {
			mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mCancellationUntilDate);
			
			if(mFaArea.getLastDeprDate() != null && mFaArea.getProcessingDate() != null) {
				if(DateHelper.afterOrEqual(mFaArea.getProcessingDate(),mFaArea.getLastDeprDate())) {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
				}else {
					mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
				}
			} else if(mFaArea.getProcessingDate() != null) {
				mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getProcessingDate());
			} else if(mFaArea.getLastDeprDate() != null) {
				mFinYearForFixedAsset = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mFaArea.getLastDeprDate());
			}
		}			
		
		SpecialReserve[] specialReserves = SpecialReserve.getSpecialReserves(mFaArea);
		// Only the replacement value is touched when neither depreciation nor interest reached the
		// cancellation date, or when the status is 1, 3 or 5. Both cases also need no special
		// reserves and must not be a status-7 area with calculative imputed interest.
		if(((!mLastDepr && (!(mDeprArea.getImputedInterest() && mLastInterest))) ||
		  	mFaArea.getStatus().value() == 1 ||
		  	mFaArea.getStatus().value() == 3 ||
		  	mFaArea.getStatus().value() == 5)
		  	&& specialReserves.length <= 0
		  	&& !(mFaArea.getStatus().value() == 7 &&
					mDeprArea.getImputedInterest() && mDeprArea.getCalculative()))
		{
			// no depreciation calculation needed
			// only set the replacementValue
			
			// baut den Transaktionscache mit den Transaktionen
			List<DepreciationCalculationHelper> transactCache = buildTransactionsCache(null, null, null, false); 
			
			// In cancellation mode buildTransactionsCache has already marked the transactions on
			// or after the cancellation date in open periods; here only the replacement value is
			// reset.
			if(mFaArea.getReplacementIndex()!=null) 
			{
				if(!mFaArea.getIsFullDisposed())
				{
					if(mFaArea.getReplacementIndex().getBaseForCalc().value() == 4)
					{
						// this base is only recalculated when cancelling from the start of the financial year
						if(DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom()))
						{
							// With index base 4 calculateReplacementValue reverses the index
							// growth in cancellation mode. That runs only when cancelling from the
							// first day of the year, matching the year-end update in
							// depreciation().
							setReplacementValue(transactCache, mFaArea, true);
						}
					}
					else
					{
						setReplacementValue(transactCache, mFaArea, true);
					}
				}
			}
		}
		else
		{
			// depreciation calculation needed
			
			// baut den Transaktionscache mit den Transaktionen
			List<DepreciationCalculationHelper> transactCache = buildTransactionsCache(null, null, null, false); 

			// Counts the area and reverses the transactions that the cache marked.
			processedCounter++;
			createOrUpdateFATransactions(transactCache, mFixedAsset, allDepreciations, mPrintDepreciationProtocol, mFinYearForFixedAsset);
			
			// Set when reserves exist, so setLastDeprDate keeps the area's own date in
			// cancellation mode.
			boolean specRes = false;

			// check and set special reserves
			if(specialReserves.length > 0) {
				checkSpecialReserves(allDepreciations, specialReserves);
				specRes = true;
			}
			// In cancellation mode setLastDeprDate sets the date back to the day before the
			// cancellation date, or keeps an earlier stored one.
			setLastDeprDate(transactCache, mFaArea, mCancellationUntilDate, specRes);
			
			if(mFaArea.getReplacementIndex() != null) 
			{
				if(mFaArea.getReplacementIndex().getBaseForCalc().value() == 4)
				{
					// this base is only recalculated when cancelling from the start of the financial year
					if(DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom())) 
					{
						setReplacementValue(transactCache, mFaArea, false);
					}
				} else {
					setReplacementValue(transactCache, mFaArea, false);
				}
			}
			
			// The interest date is set back the same way.
			setLastInterestCalcDate(transactCache, mFaArea, mCancellationUntilDate);
		}
	}

	/**
	 *  Build cache of transactions needed for calculation
	 */
	public List<DepreciationCalculationHelper> buildTransactionsCache(FixedAssetTransaction[] faTransactions) {
		// Convenience form: no currency conversion and processing-date order.
		return buildTransactionsCache(faTransactions, null, null, false);
	}
		
	/**
	 *  Build cache of transactions needed for calculation
	 */
	public List<DepreciationCalculationHelper> buildTransactionsCache(FixedAssetTransaction[] faTransactions, 
			BigDecimal exchangeRate, ICurrency targetCurrency, boolean sortWithDocumentDate) {
		// Builds the calculation list from the area's transactions. It loads them when none are
		// given, sorts them, copies each into a helper (optionally converted with exchangeRate
		// into targetCurrency) and computes the accumulations. It then writes the accumulated
		// values back onto the same transaction objects. In cancellation mode it also marks
		// transactions on or after mCancellationUntilDate for cancellation.
		LOGGER.debug("buildTransactionsCache(...)");

		// An empty array is treated like null, so the persisted transactions of mFaArea are loaded
		// instead.
		if (faTransactions == null || faTransactions.length < 1) {
			faTransactions = FixedAssetTransaction.getFixedAssetTransactions(mFaArea, null, sortWithDocumentDate);
		}
		
		// The short constructor leaves the setup null; it is loaded from the company of the area,
		// or else of the first transaction.
		if (mAASetup == null) {
			if (mFaArea != null) {
				mAASetup = AssetaccountingSetup.getValidAssetaccountingSetup(mFaArea.getFixedAsset().getAccountCompany());
			}
			else if (faTransactions != null && faTransactions.length > 0) {
				mAASetup = AssetaccountingSetup.getValidAssetaccountingSetup(faTransactions[0].getFixedAsset().getAccountCompany());
			}
		}
		
		// the setup note selects the sort order
		if(sortWithDocumentDate) {
			// Sort order: by document date when requested, by the default comparator when the
			// setup note is "SORT_NEW", otherwise by the older comparator. The order decides which
			// entry the date lookups find.
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparatorDocumentDate());
		}
		else if((mAASetup != null && mAASetup.getNote().equals("SORT_NEW")) || sortWithDocumentDate) {
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparator());
		}
		else {
			Arrays.sort(faTransactions, FixedAssetTransaction.getFATDefaultComparatorOld());
		}
		
		// now put them in a new list
		List<DepreciationCalculationHelper> transactCache = new ArrayList<DepreciationCalculationHelper>(faTransactions.length);
		// Each helper's index is its position after sorting; depreciation() uses getIndex to step
		// back in the list.
		for (int i=0; i< faTransactions.length; i++) 
		{
			DepreciationCalculationHelper dch = new DepreciationCalculationHelper();
			dch.setOidFATransaction(faTransactions[i].getObjectid());
			dch.setDocumentDate(faTransactions[i].getDocumentDate());
			dch.setProcessingDate(faTransactions[i].getProcessingDate());
			dch.setTransactionType(faTransactions[i].getTransactionEnum());
			dch.setFinancialYear(faTransactions[i].getFinancialYear());
			dch.setDeterminationDisposalValueType(faTransactions[i].getDeterminationDisposalValueType());
			
			// With a rate, every amount is converted through targetCurrency, which must then be
			// non-null. Without a rate the stored amounts are copied unchanged.
			if (exchangeRate != null) {
				dch.setAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getAmount(), exchangeRate));
				dch.setAmountNotRounded(targetCurrency.calculateConvertedAmount(faTransactions[i].getAmount(), exchangeRate));
				dch.setAcquisitionAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getAcquisitionAmount(), exchangeRate));
				dch.setDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getDepreciationAmount(), exchangeRate));
				dch.setGrant(targetCurrency.calculateConvertedAmount(faTransactions[i].getGrant(), exchangeRate));
				dch.setReserveAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getReserveAmount(), exchangeRate));
				dch.setSalesAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSalesAmount(), exchangeRate));
				dch.setPartDisposalNetBookValue(targetCurrency.calculateConvertedAmount(faTransactions[i].getPartDisposalNetBookValue(), exchangeRate));
				
				/*In calculative imputed interest areas the special depreciation amount of a depreciation
				transaction holds the interest amount*/
				if(faTransactions[i].getTransactionEnum().value() == 1) {
					if(faTransactions[i].getDeprArea().getCalculative() && faTransactions[i].getDeprArea().getImputedInterest()) {
						dch.setInterestAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
						dch.setSpecDepreciationAmount(BigDecimal.ZERO);
					}
					else {
						// Outside calculative imputed-interest areas, type-1 entries keep their
						// special amount and start without interest, like every other type.
						dch.setSpecDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
						dch.setInterestAmount(BigDecimal.ZERO);
					}
				}
				else {
					dch.setSpecDepreciationAmount(targetCurrency.calculateConvertedAmount(faTransactions[i].getSpecDepreciationAmount(), exchangeRate));
					dch.setInterestAmount(BigDecimal.ZERO);
				}
				
			}
			else {
				dch.setAmount(faTransactions[i].getAmount());
				dch.setAmountNotRounded(faTransactions[i].getAmount());
				dch.setAcquisitionAmount(faTransactions[i].getAcquisitionAmount());
				dch.setDepreciationAmount(faTransactions[i].getDepreciationAmount());
				dch.setGrant(faTransactions[i].getGrant());
				dch.setReserveAmount(faTransactions[i].getReserveAmount());
				dch.setSalesAmount(faTransactions[i].getSalesAmount());
				dch.setPartDisposalNetBookValue(faTransactions[i].getPartDisposalNetBookValue());
				
				/*In calculative imputed interest areas the special depreciation amount of a depreciation
				transaction holds the interest amount*/
				if(faTransactions[i].getTransactionEnum().value() == 1) {
					if(faTransactions[i].getDeprArea().getCalculative() && faTransactions[i].getDeprArea().getImputedInterest()) {
						dch.setInterestAmount(faTransactions[i].getSpecDepreciationAmount());
						dch.setSpecDepreciationAmount(BigDecimal.ZERO);
					}
					else {
						dch.setSpecDepreciationAmount(faTransactions[i].getSpecDepreciationAmount());
						dch.setInterestAmount(BigDecimal.ZERO);
					}
				}
				else {
					dch.setSpecDepreciationAmount(faTransactions[i].getSpecDepreciationAmount());
					dch.setInterestAmount(BigDecimal.ZERO);
				}
			}
			
			// Flags are copied unchanged. isPersistent marks helpers that already exist as
			// transactions, which createOrUpdateFATransactions uses to choose between update and
			// creation.
			dch.setPartDisposalPercent(faTransactions[i].getPartDisposalPercent());
			dch.setIsBooked(faTransactions[i].getIsBooked());
			dch.setIsCanceled(faTransactions[i].getIsCanceled());
			dch.setIsCancelation(faTransactions[i].getIsCancelation());
			dch.setIsPersistent(true);
			
			// The book value at the start of the financial year is the base for the
			// reducing-balance bases 3 and 4 in getBaseForDepreciation.
			dch.setBaseForReducingBalanceDepreciation(faTransactions[i].getNetBookValueBeginFY());
			dch.setLastDeprDate(faTransactions[i].getLastDeprDate());
			// The interest date starts from the transaction's last depreciation date;
			// setLastInterestCalcDate reads it back from type-1 entries.
			dch.setLastInterestCalcDate(faTransactions[i].getLastDeprDate());
			
			dch.setIndex(i);
			// Life values come from the area, not from the transaction, so every entry starts with
			// the area's current useful life.
			dch.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
			dch.setUsefullLifeInDays(this.getUsefullLifeInDays());
			dch.setDeprStartDate(mFaArea.getDeprStartDate());
			dch.setOidFixedAsset(faTransactions[i].getFixedAsset().getObjectid());
			dch.setDerivation(faTransactions[i].getDerivation());
			dch.setBasedOnExternalAudit(faTransactions[i].getBasedOnExternalAudit());
			dch.setAnalysisCodes(faTransactions[i].getAnalysisCodes());
			dch.setWithDisposalDepr(faTransactions[i].getWithDisposalDepr());
			// Every loaded entry allows the decimal-place correction in
			// createOrUpdateFATransactions.
			dch.setNoDeprCorrection(false);
			dch.setNote(faTransactions[i].getNote());
			
			if(faTransactions[i].getTransactionEnum().value() == 4)
			{
				// accumulated values carried by the transaction for posting
				if (exchangeRate != null) {
					dch.setAccumAutomDeprValueDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAccumAutomSpecDeprValueDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setAccumGrantDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setAccumWriteUpDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setAccumWriteDownDisposalForPosting(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					dch.setAccumAutomDeprValueDisposalForPosting(faTransactions[i].getAccumDepr());
					dch.setAccumAutomSpecDeprValueDisposalForPosting(faTransactions[i].getAccumSpecDepr());
					dch.setAccumGrantDisposalForPosting(faTransactions[i].getAccumGrant());
					dch.setAccumWriteUpDisposalForPosting(faTransactions[i].getAccumWriteUp());
					dch.setAccumWriteDownDisposalForPosting(faTransactions[i].getAccumWriteDown());				
				}
			}
			
			if(faTransactions[i].getTransactionEnum().value() == 19 &&
				faTransactions[i].getDerivation().equals("Import Guide")) {
				// imported transactions carry their accumulated depreciation
				if (exchangeRate != null) {
					dch.setAutomDeprValueDisposal(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
				}
				else {
					// transactionsFillAccumValues later writes this value back onto booked
					// imported type-19 transactions as a positive amount.
					dch.setAutomDeprValueDisposal(faTransactions[i].getAccumDepr());
				}
			}
			
			if(faTransactions[i].getTransactionEnum().value() == 25)
			{
				// accumulated values of the reposting addition
				if (exchangeRate != null) {
					dch.setAutomDeprValueRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAutomSpecDeprValueRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setGrantRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setWriteUpRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setWriteDownRepostAddition(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					// transactionsFillAccumValues writes these repost-addition fields back onto
					// type-25 transactions.
					dch.setAutomDeprValueRepostAddition(faTransactions[i].getAccumDepr());
					dch.setAutomSpecDeprValueRepostAddition(faTransactions[i].getAccumSpecDepr());
					dch.setGrantRepostAddition(faTransactions[i].getAccumGrant());
					dch.setWriteUpRepostAddition(faTransactions[i].getAccumWriteUp());
					dch.setWriteDownRepostAddition(faTransactions[i].getAccumWriteDown());				
				}
			}
			
			if(faTransactions[i].getTransactionEnum().value() == 6 ||
				faTransactions[i].getTransactionEnum().value() == 5)
			{
				// accumulated values of the reposting
				if (exchangeRate != null) {
					dch.setAutomDeprValueRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumDepr(), exchangeRate));
					dch.setAutomSpecDeprValueRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumSpecDepr(), exchangeRate));
					dch.setGrantRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumGrant(), exchangeRate));
					dch.setWriteUpRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteUp(), exchangeRate));
					dch.setWriteDownRepost(targetCurrency.calculateConvertedAmount(faTransactions[i].getAccumWriteDown(), exchangeRate));
				}
				else {
					// transactionsFillAccumValues writes the repost fields back onto every
					// transaction that is neither an imported type 19 nor type 25.
					dch.setAutomDeprValueRepost(faTransactions[i].getAccumDepr());
					dch.setAutomSpecDeprValueRepost(faTransactions[i].getAccumSpecDepr());
					dch.setGrantRepost(faTransactions[i].getAccumGrant());
					dch.setWriteUpRepost(faTransactions[i].getAccumWriteUp());
					dch.setWriteDownRepost(faTransactions[i].getAccumWriteDown());					
				}
			}

			// Transfer oids are empty strings when there is no transfer. The calculation compares
			// them with the asset's own oid to tell an incoming entry (transfer-to) from an
			// outgoing one (transfer-from).
			if(faTransactions[i].getFixedAssetTransferFrom() != null) {
				dch.setOidFixedAssetTransferFrom(faTransactions[i].getFixedAssetTransferFrom().getObjectid());
			} else {
				dch.setOidFixedAssetTransferFrom("");
			}
			
			if(faTransactions[i].getFixedAssetTransferTo() != null) {
				dch.setOidFixedAssetTransferTo(faTransactions[i].getFixedAssetTransferTo().getObjectid());
			} else {
				dch.setOidFixedAssetTransferTo("");
			}
			
			// The full-disposal rule decides day-exact recalculation, disposal-month entries and
			// the zero-base exceptions later on.
			dch.setFullDisposalDeprUntilType(faTransactions[i].getFullDisposDeprecUntil());
			
			// In cancellation mode a transaction's period counts as closed when its year is closed
			// or its area's period detail is closed. Transactions in closed periods are never
			// marked.
			if(mFunction.value() == 1) {
				boolean periodIsClosed = faTransactions[i].getFinancialYear().getYearClosed();
				if(!periodIsClosed) {
					FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(faTransactions[i].getFinancialYear().getFinancialPeriods(), faTransactions[i].getProcessingDate());
					if(finPeriod != null) {
						FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), faTransactions[i].getDeprArea());
						periodIsClosed = detail.getDeprAreaClosed();
					}
				}
				// From the cancellation date on, live types 10, 12 and 18, and every type 19 or
				// 20, are marked to be cancelled and persisted.
				if(DateHelper.afterOrEqual(faTransactions[i].getProcessingDate(), mCancellationUntilDate) && !periodIsClosed) {
					if((faTransactions[i].getTransactionEnum().value() == 10 ||
						faTransactions[i].getTransactionEnum().value() == 12 ||
						faTransactions[i].getTransactionEnum().value() == 18)
					&& !faTransactions[i].getIsCancelation()
					&& !faTransactions[i].getIsCanceled()) {
						dch.setMakeCancelation(true);
						dch.setMakePersistent(true);
					}
					if(faTransactions[i].getTransactionEnum().value() == 20 ||
					   faTransactions[i].getTransactionEnum().value() == 19) {
						dch.setMakeCancelation(true);
						dch.setMakePersistent(true);
					}
				}
			}
			else {
				// Outside cancellation mode nothing is marked. In cancellation mode, entries
				// before the date keep the helper's defaults.
				dch.setMakeCancelation(false);
				dch.setMakePersistent(false);				
			}
			
			// Accumulations are computed once after the loop, since they need every entry in final
			// order. The copy back onto the transactions then works by index, which needs the list
			// and the array to have the same length and order.
			transactCache.add(dch);
		}
		
		//create accumulations
		DepreciationCalculationHelper.createAccumulations(transactCache, this.mIsDeprPreview, mFaArea.getDepBelowZero());

		// fill accumulated values from the transactions
		transactionsFillAccumValues(faTransactions, transactCache);
		
		return transactCache;
	}

	//-----------------------------------------------------------------------------------------------------------------------
	private List<DepreciationCalculationHelper> calculateDepreciationsManager(List<DepreciationCalculationHelper> transactCache) throws BusinessDomainException {
		// Walks the open financial years up to mDepreciationUntilDate. For each year it finds the
		// base entry and start period, applies the changeover rules to mCalcMethod and fills a
		// per-period amount array through calculateDepreciation. It then walks the periods, reacts
		// to disposals, transfers and existing depreciation entries, and updates existing type-10
		// and 12 entries. It adds new automatic depreciation, special depreciation or low-value
		// full disposal entries, re-sorting and re-accumulating after each insert.
		LOGGER.debug("calculateDepreciationsManager(...)");

		// Nothing to calculate without transactions, so an empty list is returned.
		if((transactCache == null) || (transactCache.size() < 1)){
			return new ArrayList<DepreciationCalculationHelper>();
		}

		DepreciationCalculationHelper dch = null;
		//Calculation basis
		int resLifeInMonth = mFaArea.getResidualLifeInMonth();

		//Store a index of the close financial year
		int indexLastClosedFinYear = -1;
		// A changeover flag from an earlier call would otherwise change the percent choice in
		// calculateDepreciation.
		mDeprMethodHasChanged=false;
		
		//First get the financial years which are used for the calculation.
		FAFinancialYear[] finYears = getFAFinancialYears(mCompany, mIsDeprPreview, mPreviewUntilDate);
		
		
		//Fulldisposal date
		Date fullDisposalDate = null;
		// Years up to the last closed one are never recalculated; the index is -1 when no year is
		// closed.
		for(int i=0;i<finYears.length;i++){
			if(finYears[i].getYearClosed()){
				indexLastClosedFinYear = i;
			}
		}
		// Processes every year after the last closed one, until a year starts after the target
		// date.
		for(int i=indexLastClosedFinYear+1;
				i<finYears.length
				&& ((finYears[i].getValidFrom().after(mDepreciationUntilDate))==false);
				i++)
		{
			//Skip the years before the depreciation start and the years which are already depreciated
			if((mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidUntil()) == true)
					||
					(
						mFaArea.getLastDeprDate() != null
						&&
						((mFaArea.getProcessingDate() != null && mFromTransaction == false && DateHelper.after(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate()) == true)?
								(DateHelper.afterOrEqual(mFaArea.getProcessingDate(), finYears[i].getValidUntil()) == true)
								:
									((mFromTransaction == true && mIsTransactTypeIsDisposalOrRepost == true && mFaArea.getProcessingDate() != null && DateHelper.after(mFaArea.getProcessingDate(), mFaArea.getLastDeprDate()) == true && DateHelper.after(DateHelper.getLastDayOfMonth(mDocumentDate), finYears[i].getValidUntil()) == true)
										|| DateHelper.afterOrEqual(mFaArea.getLastDeprDate(), finYears[i].getValidUntil()))
						)
					)
				)
			{
				// Skips years ending before the depreciation start, and years already depreciated.
				// If the processing date is later than the last depreciation date (outside
				// transaction runs), that date decides. Otherwise a disposal or repost whose
				// document month ends after the year also skips it, as does any year the last
				// depreciation date reaches. Example: a last depreciation on 31.12.2023 skips 2023
				// and starts with 2024.
				continue;
			}
			
			if(LOGGER.isDebugEnabled()){
				LOGGER.debug("process the years, current year: {}", finYears[i].getCode());
			}
			
			// If the start lies in this year, the base entry is the one before the start date; an
			// AT half-year start before the acquisition month uses the initial addition month
			// instead. Otherwise it is the one before the year start.
			if(mFaArea.getDeprStartDate() != null && DateHelper.afterOrEqual(mFaArea.getDeprStartDate(), finYears[i].getValidFrom())){
				//DepreciationStart is in financial year
				//Als erstes Prüfen, ob Jurisdiktion AT und der Abschreibungsbeginn Halbjahr ist. Wenn ja, dann entsprechend
				if(mJurisdiction_AT == true && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR
						&& DateHelper.before(mFaArea.getDeprStartDate(),  DateHelper.getFirstDayOfMonth(this.mFixedAsset.getAcquisitionDate())) == true){
					dch = this.getDeprCalcHelperBeforeOrEqualDateAT(transactCache, DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()), false);
				}else{
					//get the dch for depreciation start (e.g. 01.01.2011 if the deprStart=02.01.2011 and FA created 07.01.2011)
					dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(mFaArea.getDeprStartDate()), false, false);
				}
			} else {
				//Search the first dch before the first day of the financial year
				dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(finYears[i].getValidFrom()), false, false);
			}
			
			// No entry precedes the date, for example when the asset was added after its start
			// date. The first live entry is taken instead, or the last entry when all are
			// cancellations or cancelled.
			if(dch == null){
				//No dch found in transaction cache, because there is no dch which
				//meets the criteria like processingdate before
				//deprStart. In such case take the first dch which is
				//neither a cancelation nor canceled.
				
				int cacheIndex = 0;
				do {
					dch = transactCache.get(cacheIndex);	
					cacheIndex ++;
				}	
				while((dch.getIsCancelation() || dch.getIsCanceled()) && cacheIndex < transactCache.size());
					
				
				//Dchs of the other transaction types don't have initialization values,
				//set them to 0
				if(dch.getTransactionType().value() != 0
						&& dch.getTransactionType().value() != 1
						&& dch.getTransactionType().value() != 2
						&& dch.getTransactionType().value() != 3){
					// Entries of types other than 0 to 3 carry no opening values, so acquisition
					// and book value are zeroed on the cached entry itself.
					dch.setAccumAcquisitionValue(BigDecimal.ZERO);
					dch.setNetBookValue(BigDecimal.ZERO);
				}
			}

			//process the periods
			FAFinancialPeriod[] finPeriods = finYears[i].getFinancialPeriods();
			// The start period is the first one, unless the start date or the month after the last
			// depreciation lies inside the year. Example: last depreciation 31.03 gives 01.04 and,
			// for a calendar year, the April period at index 3.
			indexOfDeprStartPeriod = 0;
			if(mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidFrom()))
			{
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, mFaArea.getDeprStartDate());
			}
			//update the financial-period for the depreciation, if the lastDeprDate is in the
			//current financial year update the period an set is as depreciation start;
			if(dch.getLastDeprDate() != null && DateHelper.after(dch.getLastDeprDate(), finYears[i].getValidFrom())){
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastDeprDate())));
			}

			// -1 means the start date lies outside the year's periods, so the year is left
			// untouched.
			if(indexOfDeprStartPeriod != -1){
				//depreciation for this year starts with the start-period
				//create the array with the depreciation of the periods
				//array [x][0] => Amount normal depreciation, array [x][1] => amount not rounded normal depreciation
				//array [x][2] => Amount special depreciation, array [x][3] => amount not rounded special depreciation
				BigDecimal[][] periodValues = new BigDecimal[finPeriods.length + 1][4];
				for(int j=0;j<periodValues.length;j++){
					periodValues[j][0] = BigDecimal.ZERO;
					// The unrounded columns start at scale 18, so the sums keep their precision.
					periodValues[j][1] = new BigDecimal("0.000000000000000000");
					periodValues[j][2] = BigDecimal.ZERO;
					periodValues[j][3] = new BigDecimal("0.000000000000000000");
				}

				// Last period for a yearly frequency. A full disposal in this year moves it to the
				// disposal period, so only that period's entry is saved.
				int lastMonthForDepr = finPeriods.length - 1;
				Date disposalDate = null;
				if(mFaArea.getIsFullDisposed()){
					if(mFaArea.getRetirementDate() != null
							&& DateHelper.between(mFaArea.getRetirementDate(), finYears[i].getValidFrom(), finYears[i].getValidUntil()) == true){
						//check, if there is a automatic full disposal date
						disposalDate = getDisposalDate(transactCache, finYears[i].getValidFrom(), finYears[i].getValidUntil());
						// Without a disposal entry in the year, the date comes from the area's
						// complete-retirement setting. Example for retirement on 15.05: setting 1
						// gives 14.05, setting 2 gives 31.05, and setting 0 gives the day before
						// the year start.
						if(disposalDate == null){
							//calculate the disposal date due to the complete retirement setting of the depreciation area
							disposalDate = mFaArea.getRetirementDate();
							switch (mDeprArea.getCompleteRetirement().value()){
							case 0:
								disposalDate = DateHelper.yesterday(finYears[i].getValidFrom());
								break;
							case 1:
								disposalDate = DateHelper.yesterday(mFaArea.getRetirementDate());
								break;
							case 2:
								disposalDate = DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate());
								break;
							case 3:
								disposalDate = finYears[i].getValidUntil();
								break;
							case 4:
								disposalDate = DateHelper.getLastDayOfHalfYear(mFaArea.getRetirementDate());
								break;
							case 5:
								disposalDate = mFaArea.getRetirementDate();
								break;
							case 6:
								disposalDate = DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate());
								break;
							case 7:
								disposalDate = mFaArea.getRetirementDate();
								break;
							default:
								break;
							}
						}
						lastMonthForDepr = finYears[i].getFAFinancialPeriodIndexForDate(disposalDate);
					}
				}

				//initialize the performance unit and period unit
				perfUnit = null;
				periodUnits = null;
				// Performance depreciation needs the year's unit record. Without it the units stay
				// null and no unit-based percent or spread is used.
				if(mCalcMethod.getMethodTypeEnum().value() == 0){
					DepreciationMethodData deprMethod = (DepreciationMethodData)mCalcMethod;
					if(deprMethod.getDepreciationType().value() == 3){
						perfUnit = PerformanceUnits.getPerformanceUnitForYear(mFaArea, finYears[i]);
						if(perfUnit != null){
							periodUnits = PeriodUnits.getPeriodUnitsForDeprCalc(perfUnit);
						}
					}
				}

				// Changeover rules apply only to depreciation methods with remaining life, or in
				// calculative areas. Each rule re-reads mCalcMethod, so a method switched by one
				// rule can be switched again by a later rule in the same year.
				if ((mCalcMethod instanceof DepreciationMethodData) && ((dch.getResLifeInMonth() > 0) || mDeprArea.getCalculative()==true)){
					//changover check for the DeprMethod
					DepreciationMethodData deprMethod;

					// Changeover 2 compares the old method with the next one. For a next method of
					// type 2 the percent is 1200 / remaining months: 48 months give 25.00 %, which
					// replaces an old 20 % because it is higher. This branch sets
					// mNewDepreciationPercent but leaves mDeprMethodHasChanged as it is.
					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 2)
					{
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if (deprMethod.getNextDepreciationMethod() != null){
							BigDecimal newDeprPercent = BigDecimal.ZERO;
							BigDecimal oldDeprPercent = mFaArea.getDepreciationPercent();
							DepreciationMethodData followingDeprMethod = deprMethod.getNextDepreciationMethod();

							//define the old depr-percent, if we do not have depr-percent.
							//in deprArea, use the method-percent
							if(BigDecimalMapper.isZeroOrNull(oldDeprPercent) == true){
								oldDeprPercent = deprMethod.getPercentage();
							}
							if(followingDeprMethod.getDepreciationType().value() == 2){
								//calculate the depreciation percent for the following method
								//which is based on the residual life. This method has no depr-percent
								//dch out of transaction cache as basis for residual life
								if(dch.getResLifeInMonth() > 0){
                                    double calcBase=1200.00;
                                    double resLifeinMonth=dch.getResLifeInMonth();
                                    double percentage=calcBase/resLifeinMonth;
									// new BigDecimal(double) keeps the binary value; scale 2 turns
									// it into a percent such as 33.33.
									newDeprPercent =  new BigDecimal(percentage);
									newDeprPercent = newDeprPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
								}
								//will change over to residual life method only if new depr percent is greater than
								//old depr percent
								if(BigDecimalMapper.compareTo(newDeprPercent, oldDeprPercent)>0) {
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									mNewDepreciationPercent = newDeprPercent;
								}
							} else {
								//Calculate the depr-amount of the current year one with following method.
								//and one without model method.
								//If the depr. amount of the following method is Higher that the depr amount
								//of the old method then change over in this year.
								boolean newDeprMethod=false;
								DepreciationMethodData deprMethodCheck=deprMethod;
								BigDecimal yearDeprAmountOldMethod = calculateDepreciationForCheck(finYears[i], finPeriods, indexOfDeprStartPeriod, newDeprMethod, deprMethodCheck, dch);
								deprMethodCheck=deprMethod.getNextDepreciationMethod();
								newDeprMethod=true;
								BigDecimal yearDeprAmountNewMethod=calculateDepreciationForCheck(finYears[i], finPeriods, indexOfDeprStartPeriod, newDeprMethod, deprMethodCheck, dch);
								
								if(BigDecimalMapper.compareTo(yearDeprAmountNewMethod, yearDeprAmountOldMethod)>0){
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									mDeprMethodHasChanged=true;
								}								
							}
						}
					}


					// Changeover 4: switches once the book value falls below the method's
					// changeover rest value. The next method's percent is taken only if it has
					// one.
					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 4) {
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null) {
							if(BigDecimalMapper.compareTo(dch.getNetBookValue(), deprMethod.getRestValueChangeover())<0) {
								//Expected netbook value fell short
								mCalcMethod = deprMethod.getNextDepreciationMethod();
								DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
								if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
									mNewDepreciationPercent = nextDeprMethod.getPercentage();
									mDeprMethodHasChanged=true;
								}
							}
						}
					}

					// Changeover 3: switches once the book value is negative, which can only
					// happen when asset and area both allow depreciation below zero.
					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 3) {
						//Change over if the net book value is below zero
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null && mFaArea.getDeprArea().getDepBelowZero() && mFaArea.getDepBelowZero() ) {
							if(BigDecimalMapper.compareTo(dch.getNetBookValue(), BigDecimalMapper.ZERO)<0) {
								//Expected netbook value fell short
								mCalcMethod = deprMethod.getNextDepreciationMethod();
								DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
								if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
									mNewDepreciationPercent = nextDeprMethod.getPercentage();
									mDeprMethodHasChanged=true;
								}
							}
						}
					}

					// Changeover 5: switches once the given share of the base is depreciated.
					// Example: a base of 10000.00 and 60 % give a limit of 6000.00, so a book
					// value of 4000.00 or less switches.
					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 5) {
						//Change over as soon as the changeover percentage of the base is depreciated
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null && BigDecimalMapper.isZeroOrNull(deprMethod.getPercentChangeover()) == false) {
							BigDecimal baseForDeprAmount = getBaseForDepreciation(dch, deprMethod, mFaArea, finPeriods[indexOfDeprStartPeriod].getValidUntil(), mProtocolMessages,mIsDeprPreview,mGlobalLanguage);
							BigDecimal maxDeprAmount = baseForDeprAmount.multiply(deprMethod.getPercentChangeover()).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
							if(BigDecimalMapper.compareTo(baseForDeprAmount, maxDeprAmount)>0) {
								BigDecimal minNetBookValue = baseForDeprAmount.subtract(maxDeprAmount);
								if(BigDecimalMapper.compareTo(dch.getNetBookValue(), minNetBookValue)<=0) {
									//Expected netbook value fell short
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
									if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
										mNewDepreciationPercent = nextDeprMethod.getPercentage();
										mDeprMethodHasChanged=true;
									}
								}
							}
						}
					}

					// Changeover 1: switches once the method's period has elapsed. Example: 2
					// years and 0 months give 24. A useful life of 60 with 36 remaining months
					// means 24 elapsed months, so it switches.
					if(((DepreciationMethodData)mCalcMethod).getChangeover().value() == 1) {
						//check, if the period of the method has elapsed, if ok, then change over
						deprMethod = (DepreciationMethodData)mCalcMethod;
						if(deprMethod.getNextDepreciationMethod() != null){
							//If has yearlife and/ or monthlife in calcmethod
							if((deprMethod.getPeriodInMonth() > 0) || (deprMethod.getPeriodInYears() > 0)){
								//calc MethodPeriod
								int methodPeriodInMonth = (deprMethod.getPeriodInYears() * 12) + deprMethod.getPeriodInMonth();
								//calc depreNrPeriodInMonth
								int deprPeriodInMonth = dch.getUsefullLifeInMonth() - dch.getResLifeInMonth();
								//MethodPeriod less or equal deprPeriod, changeover to next calcMethod
								if(deprPeriodInMonth >= methodPeriodInMonth){
									mCalcMethod = deprMethod.getNextDepreciationMethod();
									DepreciationMethodData nextDeprMethod = (DepreciationMethodData)mCalcMethod;
									if(BigDecimalMapper.isZeroOrNull(nextDeprMethod.getPercentage()) == false) {
										mNewDepreciationPercent = nextDeprMethod.getPercentage();
										mDeprMethodHasChanged=true;
									}
								}
							}
						}
					}
				}

				// Fills the whole year from the base entry; later calls for transactions in the
				// period loop overwrite the values from their own period on.
				if(mNoCalculation == false){
					//first calculate the depreciation for the start period
					calculateDepreciation(finYears[i], finPeriods, indexOfDeprStartPeriod, periodValues, dch, transactCache);
				}

				// fullDisposal ends the period loop, which otherwise runs up to the target date.
				// lastDchs is the last live entry seen, used to recompute the period before a
				// disposal or transfer. disposalDch is the full disposal found in the current
				// period.
				boolean fullDisposal = false;
				DepreciationCalculationHelper lastDchs = null;
				DepreciationCalculationHelper disposalDch = null;
				//process all following periods
				for(int j=indexOfDeprStartPeriod;
						(j<finPeriods.length
								&& (finPeriods[j].getValidUntil().after(mDepreciationUntilDate) == false
								&& fullDisposal == false));
						j++)
				{
					//No depreciation for Financial Periods before the depreciation start period
					if(mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finPeriods[j].getValidUntil())){
						continue;
					}
					
					//Get all transactions for the current period
					DepreciationCalculationHelper[] dchs = null;
					// A period first counts as closed when the base entry's year or period detail
					// is closed. Each live entry in the period then overwrites this with the state
					// of its own period.
					boolean periodIsClosed = dch.getFinancialYear().getYearClosed();
					if(periodIsClosed == false){
						//check if the financial period which contains the dch.getProcessingDate() is closed 
						//in the current depr area. If then process it like a closed year
						FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dch.getFinancialYear().getFinancialPeriods(), dch.getProcessingDate());
						if(finPeriod != null){
							FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
							if(detail != null){
								//get FinPriodDetails of the current deprArea and get
								//the close state of it.
								periodIsClosed = detail.getDeprAreaClosed();
							}
						}
					}
					// All entries dated within the period, cancelled ones included; the loop below
					// skips those.
					dchs = getDeprCalcHelperForPeriod(transactCache, finPeriods[j]);
					disposalDch = null;
					// New transactions are only created when the period has no existing normal (10
					// or 11) or special (12 or 13) depreciation entry.
					boolean newDeprTransact = true;
					boolean newSpecDeprTransact = true;
					boolean newDeprTransactForDisposalMonth = false;
					for(int k=0;k<dchs.length;k++){
						if((dchs[k].getIsCancelation() == false && dchs[k].getIsCanceled() == false)){
							//check if the financial period which contains the dch.getProcessingDate() is closed 
							//in the current depr area. If then process it like a closed year
							if(dchs[k].getProcessingDate() != null){
								FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dchs[k].getFinancialYear().getFinancialPeriods(), dchs[k].getProcessingDate());
								if(finPeriod != null){
									FAFinancialPeriodDetail periodDetail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
									if(periodDetail != null){
										periodIsClosed = periodDetail.getDeprAreaClosed();
									}
								}
							}
							// Entries dated before the month's last day act within this period.
							// Month-end entries are handled after the new transactions, from the
							// next period on.
							if( (dchs[k].getProcessingDate() != null && DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) != null && DateHelper.before(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()))))
							{
								// Listed types, apart from an outgoing type 6, go to the
								// recalculation branches below; the remaining types are events
								// handled here.
								if(dchs[k].getTransactionType().value() != 2
										&& dchs[k].getTransactionType().value() != 3
										&& dchs[k].getTransactionType().value() != 4
										&& dchs[k].getTransactionType().value() != 19
										&& dchs[k].getTransactionType().value() != 5
										&& dchs[k].getTransactionType().value() != 25
										&& dchs[k].getTransactionType().value() != 11
										&& dchs[k].getTransactionType().value() != 13
										&& dchs[k].getTransactionType().value() != 7
										&& dchs[k].getTransactionType().value() != 14
										&& dchs[k].getTransactionType().value() != 15
										&& dchs[k].getTransactionType().value() != 26
										&& (dchs[k].getTransactionType().value() != 6
												|| dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo()) == false)
										)
								{
									// Mid-month full disposal. The period is recalculated from the
									// previous entry. With a triggering transaction, it is decided
									// whether the disposal month gets its own depreciation entry,
									// and every later depreciation is cancelled.
									if(dchs[k].getTransactionType().value() == 20){ //FullDisposal
										fullDisposalDate = dchs[k].getProcessingDate();
										disposalDch = dchs[k];
										if(fullDisposalDate != null
												&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate) == true
												&& lastDchs != null)
										{  //entire disposal during the period
											calculateDepreciation(finYears[i], finPeriods, j, periodValues, lastDchs, transactCache);
										}
										if(mTriggerIsNewTransaction)
										{
											// With a disposal date the rules are checked against
											// it. Without one, the technical date from the area's
											// retirement setting takes its place.
											if(fullDisposalDate != null) {
												//Depreciation until document or posting date: the disposal month
												//needs a new depreciation transaction
												if((dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE //Depreciate until document date.
														|| dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE) //Depreciate until posting date
														&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate))
												{
													// Depreciation until document or posting date needs
													// an entry for the part of the month before the
													// disposal.
													newDeprTransactForDisposalMonth = true;
												}
												//If the DeprToResValue option is set and there is a residual value,
												//the new depreciation transaction has to be saved too.
												if(dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH //depreciation to residual value until beginning of the month
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0
														&& DateHelper.equal(finPeriods[j].getValidFrom(), fullDisposalDate))
												{
													// Depreciation to residual value until the month
													// start, with a residual left and the disposal on
													// the period's first day, also needs the entry.
													newDeprTransactForDisposalMonth = true;
												}

												//cancel all following transactions
												cancelAllFollowingTransactions(transactCache, fullDisposalDate, false);
											} else {
												//Get technical disposal date
												Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, fullDisposalDate);
												//Depreciation until document or posting date: the disposal month
												//needs a new depreciation transaction
												if((dchs[k].getFullDisposalDeprUntilType()==FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE //Depreciate until document date.
														|| dchs[k].getFullDisposalDeprUntilType()==FullDisposDeprecUntilEnum.DUE_POSTING_DATE) //Depreciate until posting date
														&& DateHelper.after(finPeriods[j].getValidUntil(), technDispDate)) {

													newDeprTransactForDisposalMonth = true;
												}

												//If the DeprToResValue option is set and there is a residual value,
												//the new depreciation transaction has to be saved too.
												if(dchs[k].getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) >0
														&& DateHelper.equal(finPeriods[j].getValidFrom(), technDispDate))
												{
													newDeprTransactForDisposalMonth = true;
												}


												//cancel all following transactions
												cancelAllFollowingTransactions(transactCache, technDispDate, false);
											}
										}
										// The disposal ends the period loop and is saved so that
										// its accumulations are updated.
										fullDisposal = true;
										dchs[k].setMakePersistent(true);
									} else if(dchs[k].getTransactionType().value() == 6 //transfer from this fixed asset
											&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferFrom())){
										//cancel out all following transactions, make the transfer persistent and stop the depreciation
										if((dchs[k].getProcessingDate() != null)
												&& (DateHelper.after(finPeriods[j].getValidUntil(), dchs[k].getProcessingDate()) == true)
												&& (lastDchs != null))
										{
											// Outgoing transfer: the period is recalculated up to
											// the transfer, later transactions are cancelled when
											// triggered, and every remaining amount of the year is
											// cleared.
											calculateDepreciation(finYears[i], finPeriods, j, periodValues, lastDchs, transactCache);
										}
										if(mTriggerIsNewTransaction){
											cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), false);
										}
										dchs[k].setMakePersistent(true);

										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++) {
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
									} else if(dchs[k].getTransactionType().value()==10) {
										// An existing automatic depreciation inside a month is cut
										// to the days until a full disposal in the same period.
										// Example: 310.00 for a 31-day month and disposal on the
										// 10th give 310.00 / 31 × 10 = 100.00. Without a disposal
										// it is moved to the period end.
										boolean isFullDisposal = false;
										//If a full disposal exists in the period, reduce the depreciation
										//to the days until the disposal date.
										for(int l=0; l < dchs.length; l++){
											if((dchs[l].getIsCancelation() == false && dchs[l].getIsCanceled() == false)
													&& dchs[l].getTransactionType().value() == 20){ //FullDisposal
												isFullDisposal = true;
												if((DateHelper.between(dchs[l].getProcessingDate(), finPeriods[j].getValidFrom(), finPeriods[j].getValidUntil()) == true)
														&& (DateHelper.after(finPeriods[j].getValidUntil(), dchs[l].getProcessingDate()) == true)
														&& (BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO) > 0)){

													//DateHelper.getDay in VDate converted
													VDate lastDay = new VDate(finPeriods[j].getValidUntil());
													VDate processingDay = new VDate(dchs[l].getProcessingDate());

													periodValues[j][1] = (periodValues[j][0].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
													periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][1], mFaArea.getDeprArea().getRoundingDep().value());
												}
												break;
											}
										}

										if(isFullDisposal == false){
											//Move the processing date to the end of the period.
											dchs[k].setProcessingDate(finPeriods[j].getValidUntil());
										}
									}
								} else if(dchs[k].getTransactionType().value() != 19
										&& dchs[k].getTransactionType().value() != 25
										&& dchs[k].getTransactionType().value() != 5)
								{
									// Other value-changing entries recalculate the year from this
									// period with their own values.
									calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
								} else {
									// Types 19, 25 and 5 are always saved. One that leaves no
									// acquisition value ends depreciation for the rest of the
									// year; otherwise the year is recalculated from it.
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAccumAcquisitionValue())){
										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++) {
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
									} else {
										calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
									}
								}
							} else if((ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() == false
										&& ((dchs[k].getResLifeInMonth()+j) > finPeriods.length))
										|| dchs[k].getProcessingDate() == null
										|| DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) == null
										|| DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()))==false
										|| (mJurisdiction_PL == true && mDeprArea.getCalcRemLifeForPostCapitalization() == true)
										|| (dchs[k].getTransactionType().value() != 2
												&& dchs[k].getTransactionType().value() != 3
												&& dchs[k].getTransactionType().value() != 4
												&& dchs[k].getTransactionType().value() != 26
												&& dchs[k].getTransactionType().value() != 5
												&& dchs[k].getTransactionType().value() != 25
												&& (dchs[k].getTransactionType().value() != 6
														|| dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo()) == false))
										)
							{
								// Month-end entries come here unless they are additions (types 2,
								// 3, 4, 26, 5, 25 or incoming 6) under the software option, or
								// whose life ends within the year, outside the PL remaining-life
								// rule. Of these, only a full disposal on the month's last day
								// with depreciation to residual value is acted on. It adds the
								// residual to the period's existing type-10 entry.
								if(dchs[k].getProcessingDate() != null 
										&& DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate()) != null 
										&& DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate())) == true
										&& dchs[k].getTransactionType().value() == 20
										&& mDeprArea.getDeprToResValueFullDisposal()
										&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0){
									
									//Add ResValue Depreciation for full disposal dch which is in last Day of Month, +
									//e.g. the full dispoal date is 31.12.
									fullDisposal = true;
									fullDisposalDate = dchs[k].getProcessingDate();
									dchs[k].setMakePersistent(true);
									if(mTriggerIsNewTransaction){
										for(int l=0; l < dchs.length; l++) {
											if((dchs[l].getIsCancelation() == false && dchs[l].getIsCanceled() == false)
													&& dchs[l].getTransactionType().value()== 10){
												periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
												periodValues[j][0] = periodValues[j][1];

												//Update the depreciation transactions of the period too
												dchs[l].setAmount(periodValues[j][0]);
												dchs[l].setMakePersistent(true);
											}
										}
									}

								}
							} else {
								//Only depreciate parts for end of month, if period is in dchs currently processed.
								if(dchs[k].getResLifeInMonth() + j <= finPeriods.length){
									// Additions on the month's last day count one more remaining
									// month while their life still ends inside the year, and then
									// recalculate.
									dchs[k].setResLifeInMonth(dchs[k].getResLifeInMonth() + 1);											
								}
								calculateDepreciation(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
								if(dchs[k].getTransactionType().value() == 25){
									// A type-25 entry is moved to the day before and saved. With
									// the software option on, createOrUpdateDisposalTransactions
									// later carries this date over to the transaction.
									dchs[k].setProcessingDate(DateHelper.yesterday(dchs[k].getProcessingDate()));
									dchs[k].setMakePersistent(true);
								}
							}

							//Update the existing depreciation transactions of the period
							if(dchs[k].getTransactionType().value() == 10){
								// An existing automatic depreciation takes the new period amount
								// when it changed and its period is open. A zero amount turns it
								// into a cancellation. Accumulations are refreshed because later
								// book values depend on it.
								newDeprTransact = false;
								if(dchs[k].getAmount().compareTo(periodValues[j][0]) != 0 && periodIsClosed == false){
									dchs[k].setAmount(periodValues[j][0]);
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAmount())){
										dchs[k].setMakeCancelation(true);
									}
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
								}
							} else if(dchs[k].getTransactionType().value() == 11){
								// A type-11 entry blocks a new normal depreciation without being
								// changed itself.
								newDeprTransact = false;
							} else if(dchs[k].getTransactionType().value() == 12){
								// Existing special depreciation entries are updated the same way,
								// but without the closed-period check.
								newSpecDeprTransact = false;
								if(dchs[k].getAmount().compareTo(periodValues[j][2]) != 0){
									dchs[k].setAmount(periodValues[j][2]);
									dchs[k].setMakePersistent(true);
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAmount())){
										dchs[k].setMakeCancelation(true);
									}
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
								}
							} else if(dchs[k].getTransactionType().value() == 13){
								newSpecDeprTransact = false;
							}
							// Remembered for recalculation when a later entry in the same period
							// is a disposal or transfer.
							lastDchs = dchs[k];
						}
					}

					//Set the depr.-values in the period-unit
					if((mCalcMethod instanceof DepreciationMethodData)
							&& (((DepreciationMethodData)mCalcMethod).getDepreciationType().value() == 3))
					{
						//Only period units which are already stored are updated.
						if((perfUnit!=null) &&
								(StringMapper.isNullString(periodUnits[j].getObjectid())==false))
						{
							// Only period units that already exist as stored rows receive the
							// amount and the depreciated flag.
							periodUnits[j].makeSaveable();
							periodUnits[j].setIsDepreciated(true);
							periodUnits[j].setDepreciation(periodValues[j][0]);
						}
					}

					// A full disposal from a transaction with a document-date, posting-date or
					// month-start rule forces a new depreciation entry for the disposal month,
					// even when one exists.
					if(true == this.mFaArea.getIsFullDisposed()
							&& mFromTransaction == true
							&& newDeprTransactForDisposalMonth == true
							&& disposalDch != null
							&& fullDisposalDate != null
							&& DateHelper.between(fullDisposalDate, finPeriods[j].getValidFrom(), finPeriods[j].getValidUntil())
							&& (disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
									|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE
									|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_BEGIN_MONTH))
					{
						newDeprTransact=true;
					}

					if(newDeprTransact){
						//No depreciation transactions after the period of the retirement date.
						if(this.mFaArea.getIsFullDisposed()
								&& fullDisposalDate != null
								&& DateHelper.after(finPeriods[j].getValidUntil(), DateHelper.getLastDayOfMonth(fullDisposalDate))
								&& (lastDchs == null
										|| lastDchs.getTransactionType().value() != 20) )
						{
							// No depreciation entry for periods after the full disposal's month,
							// unless the last entry is the disposal itself.
							LOGGER.debug("No depreciation for Periods after the full disposal Period");
						}
						//process DeprToResValue only if the fullDisposal transact. exists.
						else if((this.mFaArea.getIsFullDisposed()
								&& fullDisposalDate != null
								&& DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate)
								&& (lastDchs != null
										&& lastDchs.getTransactionType().value() == 20
										&& ((lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
												&& lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_POSTING_DATE
												&& mDeprArea.getDeprToResValueFullDisposal() == false)
												|| (lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
														&& lastDchs.getFullDisposalDeprUntilType() != FullDisposDeprecUntilEnum.DUE_POSTING_DATE
														&& mDeprArea.getDeprToResValueFullDisposal() == true
														&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(),BigDecimal.ZERO)==0))
										)
								)
								)
						{
							// In the disposal period, a disposal without a document- or
							// posting-date rule gets no depreciation, unless a residual value is
							// still to be depreciated.
							LOGGER.debug("No depreciation for Period with full disposal");
						}else if(BigDecimalMapper.compareTo(periodValues[j][0],BigDecimal.ZERO)<0){
							LOGGER.debug("No transaction for negative depreciation amount");
						} else {
							//create a depreciation transaction in transaction cache
							DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();
							// New automatic depreciation entry dated at the period end.
							newDepr.setProcessingDate(finPeriods[j].getValidUntil());
							newDepr.setDocumentDate(mDocumentDate);

							//Update the new depreciation transaction processing date in case
							//disposal date is before the end of period and there exists a 
							//disposal transaction.
							if(fullDisposalDate != null){
								// With a disposal inside the period the entry moves to the
								// disposal date, and its amount is adjusted in one of three ways:
								// residual value added at the end of life, day share for document-
								// or posting-date disposals, or the residual value alone.
								if(DateHelper.after(newDepr.getProcessingDate(), fullDisposalDate)){
									newDepr.setProcessingDate(fullDisposalDate);

									// End of life reached by a disposal transaction: the residual
									// value is depreciated together with the period amount.
									if(mFaArea.getResidualLifeInMonth() == 0
											&& mFromTransaction == true && mIsTransactTypeIsDisposalOrRepost == true){
										if(mDeprArea.getDeprToResValueFullDisposal() == true
												&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
										{
											//Add deprValue
											periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
											periodValues[j][0] = periodValues[j][1];
										}
									}else if(disposalDch!=null
											&& (disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
													|| disposalDch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE))
									{
										// Day share of the period amount. Example: 300.00 for a
										// 30-day month with disposal on the 20th gives 300.00 / 30
										// × 20 = 200.00.
										if(BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO)>0)
										{
											//DateHelper.getDay in VDate converted
											VDate lastDay = new VDate(finPeriods[j].getValidUntil());
											VDate processingDay = new VDate(fullDisposalDate);

											// Yearly frequency (value 1): the unrounded part is
											// first taken out of the amount, and only its day
											// share is added back.
											if(mDeprArea.getDepreciationFrequencies().value() == 1){
												//The not rounded depreciation is subtracted and only its part until the disposal date is added again
												periodValues[j][0] = periodValues[j][0].subtract(periodValues[j][1]);
												if(BigDecimalMapper.compareTo(periodValues[j][0], BigDecimal.ZERO) < 0) {
													periodValues[j][0] = BigDecimal.ZERO;
												}
												periodValues[j][1] = (periodValues[j][1].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
												periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][0].add(periodValues[j][1]), mFaArea.getDeprArea().getRoundingDep().value());
											}else{
												periodValues[j][1] = (periodValues[j][0].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
												periodValues[j][0] = DepreciationCalculation.roundingAmount(periodValues[j][1], mFaArea.getDeprArea().getRoundingDep().value());
											}
										}
										// The remaining residual value is added so that the asset
										// leaves with a zero book value.
										if(mDeprArea.getDeprToResValueFullDisposal() == true
												&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
										{
											//Add the deprValue to use it
											periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
											periodValues[j][0] = periodValues[j][1];
										}
									}else if(mDeprArea.getDeprToResValueFullDisposal() == true
											&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
									{
										//Only the residual value is depreciated
										periodValues[j][1] = mFaArea.getDepResValue();
										periodValues[j][0] = periodValues[j][1];
									}
								}
								else /*if disposal date period*/{								
									// Disposal on or after the period end: the residual value is
									// added to the full period amount.
									if(mDeprArea.getDeprToResValueFullDisposal() == true
											&& BigDecimalMapper.compareTo(mFaArea.getDepResValue(), BigDecimal.ZERO) > 0)
									{
										//Add the deprValue to use it
										periodValues[j][1] = periodValues[j][0].add(mFaArea.getDepResValue());
										//Set the old normal depr = Normal Depr+Dep Res Value
										periodValues[j][0] = periodValues[j][1];
									}
								}
							}

							// Fields of the new entry start at zero, apart from the amount, the
							// dates, the life values and the method data.
							newDepr.setTransactionType(TransactionEnum.TRE_AUTOMATIC_DEPR);
							newDepr.setFinancialYear(finYears[i]);
							newDepr.setQuantity("");
							newDepr.setAmount(periodValues[j][0]);
							newDepr.setAmountNotRounded(periodValues[j][1]); //Rounding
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
							newDepr.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
							newDepr.setUsefullLifeInDays(getUsefullLifeInDays());
							newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
							newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
							newDepr.setOidFixedAssetTransferFrom("");
							newDepr.setOidFixedAssetTransferTo("");
							// Method code and percent record which method produced the amount;
							// calculateDepreciationValue later reads the automatic depreciation
							// type derived from the method.
							newDepr.setCalcMethodCode(mCalcMethod.getCode());
							newDepr.setDeprPercent(depreciationPercent);
							newDepr.setAnalysisCodes(null);
							newDepr.setAutomDeprType(FixedAssetTransaction.determineAutomaticDepreciationType(mCalcMethod));
							// The IT plan row is kept so that createNewTransaction can split the
							// amount.
							if(mJurisdiction_IT == true){
								newDepr.setDeprPlanIT(mDeprPlanIT);
							}else{
								newDepr.setDeprPlanIT(null);
							}
							// Small year amounts were already given their decimal places in
							// calculateDepreciation, so createOrUpdateFATransactions must not add
							// them again.
							if(mYearDeprAmountLess){
								newDepr.setNoDeprCorrection(true);
							}else{
								newDepr.setNoDeprCorrection(false);
							}

							//add the dch with depreciation to transaction cache:
							transactCache.add(newDepr);
							//Sort transaction cache again after the insertion of depreciation
							//transact.
							Collections.sort(transactCache);
							//-------Calculate accumulation
							DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
							// Remaining months at the new entry's date, plus one; a value below 1
							// means the end of life has passed.
							resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonthBelowZero(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate()) + 1;
							//----------End Calculate accumulation

							//Begin date for the check whether the depreciation is before the start of the asset
							Date beginDate = mFixedAsset.getAcquisitionDate();
							// For AT or a half-year start, the begin date is the later
							// commissioning date, or the activation (type 21) when that lies after
							// the begin month.
							if(this.mJurisdiction_AT == true || mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR){
								//Search for activation transaction
								Date activationDate = null;
								for(DepreciationCalculationHelper dchCache: transactCache){
									if(dchCache.getTransactionType().value() == 21){
										activationDate = dchCache.getProcessingDate();
										break;
									}
								}
								
								if(mFixedAsset.getCommissioningDate() != null && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())){
									beginDate = mFixedAsset.getCommissioningDate();
								}
								//If activationDate after the last day of month of acquisition date then
								//use the activation date as beginDate.
								if(activationDate != null && DateHelper.after(activationDate, DateHelper.getLastDayOfMonth(beginDate))){
									beginDate=activationDate;
								}
							}
							
							//Do not save the depreciation transaction to the database, if it has
							//no amount at the end of the useful life, if it is before the begin date
							//or if it is not the last depreciated period of a yearly depreciation.
							if(( mIsDeprPreview == false
											&& resLifeInMonth < 1
											&& BigDecimalMapper.isZeroOrNull(newDepr.getAmount())
											&& ((mFaArea.getDepBelowZero() == false && mFaArea.getDeprArea().getDepBelowZero() == false)
											|| (mFaArea.getDepBelowZero() == true && mFaArea.getDeprArea().getDepBelowZero() == false )
											|| (mFaArea.getDepBelowZero() == false && mFaArea.getDeprArea().getDepBelowZero() == true )
											)
									)
									|| (DateHelper.before(newDepr.getProcessingDate(), beginDate)==true)
									|| (mDeprArea.getDepreciationFrequencies().value() == 1
									&& j != lastMonthForDepr)
							)
							{
								// Not saved: a zero amount after the end of life (unless asset and
								// area both allow below zero; the three clauses cover every other
								// combination), entries before the begin date, and
								// yearly-frequency entries outside the last period.
								newDepr.setMakePersistent(false);
							}

							//There is no depreciation calculations after
							//disposal dates.
							if(mFaArea.getIsFullDisposed()){
								// Entries after the disposal month, or after the retirement month,
								// are not saved.
								if(mFaArea.getRetirementDate() != null){
									if(disposalDate != null){
										if(DateHelper.after(newDepr.getProcessingDate(), DateHelper.getLastDayOfMonth(disposalDate))){
											newDepr.setMakePersistent(false);
										}
									}else{
										if(DateHelper.after(newDepr.getProcessingDate(), DateHelper.getLastDayOfMonth(mFaArea.getRetirementDate()))){
											newDepr.setMakePersistent(false);
										}
									}
								}
							}

							// In preview the period counts as open, so the low-value check below
							// is not blocked.
							boolean disposalPeriodIsClosed = false;
							if(mIsDeprPreview==false)
							{
								disposalPeriodIsClosed = finPeriods[j].getFinancialYear().getYearClosed();

								if(disposalPeriodIsClosed == false){
									FAFinancialPeriod finPeriodDisposal = FAFinancialPeriod.getFAFinancialPeriodForDate(finPeriods[j].getFinancialYear().getFinancialPeriods(), finPeriods[j].getValidUntil());
									if(finPeriodDisposal != null){
										FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriodDisposal.getFinancialPeriodDetails(), mDeprArea);
										if(detail != null){
											disposalPeriodIsClosed = detail.getDeprAreaClosed();
										}
									}
								}
							}
							//Low value asset which is depreciated to zero in an open period: create the full disposal,
							//unless there are transactions after the disposal date.
							if(this.mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE
									&& mDeprArea.getDispInYearOfAcqu() && this.mFaArea.getIsFullDisposed() == false 										
									&& newDepr.getMakePersistent() && BigDecimalMapper.isZero(newDepr.getNetBookValue()) 
									&& disposalPeriodIsClosed == false)
							{
								// A low-value asset with disposal in its acquisition year,
								// reaching a zero book value in an open period, gets an automatic
								// full disposal at the period end.
								Date disposalDateGWG = finPeriods[j].getValidUntil();
								// Manual transactions after that date block the disposal; message
								// 5 records this in the protocol instead.
								boolean disposalNotAllowed = FixedAssetTransaction.checkTransactionsAfterDisposal(mFixedAsset, mDeprArea, disposalDateGWG);
								if (disposalNotAllowed && mIsDeprPreview==false) {																		
									// Protokolleintrag erzeugen
									StringBuffer message = new StringBuffer(mAADepreciationList.getString( mGlobalLanguage, 1));
									message.append(' ');
									message.append(mFixedAsset.getCode());
									message.append (" --> ");
									message.append(mAADepreciationList.getString(mGlobalLanguage, 5));
									mProtocolMessages.add(new DepreciationProtocolMessages(0, message.toString()));
								}else{
									// The new type-20 entry has zero amounts and life. The area is
									// marked fully disposed with that retirement date, and for the
									// balance-sheet area the asset's disposal date is set as well.
									newDepr = new DepreciationCalculationHelper();
									newDepr.setProcessingDate(finPeriods[j].getValidUntil());
									newDepr.setDocumentDate(mDocumentDate);
									newDepr.setTransactionType(TransactionEnum.TRE_FULL_DISPOSAL);
									newDepr.setFinancialYear(finYears[i]);
									newDepr.setQuantity("");
									newDepr.setAmount(BigDecimal.ZERO);
									newDepr.setAmountNotRounded(BigDecimal.ZERO);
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
									newDepr.setUsefullLifeInMonth(0);
									newDepr.setUsefullLifeInDays(0);
									newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
									newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
									newDepr.setOidFixedAssetTransferFrom("");
									newDepr.setOidFixedAssetTransferTo("");
									newDepr.setCalcMethodCode(mCalcMethod.getCode());
									newDepr.setDeprPercent(BigDecimal.ZERO);
									newDepr.setSalesAmount(BigDecimal.ZERO);
									newDepr.setNoDeprCorrection(false);

									transactCache.add(newDepr);
									Collections.sort(transactCache);
									//Calculate the accumlation
									DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
									resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonthBelowZero(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate()) + 1;
									mFaArea.setIsFullDisposed(true);
									mFaArea.setRetirementDate(newDepr.getProcessingDate());
									if(mDeprArea.getBelongsToBalanceSheet()){
										mFixedAsset.setDisposalDate(newDepr.getProcessingDate());
										mFixedAsset.makeSaveable();
									}
								}
							}
						}
					}

					// A special depreciation entry is created when the period has a nonzero
					// special amount and no existing special entry.
					if((newSpecDeprTransact == true) && (BigDecimalMapper.isZeroOrNull(periodValues[j][2]) == false)){
						//create the depreciation transaction in the
						//transaction cache
						DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();
						newDepr.setProcessingDate(finPeriods[j].getValidUntil());
						newDepr.setDocumentDate(mDocumentDate);

						//Edit the new depreciation transaction processing and document date in case
						//disposal date is before the end of period and there exists a disposal transaction
						if(fullDisposalDate != null && DateHelper.after(newDepr.getProcessingDate(), fullDisposalDate)){
							newDepr.setProcessingDate(fullDisposalDate);
							newDepr.setDocumentDate(mDocumentDate);
							//periodValues[j][2] special percent
							//periodValues[j][3] special percent not round
							if(BigDecimalMapper.compareTo(periodValues[j][2], BigDecimal.ZERO)>0)
							{
								//DateHelper.getDay in VDate converted
								VDate lastDay = new VDate(finPeriods[j].getValidUntil());
								VDate processingDay = new VDate(fullDisposalDate);
								// Inside a disposal period the special amount is cut to the days
								// until the disposal. Example: 620.00 for a 31-day month with
								// disposal on the 15th gives 620.00 / 31 × 15 = 300.00.
								periodValues[j][3] = (periodValues[j][2].divide(new BigDecimal(lastDay.getDay()), 20, BigDecimal.ROUND_HALF_EVEN)).multiply(new BigDecimal(processingDay.getDay()));
								periodValues[j][2] = DepreciationCalculation.roundingAmount(periodValues[j][3], mFaArea.getDeprArea().getRoundingDep().value());

							}
						}

						newDepr.setTransactionType(TransactionEnum.TRE_AUTOMATIC_SPEC_DEPR);
						newDepr.setFinancialYear(finYears[i]);
						newDepr.setQuantity("");
						newDepr.setAmount(periodValues[j][2]);
						newDepr.setAmountNotRounded(periodValues[j][3]);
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
						newDepr.setUsefullLifeInMonth(mFaArea.getUsefullLifeInMonth());
						newDepr.setUsefullLifeInDays(getUsefullLifeInDays());
						newDepr.setDeprStartDate(mFaArea.getDeprStartDate());
						newDepr.setOidFixedAsset(mFixedAsset.getObjectid());
						newDepr.setOidFixedAssetTransferFrom("");
						newDepr.setOidFixedAssetTransferTo("");
						newDepr.setCalcMethodCode(mCalcMethod.getCode());
						newDepr.setDeprPercent(depreciationPercent);
						newDepr.setNoDeprCorrection(false);
						transactCache.add(newDepr);
						Collections.sort(transactCache);
						//Calculate the accumlation
						DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
						// The special path uses calculateResidualLifeInMonth without the
						// below-zero variant and without adding one.
						resLifeInMonth = FixedAssetArea.calculateResidualLifeInMonth(mFaArea.getUsefullLifeInMonth(), mFaArea.getDeprStartDate(), newDepr.getProcessingDate());
					}
					//End check of special depreciation


					//Process the transactions on the last day of the month
					for(int k=0;k<dchs.length;k++){
						// Second pass over the period's live entries dated on the month's last
						// day. Their effect starts with the next period, clamped to the last
						// period of the year.
						if((dchs[k].getIsCancelation() == false && dchs[k].getIsCanceled() == false)
								&& DateHelper.equal(dchs[k].getProcessingDate(), DateHelper.getLastDayOfMonth(dchs[k].getProcessingDate())))
						{
							// Types 11, 13, 7, 14, 26 and 15 always recalculate from the next
							// period; the other types are handled case by case.
							if(dchs[k].getTransactionType().value() != 11
									&& dchs[k].getTransactionType().value() != 13
									&& dchs[k].getTransactionType().value() != 7
									&& dchs[k].getTransactionType().value() != 14
									&& dchs[k].getTransactionType().value() != 26
									&& dchs[k].getTransactionType().value() != 15){
								// Month-end additions whose life outlasts the year, with the
								// software option off, recalculate from the next period.
								if(	ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() == false
										&& ((dchs[k].getResLifeInMonth()+j) > finPeriods.length)
										&&
										(
												dchs[k].getTransactionType().value() == 2
												|| dchs[k].getTransactionType().value() == 3
												|| dchs[k].getTransactionType().value() == 4
												|| dchs[k].getTransactionType().value() == 26
												|| dchs[k].getTransactionType().value() == 5
												|| dchs[k].getTransactionType().value() == 25
												|| (dchs[k].getTransactionType().value() == 6
														&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferTo())))
								){

									//Depreciate the last-day-of-month dchs from the next period on
									int periodIndex = j + 1;
									if(periodIndex > finPeriods.length - 1){
										periodIndex = finPeriods.length - 1;
									}
									calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
								}
								else if(dchs[k].getTransactionType().value() == 19){
									// A type 19 that leaves no acquisition value ends
									// depreciation. When triggered, later transactions are
									// cancelled from the technical disposal date, and the rest of
									// the year is cleared.
									if(BigDecimalMapper.isZeroOrNull(dchs[k].getAccumAcquisitionValue())){
										if(mTriggerIsNewTransaction){
											Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, dchs[k].getProcessingDate());
											cancelAllFollowingTransactions(transactCache, technDispDate, false);
										}
										//Set all depreciation amount to zero
										for(int l=j; l < periodValues.length; l++){
											periodValues[l][0] = BigDecimal.ZERO;
											periodValues[l][1] = new BigDecimal("0.000000000000000000");
											periodValues[l][2] = BigDecimal.ZERO;
											periodValues[l][3] = new BigDecimal("0.000000000000000000");
										}
										dchs[k].setMakePersistent(true);
									}else{
										int periodIndex = j + 1;
										if(periodIndex > finPeriods.length - 1){
											periodIndex = finPeriods.length - 1;
										}
										calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
										dchs[k].setMakePersistent(true);
									}
								}else if(dchs[k].getTransactionType().value() == 20){
									// Month-end full disposal: when triggered, later transactions
									// are cancelled from the year's disposal date (or else the
									// technical date), and the loop ends.
									if(mTriggerIsNewTransaction){
										//cancel all following transactions
										if(disposalDate != null){
											cancelAllFollowingTransactions(transactCache, disposalDate, false);
										}else{
											Date technDispDate = calculateTechnicalDisposalDate(finYears[i], finPeriods[j], mDeprArea, dchs[k].getProcessingDate());
											cancelAllFollowingTransactions(transactCache, technDispDate, false);
										}
									}
									fullDisposal = true;
									dchs[k].setMakePersistent(true);
								}else if((dchs[k].getTransactionType().value() == 6) //transfer from this fixed asset
										&& dchs[k].getOidFixedAsset().equals(dchs[k].getOidFixedAssetTransferFrom()))
								{
									// An outgoing transfer at month end cancels with isFullRepost,
									// so depreciation on the same date loses its amount instead of
									// being reversed.
									if(mTriggerIsNewTransaction)	{
										cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), true);
									}
									dchs[k].setMakePersistent(true);
								}else if((dchs[k].getTransactionType().value() == 10)
										&& mFaArea.getDeprArea().getCalcRemLifeForPostCapitalization() == true
										&& mJurisdiction_PL == true){
										// PL with remaining-life recalculation: month-end
										// depreciation entries recalculate from the next period
										// and are saved.
										int periodIndex = j + 1;
										if(periodIndex > finPeriods.length - 1){
											periodIndex = finPeriods.length - 1;
										}
										calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
										dchs[k].setMakePersistent(true);
								}
							}else{
								int periodIndex = j + 1;
								if(periodIndex > finPeriods.length - 1){
									periodIndex = finPeriods.length - 1;
								}
								calculateDepreciation(finYears[i], finPeriods, periodIndex, periodValues, dchs[k], transactCache);
							}
						}
					}
				}
			}
		}

		return transactCache;
	}


	/**
	 * start interest calculation using cache data
	 */
	private List<DepreciationCalculationHelper> calculateInterestsManager(List<DepreciationCalculationHelper> transactCache, Date lastDeprDate) throws BusinessDomainException {

		// Walks the financial years for imputed interest up to the target date. Per year it fills
		// an interest array from the base entry, or from averaged book values for base value 11.
		// It stops per the method's end rule or at a disposal, updates existing interest entries
		// (type 18) and adds new ones.
		LOGGER.debug("calculateInterestsManager(...)");

		DepreciationCalculationHelper dch = null;

		// fin-years (for interest-calculation in DEPR_PREVIEW)
		FAFinancialYear[] finYears = getFAFinancialYears(mCompany, mIsDeprPreview, mPreviewUntilDate);
		// Starts at 0 and keeps the last closed index, so unlike the depreciation walk the last
		// closed year itself is visited. Years already covered by the last interest date are
		// skipped below.
		int indexLastClosedFinYear = 0;
		for (int i=0; i < finYears.length; i++) {
			if (finYears[i].getYearClosed()) {
				indexLastClosedFinYear = i;
			}
		}

		FAFinancialYear finYearForInterest = FAFinancialYear.getFAFinancialYearForLastDeprDate(mCompany, mDepreciationUntilDate);
		// if last interest-calc-date is set, the next calculation starts from there; if it is not set, we use the day before the interest fin-year
		if (finYearForInterest != null && mFaArea.getLastInterestCalcDate() == null) {
			// Without a last interest date, calculation starts from the day before the target
			// year, when depreciation started before that year or there is neither a start nor a
			// last depreciation. Example: a target year from 01.01.2024 and a start on 01.06.2022
			// give 31.12.2023.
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
		finYearLoop:
		for (int i = indexLastClosedFinYear; i < finYears.length; i++) {

			// exit loop, if the fin year starts after the depreciation-until date
			if (finYears[i].getValidFrom().after(mDepreciationUntilDate)) {
				// Years starting after the target date end the walk.
				break finYearLoop;
			}

			// skip this financial year, if depreciation starts later or interests are already calculated for it
			if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidUntil())) {
				// Years ending before the start, or already covered by interest, are skipped.
				continue finYearLoop;
			}
			if (mFaArea.getLastInterestCalcDate() != null && DateHelper.afterOrEqual(mFaArea.getLastInterestCalcDate(), finYears[i].getValidUntil())) {
				continue finYearLoop;
			}

			// get depr data for the financial year
			dch = getDeprCalcHelperBeforeOrEqualDate(transactCache, DateHelper.yesterday(finYears[i].getValidFrom()), false, false);
			// The base entry is the last one before the year start, or the first entry when none
			// precedes it.
			if (dch == null) {
				dch = transactCache.get(0);
			}

			FAFinancialPeriod[] finPeriods = finYears[i].getFinancialPeriods();
			indexOfDeprStartPeriod = 0;
			if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYears[i].getValidFrom())) {
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, mFaArea.getDeprStartDate());
			}
			// Resumes with the month after the last interest date.
			if (dch.getLastInterestCalcDate() != null && DateHelper.after(dch.getLastInterestCalcDate(), finYears[i].getValidFrom())) {
				indexOfDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastInterestCalcDate())));
			}
			if (indexOfDeprStartPeriod != -1) { // -1: no fin-period found for the start date

				// One spare row, like the depreciation array.
				BigDecimal[][] periodValues = new BigDecimal[finPeriods.length + 1][2]; // allocate array for interest calculation
				for (int j = 0; j < periodValues.length; j++) {
					periodValues[j][0] = BigDecimal.ZERO; // [][0] amount
					periodValues[j][1] = new BigDecimal("0.000000000000000000"); // [][1] amount not rounded
				}

				boolean fullDisposal = false;
				// Base value 11 computes every period from averaged book values. Other bases
				// compute the year once from the base entry, and again for each entry inside a
				// period.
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

						// Periods before the depreciation start are skipped.
						Date fullDisposalDate = null;

						// get the transactions of the period to check whether there is an interest-trx

						DepreciationCalculationHelper[] dchs = getDeprCalcHelperForPeriod(transactCache, finPeriods[j]);

						// get dch for check of rest value for stop of interest calculation
						DepreciationCalculationHelper dchCheck;
						// The end rules check the last entry in the period, else the last one
						// before its end, else the first entry.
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
							// End rule 2: stops once the months counted from the start (or from
							// the acquisition month) exceed the useful life.
							if (mFaArea.getDeprStartDate() != null) {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(mFaArea.getDeprStartDate()));
							} else {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mFixedAsset.getAcquisitionDate())));
							}
							if (interestCalcMonth > mFaArea.getUsefullLifeInMonth()) {
								break periodLoop;
							}
						}

						// if rest value is smaller than or equal to the depr residual value

						if (mCalcMethodInterests.getEndOfCalc().value() == 1 &&
							BigDecimalMapper.compareTo(dchCheck.getNetBookValue(), mFaArea.getDepResValue()) < 1) {
							// End rule 1: the first period whose book value is at or below the
							// residual value still gets interest; the next one ends the walk.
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
							// End rule 3: stops once the months since the start exceed the
							// method's period in years and months.
							if (mFaArea.getDeprStartDate() != null) {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(mFaArea.getDeprStartDate()));
							} else {
								interestCalcMonth = DateHelper.getDiffInMonths(finPeriods[j].getValidUntil(), DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mFixedAsset.getAcquisitionDate())));
							}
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
								// A type 19 that leaves no acquisition value ends interest like a
								// full disposal, cancelling later transactions when triggered.
								fullDisposalDate = dchs[k].getProcessingDate();
								if (mTriggerIsNewTransaction) {
									cancelAllFollowingTransactions(transactCache, dchs[k].getProcessingDate(), false); // cancel all transactions after the full disposal
								}
								fullDisposal = true; // stop the period loop. no further transactions should occur, if there's an fullDisposal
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


							// Each live entry recalculates the year from this period with its own
							// values.
							if (mCalcMethodInterests.getBaseForCalc().value() != 11) {
								calculateInterests(finYears[i], finPeriods, j, periodValues, dchs[k], transactCache);
							}

							// set amount of existing interest-trx to periodValues[j]

							if (dchs[k].getTransactionType().value() == 18) {
								// An existing interest entry takes the period amount; a zero
								// amount turns it into a cancellation.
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

							// Fully disposed areas without a disposal entry in the period use the
							// retirement date.
							if (mFaArea.getIsFullDisposed() && fullDisposalDate == null) {
								fullDisposalDate = mFaArea.getRetirementDate();
							}

							if (mFaArea.getIsFullDisposed() && fullDisposalDate != null && DateHelper.after(finPeriods[j].getValidUntil(), fullDisposalDate)) {
								LOGGER.debug("No interests for Period with full disposal");
							} else {

								// if period-amount is not 0.00 -> put new interest-transaction in cache list
								if (BigDecimalMapper.isZeroOrNull(periodValues[j][0])) {
									// Zero amounts produce no interest entry.
									LOGGER.debug("Build transaction only, when period-amount is not 0.00");
								} else {

									// New interest entry at the period end, moved to the disposal
									// date inside a disposal period.
									DepreciationCalculationHelper newDepr = new DepreciationCalculationHelper();

									newDepr.setProcessingDate(finPeriods[j].getValidUntil());
									newDepr.setDocumentDate(mDocumentDate);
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
									// Interest can run without a depreciation method; the method
									// code is then empty.
									if (mCalcMethod != null) {
										newDepr.setCalcMethodCode(mCalcMethod.getCode());
									} else {
										newDepr.setCalcMethodCode("");
									}
									newDepr.setDeprPercent(depreciationPercent); // copy calculated depr percent
									newDepr.setAnalysisCodes(null);
									newDepr.setNoDeprCorrection(false);

									transactCache.add(newDepr);
									// Sorting and accumulation keep the later lookups in date
									// order.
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
    
    /**
     * Fills periodValues from periodIndex on for one year, using dch as the state at the start. It
     * picks the year amount (percent of a base, book value over remaining life, fixed amount, plan
     * or units) and applies the jurisdiction rules. It spreads the amount evenly, by days or by
     * units, and rounds the periods so they add up. It caps them at the book value above the
     * residual value and collects them into the acquisition period or a single period. Special
     * depreciation is added last. It also sets depreciationPercent, mDeprPlanIT and
     * mYearDeprAmountLess.
     */
    private void calculateDepreciation(FAFinancialYear finYear, FAFinancialPeriod[] finPeriods, int periodIndex, BigDecimal[][] periodValues, DepreciationCalculationHelper dch, List<DepreciationCalculationHelper> transactCache) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("calculateDepreciation, year: {} -", finYear.getCode());
        }
        
        DepreciationMethodData deprMethod = null;
        DepreciationPlanMethodData deprPlanMethod = null;
        
       
        // Reset per call, so a plan row or small-amount flag of the previous year does not carry
        // over.
        mDeprPlanIT = null;
        mYearDeprAmountLess = false;
        boolean thisYearComplete = false;
        // gesamte Abschreibung in einem Jahr. Nicht mehr in den nächsten reinziehen.
        boolean lessThanPeriodsLength = false;
        // in diesem Jahr wird alles abgeschrieben, gesamte Abschreibungssumme lässt sich gleichmäßig auf die Perioden aufteilen
        boolean netBookValForResLife = false;
        // setScale auf Buchwert, auf den der jeweilige Abschreibungssatz angewandt wird
        // Tritt auf wegen: (1) Basis = Restbuchwert 
        //                  (2) Abschreibungsart = Ressourcenabschreibung
        boolean performanceDepreciation = false;
        // after having a depreciation, the mPerUnit has to be stored e.g. "deprUnit" -> "isDepreciated"
        boolean plannedDepreciation = false;
        // True when the depreciation start lies in this year; the half-year, mid-month and
        // first-year distribution rules depend on it.
        boolean isFirstYearOfDepr = finYear.getDateIsInFinancialYear(mFaArea.getDeprStartDate());
        BigDecimal deprPercentOfMethod = BigDecimal.ZERO;
       
        // Method type 0 is a DepreciationMethodData with its own percent; its depreciation type 2
        // spreads the book value over the remaining life, and type 3 uses performance units.
        // Method type 2 is a plan with a percent per year of use.
        switch (mCalcMethod.getMethodTypeEnum().value()) {
            case 0: {
                deprMethod = (DepreciationMethodData) mCalcMethod;
                if (!BigDecimalMapper.isZeroOrNull(deprMethod.getPercentage())) {
                    deprPercentOfMethod = deprMethod.getPercentage();
                }
                if (deprMethod.getDepreciationType().value() == 2) {
                    netBookValForResLife = true;
                }
                else if (deprMethod.getDepreciationType().value() == 3) {
                    performanceDepreciation = true;
                }
                break;
            } 
            case 2: {
                deprPlanMethod = (DepreciationPlanMethodData) (Object) mCalcMethod;
                plannedDepreciation = true;
                break;
            }
            default:
                break;
        }
        
        // IT planned depreciation reads the area's per-year plan rows.
        DepreciationPlanIT[] deprPlanITs = null;
        if (mJurisdiction_IT) {
            if (mCalcMethod.getMethodTypeEnum().value() == 2) {
                deprPlanITs = DepreciationPlanIT.getDepreciationPlanITs(mFaArea);
            }
        }
        
        // Defaults: all periods of the year and all its days.
        int numberOfMonthForDepr = finPeriods.length;
        int numberOfDaysForDepr = DateHelper.getDiffInDays(finYear.getValidUntil(), finYear.getValidFrom()) + 1;
        
        // die Restnutzungsdauer endet in diesem Wirtschaftsjahr
        if (dch.getResLifeInMonth() + periodIndex <= finPeriods.length
            && (!mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
            || mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
            || !mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero())) {
            /* 
            * Abschreibung bis zum Jahrenende, darum wird der Restbuchwert auf die Perioden dieses Jahres 
            * verteilt.
            */
            thisYearComplete = true;
            // The remaining life ends within this year (remaining months plus start period fit),
            // unless asset and area both allow below zero, so the rest is spread over this year.
            // Example: 5 remaining months from period 6 of 12 give 11, which is at most 12. When
            // the life is longer than a year, the remaining months and days are used. A start
            // after the first of a month adds one month and one day, on the helper too.
            if (dch.getUsefullLifeInMonth() > finPeriods.length) {
                numberOfMonthForDepr = dch.getResLifeInMonth();
                numberOfDaysForDepr = dch.getResLifeInDays();
                if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()))) {
                    numberOfMonthForDepr++;
                    numberOfDaysForDepr++;
                    dch.setResLifeInMonth(dch.getResLifeInMonth() + 1);
                    dch.setResLifeInDays(dch.getResLifeInDays() + 1);
                }
                
            }
        }
        
        // Low-value 5-year status: more than three calendar years after the start, with under 24
        // months left, completes the year.
        if (mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE_5_YEARS && dch.getResLifeInMonth() < 24
            && mFaArea.getDeprStartDate() != null && dch.getProcessingDate() != null) {
            VDate processingDate = new VDate(DateHelper.tomorrow(dch.getProcessingDate()));
            int processingYear = processingDate.getYear();
            
            VDate startDate = new VDate(mFaArea.getDeprStartDate());
            int startYear = startDate.getYear();
            int deprYears = processingYear - startYear;
            if (deprYears > 3) {
                thisYearComplete = true;
            }
        }
        
        // The whole life fits into one year.
        if (dch.getResLifeInMonth() <= finPeriods.length && dch.getUsefullLifeInMonth() <= finPeriods.length
            && (!mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
            || mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
            || !mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero())) {
            lessThanPeriodsLength = true;
            numberOfMonthForDepr = dch.getResLifeInMonth();
            numberOfDaysForDepr = dch.getResLifeInDays();
            if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()))) {
                // DE: bei einer Nutzungsdauer von einem Monat wird kein Monat hinzugezählt
                if (dch.getUsefullLifeInMonth() != 1 || !mJurisdiction_DE) {
                    // The start month counts extra when the start is after its first day, except
                    // in DE with a one-month life.
                    numberOfMonthForDepr++;
                    numberOfDaysForDepr++;
                }
            }
        }
       
        // Base of the current method at the end of the period.
        BigDecimal baseForDeprAmount = getBaseForDepreciation(dch, mCalcMethod, mFaArea, finPeriods[periodIndex].getValidUntil(), mProtocolMessages, mIsDeprPreview, mGlobalLanguage);
        
        if (thisYearComplete || lessThanPeriodsLength) {
            // CZ and PL with the matching setup note depreciate until the year end, so the whole
            // year is counted.
            if ((mAASetup.getNote().equals("AFA_CZ") && mJurisdiction_CZ) || (mAASetup.getNote().equals("AFA_PL") && mJurisdiction_PL)) {
                // for CZ is depreciated until the end of year, 
                // therefore there will be a new filling of numberOfMonthForDepr and numberOfDaysForDepr
                numberOfMonthForDepr = finPeriods.length;
                numberOfDaysForDepr = DateHelper.getDiffInDays(finYear.getValidUntil(), finYear.getValidFrom()) + 1;
                   
            } 
            else if (!mDeprArea.getRestDepreciation() 
                    && dch.getResLifeInMonth() == 0 
                    && dch.getNetBookValue().compareTo(BigDecimal.ZERO) >= 0
                    &&  BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0) {
               // Without rest depreciation, an entry with zero remaining months and a book value
               // above the residual gets base zero. The zero-base check below then skips the year,
               // unless the entry is one of its listed types.
               baseForDeprAmount = BigDecimal.ZERO;
               netBookValForResLife = true;
            }
            else if (mCalcMethod.getBaseForCalc().value() != 1 
                && mCalcMethod.getBaseForCalc().value() != 4
                && !mJurisdiction_PL) {
                // Bases other than 1 and 4 use the book value when the life ends this year, except
                // in PL.
                baseForDeprAmount = dch.getNetBookValue();
                netBookValForResLife = true;
            }
        }
        
        boolean isFullDisposal = false;
        Date fullDisposalDate = null;
        int fullDisposalMonth = 0;
        FixedAssetTransaction fatDisposal;
        
        fatDisposal = FixedAssetTransactionPersistencyManager.checkExistenceOfDisposal(mFaArea, finYear);
        // A disposal in this year changes the month count in CZ and AT.
        if (mJurisdiction_CZ || mJurisdiction_AT) {
            if (fatDisposal != null) {
                isFullDisposal = true;
                fullDisposalDate = fatDisposal.getProcessingDate();

                // A CZ half-year start counts the months and days up to the disposal.
                if (mJurisdiction_CZ  && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                    numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(fatDisposal.getProcessingDate()) + 1;
                    numberOfDaysForDepr = DateHelper.getDiffInDays(fatDisposal.getProcessingDate(), finYear.getValidFrom()) + 1;
                }
                
                // AT half-year rule, or area note "VOLLABGANG": a disposal in the second half
                // counts the whole year, one in the first half only the first half-year.
                if (mJurisdiction_AT) {
                    if (fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT
                        || mDeprArea.getNote().equals("VOLLABGANG")) {
                        if (DateHelper.after(fullDisposalDate, DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()))) {
                            numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(finYear.getValidUntil()) + 1;
                            numberOfDaysForDepr = DateHelper.getDiffInDays(finYear.getValidUntil(), finYear.getValidFrom()) + 1;
                        }
                        else {
                            numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(DateHelper.getLastDayOfHalfYear(finYear.getValidFrom())) + 1;
                            numberOfDaysForDepr = DateHelper.getDiffInDays(DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()), finYear.getValidFrom()) + 1;
                        }
                        
                        // fullDisposalMonth is the disposal period, or the one before when the
                        // disposal is on a month's first day. Example for a calendar year: 15.03
                        // gives index 2, and 01.03 gives index 1.
                        if (DateHelper.after(fatDisposal.getProcessingDate(), DateHelper.getFirstDayOfMonth(fatDisposal.getProcessingDate()))) {
                            fullDisposalMonth = finYear.getFAFinancialPeriodIndexForDate(fatDisposal.getProcessingDate());
                        }
                        else if (finYear.getFAFinancialPeriodIndexForDate(fatDisposal.getProcessingDate()) > 0){
                            fullDisposalMonth = finYear.getFAFinancialPeriodIndexForDate(fatDisposal.getProcessingDate()) - 1;
                        }
                    }
                }
            }
        }
        
        // Starts as the month count; the start period is added below.
        int lastPeriodForDepr = numberOfMonthForDepr;
       
        // No amounts for a base at or below zero, with these exceptions: entries of type 6, types
        // 5, 25 and 4 when the base is exactly zero, and a mid-month type 20 in this year with a
        // document- or posting-date rule.
        if (baseForDeprAmount.compareTo(BigDecimal.ZERO) <= 0
            && dch.getTransactionType().value() != 6
            && !(dch.getTransactionType().value() == 5
            && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0)
            && !(dch.getTransactionType().value() == 25
                 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0) 
            && !(dch.getTransactionType().value() == 4
                 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0)
            && !(dch.getTransactionType().value() == 20
                 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0
                 && (dch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
                 || dch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE)
                 && DateHelper.before(dch.getProcessingDate(), DateHelper.getLastDayOfMonth(dch.getProcessingDate()))
                 && DateHelper.between(dch.getProcessingDate(), finYear.getValidFrom(), finYear.getValidUntil()))) {
            
            LOGGER.debug("- in Method 'calculateDepreciation': baseForDeprAmount = ZERO, es wurde keine weitere Berechnung duchgeführt !");
        }
        else {
            // Percent: the area percent while no new percent is set, or after a changeover the
            // method's percent, or failing that a percent derived from the life. A set new percent
            // is taken only after a changeover; otherwise depreciationPercent keeps its previous
            // value.
            if (BigDecimalMapper.isZeroOrNull(mNewDepreciationPercent)) {
                depreciationPercent = mFaArea.getDepreciationPercent();
                if (mDeprMethodHasChanged) {
                    if (!BigDecimalMapper.isZeroOrNull(deprPercentOfMethod)) {
                        depreciationPercent = deprPercentOfMethod;
                    }
                    else {
                        // Integer arithmetic: 60 months give 100 / 5 = 20, and 84 months give 100
                        // / 7 = 14. A useful life under 12 months makes the divisor zero, and the
                        // integer division throws ArithmeticException.
                        depreciationPercent = new BigDecimal(100 / (dch.getUsefullLifeInMonth() / 12));
                    }
                }
            }
            else {
                if (mDeprMethodHasChanged) {
                    depreciationPercent = mNewDepreciationPercent;
                }
            }

            // Plan methods take the percent for the year number.
            if (plannedDepreciation && deprPlanMethod != null) {
                int numberOfYear = mFaArea.getNumberOfYear(finYear);

                depreciationPercent = deprPlanMethod.getPercentForYear(numberOfYear);
                if (mJurisdiction_IT) {
                    if (deprPlanITs != null && deprPlanITs.length > 0) {
                        depreciationPercent = BigDecimal.ZERO;
                        // IT plans replace it with the row's planned percent, or the reduced plus
                        // the non-used percent when a reduced one exists. The percent is zero when
                        // no row exists for the year.
                        if (numberOfYear <= deprPlanITs.length) {
                            mDeprPlanIT = deprPlanITs[numberOfYear - 1];
                        }
                    }
                    if (mDeprPlanIT != null) {
                        depreciationPercent = mDeprPlanIT.getPlannedPercent();
                        if (!BigDecimalMapper.isZeroOrNull(mDeprPlanIT.getReducedPercent())) {
                            depreciationPercent = mDeprPlanIT.getReducedPercent().add(mDeprPlanIT.getNonUsedPercentage());
                        }                       
                    }
                }
            }
            else if (performanceDepreciation && perfUnit != null) {
                // Performance: accumulated units as a share of the total. Example: 2500 of 10000
                // units gives 25.00 %.
                depreciationPercent = HUNDRED.multiply(perfUnit.getAccumulatedUnits().divide(mFaArea.getPerfInUnits(), 10, BigDecimal.ROUND_HALF_EVEN));
                depreciationPercent = depreciationPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            }
            else if (deprMethod != null && deprMethod.getDepreciationType().value() == 4){
                int numberOfYear = mFaArea.getNumberOfYear(finYear);
                boolean hasPostCapitalization = FixedAssetTransaction.checkTransactionExistence(mFaArea, finYear);
                if (hasPostCapitalization){
                    mNumberOfYearCZ = 0;
                }
                else {
                    if (mNumberOfYearCZ > -1) {
                        mNumberOfYearCZ++;
                    }
                }
                if (mNumberOfYearCZ == -1) {
                    if (numberOfYear == 1) {
                        depreciationPercent = DepreciationCalculation.HUNDRED.divide(new BigDecimal(deprMethod.getFirstCoefficient()), 20, BigDecimal.ROUND_HALF_EVEN);
                    }
                    else {
                        depreciationPercent = new BigDecimal(2).divide(new BigDecimal(deprMethod.getNextCoefficient() - numberOfYear + 1), 20, BigDecimal.ROUND_HALF_DOWN).multiply(HUNDRED);
                    }
                }
                else {
                    depreciationPercent = new BigDecimal(2).divide(new BigDecimal(deprMethod.getPostCapCoefficient() - mNumberOfYearCZ), 20, BigDecimal.ROUND_HALF_DOWN).multiply(HUNDRED);
                }
                
            }
            else if (BigDecimalMapper.isZeroOrNull(depreciationPercent) && deprMethod != null) {
                // Last fallback: the method's own percent. A null result becomes zero below.
                depreciationPercent  = deprMethod.getPercentage();
            }
            
            if (depreciationPercent == null) {
                depreciationPercent = BigDecimal.ZERO;
            }
                                    
            // End index of the spread, capped at the year. Example: 12 months from period 3 give
            // 15, capped to 12.
            lastPeriodForDepr += periodIndex;
            if (lastPeriodForDepr > numberOfMonthForDepr + periodIndex) {
                lastPeriodForDepr = numberOfMonthForDepr + periodIndex;
            }
            
            if (lastPeriodForDepr > finPeriods.length) {
                lastPeriodForDepr = finPeriods.length;
            }
            
            BigDecimal yearDeprAmount;
            
            // Amount from the book value spread over the remaining life.
            if (netBookValForResLife) {
                if (dch.getResLifeInMonth() > 0) {
                    if (lessThanPeriodsLength 
                        || mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE_5_YEARS && thisYearComplete) {
                        // The whole life ends this year: everything above the residual value.
                        if (BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                                
                                yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                        }
                        else {
                            yearDeprAmount = dch.getNetBookValue();
                        }
                    }
            
                    else if (mCalcMethod.getBaseForCalc().value() == 4
                             && BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                        // Base 4 spreads only the part above the residual value over the remaining
                        // days or months.
                        if (mDeprArea.getDayExact()) {
                            yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue()).multiply(new BigDecimal(numberOfDaysForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInDays()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                        else {
                            yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue()).multiply(new BigDecimal(numberOfMonthForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInMonth()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                    }
                    else if (mCalcMethod.getBaseForCalc().value() == 4) {
                        if (mDeprArea.getDayExact()) {
                            yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfDaysForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInDays()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                        else {
                            yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfMonthForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInMonth()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                    }
                    else {
                        // Other bases spread the whole book value. Example: 9000.00 with 12 months
                        // this year and 36 remaining gives 9000.00 × 12 / 36 = 3000.00.
                        if (mDeprArea.getDayExact()) {
                            yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfDaysForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInDays()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                        else {
                            // Half-year start in the first year: the initial addition entry (type
                            // 0) divides by the full useful life when that is longer than the
                            // remaining life.
                            if (isFirstYearOfDepr && mFaArea.getDeprStartDate() != null && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                                Date procDateNewAddition = null;
                                for (DepreciationCalculationHelper dchCache : transactCache) {
                                    if (dchCache.getTransactionType().value() == 0) {
                                        procDateNewAddition = dchCache.getProcessingDate();
                                        break;
                                    }
                                }
                                if (dch.getUsefullLifeInMonth() > dch.getResLifeInMonth() && procDateNewAddition != null && DateHelper.equal(procDateNewAddition, dch.getProcessingDate())) {
                                    yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfMonthForDepr)).
                                                     divide(new BigDecimal(dch.getUsefullLifeInMonth()), 2, BigDecimal.ROUND_HALF_EVEN);
                                }
                                else {
                                    yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfMonthForDepr)).
                                                     divide(new BigDecimal(dch.getResLifeInMonth()), 2, BigDecimal.ROUND_HALF_EVEN);
                                }
                            }
                            else {
                                int realNumberOfMonthForDepr = numberOfMonthForDepr;
                                // An AT half-year disposal limits the months to the remaining life
                                // within the year.
                                if (mJurisdiction_AT && fatDisposal != null && fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT) {
                                    // AT Halbjahresregel: höchstens die Restnutzungsdauer innerhalb dieses Jahres
                                    if (dch.getResLifeInMonth() < finPeriods.length) {
                                        realNumberOfMonthForDepr = dch.getResLifeInMonth();
                                    }
                                    else {
                                        realNumberOfMonthForDepr = finPeriods.length;
                                    }
                                }
                                yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(realNumberOfMonthForDepr)).
                                                 divide(new BigDecimal(dch.getResLifeInMonth()), 2, BigDecimal.ROUND_HALF_EVEN);
                            }
                        }
                    }
                }
                else if (!BigDecimalMapper.isZeroOrNull(dch.getNetBookValue()) 
                         && BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0
                         && dch.getUsefullLifeInMonth() > 0 
                         && deprMethod != null) {
                    yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                    if (numberOfMonthForDepr == 0) {             
                        numberOfMonthForDepr = 1;

                        lastPeriodForDepr = periodIndex + 1;
                        if (lastPeriodForDepr > finPeriods.length) {
                            lastPeriodForDepr = 0;
                        }
                    }
                    if (mDeprArea.getDeprToResValueFullDisposal() && mFromTransaction && mIsTransactTypeIsDisposalOrRepost) {
                        lastPeriodForDepr = periodIndex + 1;
                    }
                }
                else {
                    yearDeprAmount = BigDecimal.ZERO;
                }
            }
            else {
                /**
                 * Falls Festbetragabschreibug ist installiert wird ihre Wert übernommen
                 */
                if (deprMethod != null && deprMethod.getDepreciationType() != null 
                    && deprMethod.getDepreciationType().value() == 6) {
                    yearDeprAmount = mFaArea.getFixDeprAmount();
                    if (yearDeprAmount == null) {
                        yearDeprAmount = BigDecimal.ZERO;
                    }  
                }
                else {
                    if (mJurisdiction_IT) {
                        yearDeprAmount = baseForDeprAmount.multiply(depreciationPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    else {
                        yearDeprAmount = baseForDeprAmount.multiply(depreciationPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                }
                if (finPeriods.length < 12) {
                    if (mJurisdiction_IT) {
                        yearDeprAmount = yearDeprAmount.multiply(new BigDecimal(finPeriods.length)).divide(new BigDecimal("12.00"), 2, BigDecimal.ROUND_HALF_UP);
                    }
                    else {
                    yearDeprAmount = yearDeprAmount.multiply(new BigDecimal(finPeriods.length)).divide(new BigDecimal("12.00"), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                }
            }
            // Jahresbetrag auf den Restbuchwert über dem Restwert begrenzen
            if (thisYearComplete || lessThanPeriodsLength) {
                if (mAASetup.getNote().equals("AFA_CZ") && mJurisdiction_CZ) {
                    yearDeprAmount = yearDeprAmount.subtract(mFaArea.getDepResValue());
                }
                else if (BigDecimalMapper.compareTo(dch.getNetBookValue().subtract(mFaArea.getDepResValue()), BigDecimal.ZERO) <= 0) {
                    yearDeprAmount = BigDecimal.ZERO;
                }
                else if (BigDecimalMapper.compareTo(yearDeprAmount, dch.getNetBookValue().subtract(mFaArea.getDepResValue())) > 0) {
                    if (lessThanPeriodsLength) {
                        yearDeprAmount = yearDeprAmount.subtract(mFaArea.getDepResValue());
                    }
                    else {                       
                        if (mJurisdiction_PL) {
                            yearDeprAmount = yearDeprAmount.subtract(mFaArea.getDepResValue());
                        }
                        else {
                            yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                        }
                    }
                }
            }
          
            // AFA_CZ: die Abschreibungsprozente für CZ werden auf 2 Nachkommastellen gerundet
            if (mJurisdiction_CZ) {
                if (deprMethod != null && deprMethod.getDepreciationType().value() == 4) {
                    depreciationPercent = depreciationPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
                if (isFullDisposal && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                    if (BigDecimalMapper.compareTo(yearDeprAmount, BigDecimal.ZERO) > 0) {
                        yearDeprAmount = yearDeprAmount.divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                }
            }
            if (mJurisdiction_AT) {
                if (isFullDisposal && fullDisposalDate != null && fatDisposal != null) {
                    if ((fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT
                         || mDeprArea.getNote().equals("VOLLABGANG"))
                        && BigDecimalMapper.compareTo(yearDeprAmount, BigDecimal.ZERO) > 0) {
                        if (DateHelper.beforeOrEqual(fullDisposalDate, DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()))
                            && !thisYearComplete) {
                            yearDeprAmount = yearDeprAmount.divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                    }
                }
            }
            
            BigDecimal shiftPercent = mFaArea.getShiftFactor();
            if (!BigDecimalMapper.isZeroOrNull(shiftPercent)) {
                BigDecimal shiftDeprAmount = yearDeprAmount.multiply(shiftPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                yearDeprAmount = yearDeprAmount.add(shiftDeprAmount);
            }
            
            // kleine Jahresbeträge werden gerundet und um die Nachkommastellen des Buchwerts ergänzt
            if (BigDecimalMapper.compareTo(yearDeprAmount, new BigDecimal("12.00")) < 0) {
                mYearDeprAmountLess = true;
                if (!mKeepNetBookValueWithDecimalPlaces) {
                    yearDeprAmount = roundingAmount(yearDeprAmount, mFaArea.getDeprArea().getRoundingDep().value());
                    BigDecimal decimalPlacesOnly = new BigDecimal(dch.getNetBookValue().doubleValue() % 1d).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    yearDeprAmount = yearDeprAmount.add(decimalPlacesOnly);
                }
            }
            
            Date activationDate = null;
            if (isFirstYearOfDepr && mFaArea.getDeprStartDate() != null && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                for (DepreciationCalculationHelper dchCache : transactCache) {
                    if (dchCache.getTransactionType().value() == 21) {
                        activationDate = dchCache.getProcessingDate();
                        break;
                    }
                }
                if (mJurisdiction_AT) {
                    /**
                     * Bei der Halbjahrsregel in AT beginnt die Abschreibung mit der Periode des Abschreibungsbeginns
                     */
                    periodIndex = indexOfDeprStartPeriod;
                }
            }
            else if (indexOfDeprStartPeriod > periodIndex){
                periodIndex = indexOfDeprStartPeriod;
            }
            
            if (performanceDepreciation && perfUnit != null) {
                    
                for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                    periodValues[m][1] = baseForDeprAmount.divide(mFaArea.getPerfInUnits(), 10, BigDecimal.ROUND_HALF_EVEN).
                        multiply(periodUnits[m].getMonthUnits());

                    if (!BigDecimalMapper.isZeroOrNull(shiftPercent)) {
                        BigDecimal shiftDeprAmount = periodValues[m][1].multiply(shiftPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                        periodValues[m][1] = periodValues[m][1].add(shiftDeprAmount);
                    }
                }
            }
            else if (mFaArea.getDeprArea().getAverage()) {
                Date interruptDeprToDate = mFaArea.getInterruptDeprToDate();
                if (interruptDeprToDate == null) {
                    interruptDeprToDate = DateHelper.tomorrow(mDepreciationUntilDate);
                }
                
                if (deprMethod != null && deprMethod.getDepreciationType().value() == 4
                    || mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE_5_YEARS && isFirstYearOfDepr && indexOfDeprStartPeriod == periodIndex
                    || deprPlanMethod != null && deprPlanMethod.getDepreciationFirstYear().value() == 1) {
                    for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                        if (mFaArea.getInterruptDeprFromDate() != null) {
                            if (DateHelper.between(finPeriods[m].getValidUntil(), mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                                periodValues[m][1] = BigDecimal.ZERO;
                            }
                            else {
                                if (numberOfMonthForDepr > periodIndex) {
                                    periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr - periodIndex), 20, BigDecimal.ROUND_HALF_EVEN);
                                }
                                else {
                                    periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN);
                                }
                            }
                        }
                        else {
                            if (numberOfMonthForDepr > periodIndex) {
                                periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr - periodIndex), 20, BigDecimal.ROUND_HALF_EVEN);
                            }
                            else {
                                periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN);
                            }
                        }
                    }
                }
                else {              
                    for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                        if (mFaArea.getInterruptDeprFromDate() != null) {
                            if (DateHelper.between(finPeriods[m].getValidUntil(), mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                                periodValues[m][1] = BigDecimal.ZERO;
                            }
                            else {
                                periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN);
                            }
                        }
                        else if (mJurisdiction_AT && isFullDisposal && fullDisposalDate != null && fatDisposal != null
                                 && (fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT
                                 || mDeprArea.getNote().equals("VOLLABGANG"))
                                 && m >= fullDisposalMonth) {
                            periodValues[fullDisposalMonth][1] = periodValues[fullDisposalMonth][1].add(yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN));
                        }
                        else {
                            int realNumberOfMonthForDepr = numberOfMonthForDepr;
                            if (mJurisdiction_PL && thisYearComplete && !netBookValForResLife) {
                                realNumberOfMonthForDepr = finPeriods.length;
                            }
                            periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(realNumberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN);
                        }
                    }
                }
            }
            else {
                // get number of Days in year
                int daysInYear = 365;
                if (finYear != null) {
                    daysInYear = DateHelper.getDiffInDays(finYear.getValidUntil(), finYear.getValidFrom()) + 1;
                }
                VDate vdate;
                int startPeriod = lastPeriodForDepr - numberOfMonthForDepr;
                if (mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE_5_YEARS) {
                    startPeriod = periodIndex;
                }
                if (startPeriod < 0) {
                    startPeriod = 0;
                }
                if (deprMethod != null && deprMethod.getDepreciationType().value() == 4) {
                    startPeriod += periodIndex;
                }
                // wenn deprStartDate < finYear.getValidFrom(), wird deprStartDate mit finYear.getValidFrom() ersetzt
                Date firstDay = DateHelper.before(mFaArea.getDeprStartDate(), finYear.getValidFrom()) ?
                    finYear.getValidFrom() : mFaArea.getDeprStartDate();

                Calendar cal = DateHelper.toCalendar(DateMapper.toString(mFaArea.getDeprStartDate()));
                Calendar cal1 = DateHelper.toCalendar(DateMapper.toString(mFaArea.getDeprStartDate()));
                cal.add(Calendar.DAY_OF_MONTH, mFaArea.getUsefullLifeInDays());
                cal1.add(Calendar.MONTH, mFaArea.getUsefullLifeInMonth());
                cal.add(Calendar.DAY_OF_MONTH, -1); // letzter Tag des Abschreibungszeitraum in Tagen
                cal1.add(Calendar.DAY_OF_MONTH, -1);
                /**
                 * letzter Tag darf nicht größer als finYear.getValidUntil() sein,
                 * außer die gesamte Abschreibung fällt in dieses Jahr
                 */
                Date lastDay = (!lessThanPeriodsLength
                    && DateHelper.after(cal.getTime(), finYear.getValidUntil())) ?
                    finYear.getValidUntil() : cal.getTime();
                if (thisYearComplete || lessThanPeriodsLength) {
                    if (DateHelper.before(lastDay, finYear.getValidFrom())) {
                        /**
                         * Nur für PL: bei einer Nachaktivierung nach Ende der Nutzungsdauer
                         * wird ab Jahresbeginn gerechnet
                         */
                        if (mFromTransaction && dch.getTransactionType().value() == 3 
                            && mDeprArea.getCalcRemLifeForPostCapitalization()
                            && mJurisdiction_PL) {
                            lastDay = finYear.getValidFrom();
                            daysInYear = DateHelper.getDiffInDays(lastDay, DateHelper.yesterday(firstDay));
                        }
                        else {
                            daysInYear = 0;
                        }
                    }
                    else {
                        daysInYear = DateHelper.getDiffInDays(lastDay, DateHelper.yesterday(firstDay));
                    }
                }

                Date interruptDeprToDate = mFaArea.getInterruptDeprToDate();
                if (interruptDeprToDate == null) {
                    interruptDeprToDate = DateHelper.tomorrow(mDepreciationUntilDate);
                }
                if (daysInYear > 0) {
                    for (int m = periodIndex; m < lastPeriodForDepr; m++)  {
                        vdate = new VDate(finPeriods[m].getValidUntil());
                        if (m == lastPeriodForDepr - 1 && thisYearComplete) {
                            // use the real Enddatum
                            if (DateHelper.before(cal.getTime() , finYear.getValidFrom()) 
                                && mFromTransaction && dch.getTransactionType().value() == 3 
                                && mDeprArea.getCalcRemLifeForPostCapitalization()
                                && mJurisdiction_PL) {
                                vdate = new VDate(finYear.getValidFrom());
                            }
                            else {
                                cal = DateHelper.toCalendar(DateMapper.toString(mFaArea.getDeprStartDate()));
                                cal.add(Calendar.MONTH, mFaArea.getUsefullLifeInMonth());
                                vdate = new VDate(DateHelper.yesterday(cal.getTime()));
                            }
                        }
                        if (mFaArea.getInterruptDeprFromDate() != null) {
                            if (DateHelper.between(finPeriods[m].getValidUntil(), mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                                periodValues[m][1] = BigDecimal.ZERO;
                            }
                            else {
                                periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(daysInYear), 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
                            }
                        }
                        else {
                            periodValues[m][1] = yearDeprAmount.divide(new BigDecimal(daysInYear), 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
                        }
                        // for the first year check if deprStartDay is in the middle of the month
                        if (isFirstYearOfDepr && m == periodIndex && DateHelper.after(mFaArea.getDeprStartDate(), DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()))) {
                            int numberOfDays = DateHelper.getDate(DateHelper.getLastDayOfMonth(mFaArea.getDeprStartDate())) - DateHelper.getDate(DateHelper.yesterday(mFaArea.getDeprStartDate()));
                            periodValues[m][1] = periodValues[m][1].divide(new BigDecimal(DateHelper.getDate(DateHelper.getLastDayOfMonth(mFaArea.getDeprStartDate()))), 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(numberOfDays));
                        }
                    }
                }
            }
            
            // Buchungen zum Beleg- oder Buchungsdatum werden taggenau nachberechnet
            if (!mFaArea.getDeprArea().getAverage() 
                    && (((dch.getTransactionType() == TransactionEnum.TRE_POST_CAPITALIZATION || dch.getTransactionType() == TransactionEnum.TRE_PARTIAL_ADDITION
                          || dch.getTransactionType() == TransactionEnum.TRE_PARTIAL_ADDITION_SPLIT || dch.getTransactionType() == TransactionEnum.TRE_WRITE_DOWN_CURR_VALUE
                          || dch.getTransactionType() == TransactionEnum.TRE_WRITE_UP || dch.getTransactionType() == TransactionEnum.TRE_REVALUATION
                          || dch.getTransactionType() == TransactionEnum.TRE_CREDIT_NOTE || dch.getTransactionType() == TransactionEnum.TRE_CREDIT_NOTE_SPLIT)
                         && (mDeprArea.getAddAcquisitions() == DepreciationFromUntilEnum.DFUE_DOCUMENT_DATE || mDeprArea.getAddAcquisitions() == DepreciationFromUntilEnum.DFUE_POSTING_DATE))
                    || ((dch.getTransactionType() == TransactionEnum.TRE_PARTIAL_DISPOSAL || dch.getTransactionType() == TransactionEnum.TRE_PARTIAL_REPOST)
                         && (mDeprArea.getPartitialRetirement() == DepreciationFromUntilEnum.DFUE_DOCUMENT_DATE || mDeprArea.getPartitialRetirement() == DepreciationFromUntilEnum.DFUE_POSTING_DATE))
                    || ((dch.getTransactionType() == TransactionEnum.TRE_FULL_DISPOSAL || dch.getTransactionType() == TransactionEnum.TRE_FULL_REPOST
                         || dch.getTransactionType() == TransactionEnum.TRE_REPOST_ADDITION)
                         && (dch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_DOCUMENT_DATE
                         || dch.getFullDisposalDeprUntilType() == FullDisposDeprecUntilEnum.DUE_POSTING_DATE)))){
                calculateDepreciationValue(mFaArea, dch, transactCache, periodValues, periodIndex, finPeriods);
            }

            BigDecimal sumPeriodDeprAmounts = BigDecimal.ZERO;
            BigDecimal sumRealPeriodDeprAmounts = BigDecimalMapper.ZERO.setScale(20);
            
            for (int m = 0; m < lastPeriodForDepr; m++) { 
            	sumRealPeriodDeprAmounts = sumRealPeriodDeprAmounts.add(periodValues[m][1]);
            }
            
            if (mKeepNetBookValueWithDecimalPlaces || BigDecimalMapper.compareTo(sumRealPeriodDeprAmounts, new BigDecimal("12.00")) <  0) {
                for (int m = periodIndex; m < lastPeriodForDepr - 1; m++) {
                    periodValues[m][0] = periodValues[m][1].setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
            }
            else if (mFaArea.getDeprArea().getDepreciationFrequencies().value() == 1 && thisYearComplete && lastPeriodForDepr <= (finPeriods.length - 1)) {
                for (int m = periodIndex; m < finPeriods.length; m++) {
                    periodValues[m][0] = roundingAmount(periodValues[m][1], mFaArea.getDeprArea().getRoundingDep().value());
                }
            }
            else {
                for (int m = periodIndex; m < lastPeriodForDepr - 1; m++) {
                    periodValues[m][0] = roundingAmount(periodValues[m][1], mFaArea.getDeprArea().getRoundingDep().value());
                }
            }

            /**
             * Wenn in einem Jahr, die Abschreibunge nur in einem Monat verteilt wird und folgend lastPeriodReal = lastPeriodForDepr - 1 ist,
             * soll es keinen doppelten Rundung für dieser Beträg geben.
             */
            boolean isDeprForLastMonthInFirstYear = false;
            // die Nachkommastellen des Buchwerts werden der ersten Periode zugeschlagen
            if (!mKeepNetBookValueWithDecimalPlaces
                    && BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0 
                    && !mYearDeprAmountLess) {
                BigDecimal decimalPlacesOnly = new BigDecimal(dch.getNetBookValue().doubleValue() % 1d).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                if (!BigDecimalMapper.isZeroOrNull(decimalPlacesOnly)) {
                    if (mFaArea.getInterruptDeprFromDate() == null) {
                        // first day for depr and last day could be in the same month
                        if (periodIndex == lastPeriodForDepr - 1 && BigDecimalMapper.isZeroOrNull(periodValues[periodIndex][0]) && !BigDecimalMapper.isZeroOrNull(periodValues[periodIndex][1])
                                && mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), finYear.getValidFrom())) {
                            periodValues[periodIndex][0] = roundingAmount(periodValues[periodIndex][1], mFaArea.getDeprArea().getRoundingDep().value());
                            isDeprForLastMonthInFirstYear = true;
                        }
                        periodValues[periodIndex][0] = periodValues[periodIndex][0].add(decimalPlacesOnly);
                    }
                    else {
                        Date interruptDeprToDate = mFaArea.getInterruptDeprToDate();
                        if (interruptDeprToDate == null) {
                            interruptDeprToDate = DateHelper.tomorrow(mDepreciationUntilDate);
                        }
                        // first day for depr and last day could be in the same month
                        if (periodIndex == lastPeriodForDepr - 1 && BigDecimalMapper.isZeroOrNull(periodValues[periodIndex][0]) && !BigDecimalMapper.isZeroOrNull(periodValues[periodIndex][1])
                                && mFaArea.getDeprStartDate() != null 
                                && !DateHelper.between(finPeriods[periodIndex].getValidUntil(), mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)
                                && DateHelper.after(mFaArea.getDeprStartDate(), finYear.getValidFrom())) {
                            periodValues[periodIndex][0] = roundingAmount(periodValues[periodIndex][1], mFaArea.getDeprArea().getRoundingDep().value());
                            isDeprForLastMonthInFirstYear = true;
                        }
                        if (!DateHelper.between(finPeriods[periodIndex].getValidUntil(), mFaArea.getInterruptDeprFromDate(), interruptDeprToDate)) {
                            periodValues[periodIndex][0] = periodValues[periodIndex][0].add(decimalPlacesOnly);
                        }
                    }
                }
            }
            for (int m = 0; m < lastPeriodForDepr; m++) {                 
                    
                if (m < lastPeriodForDepr - 1) {
                    sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][0]);
                }
                else {
                    if ((!isDeprForLastMonthInFirstYear) && !BigDecimalMapper.isZeroOrNull(periodValues[m][1])) {
                        if (mDeprArea.getCalcRemLifeForPostCapitalization() && mJurisdiction_PL && !thisYearComplete) {
                            if (FixedAssetTransaction.checkExistenceOfPostCapitalizationForPeriod(mFixedAsset, mDeprArea, finYear.getValidFrom(), finYear.getValidUntil())) { 
                                periodValues[m][0] = periodValues[m][1];
                            }
                            else {
                                periodValues[m][0] = sumRealPeriodDeprAmounts.subtract(sumPeriodDeprAmounts);
                            }
                        }
                        else {
                            // der Rundungsrest wird in der letzten Periode aufaddiert
                            periodValues[m][0] = sumRealPeriodDeprAmounts.subtract(sumPeriodDeprAmounts);
                        }
                        
                        if (!mKeepNetBookValueWithDecimalPlaces && BigDecimalMapper.compareTo(sumRealPeriodDeprAmounts, new BigDecimal("12.00")) >= 0) {
                            if (BigDecimalMapper.compareTo(sumPeriodDeprAmounts, sumRealPeriodDeprAmounts) > 0) {
                                periodValues[m][0] = BigDecimal.ZERO;
                            }
                            else {
                                periodValues[m][0] = roundingAmount(periodValues[m][0], mFaArea.getDeprArea().getRoundingDep().value());
                            }
                        }
                    }
                    if (thisYearComplete) {
                        periodValues[m][0] = dch.getNetBookValue();
                        for (int n = periodIndex; n < lastPeriodForDepr - 1; n++) {
                            periodValues[m][0] = periodValues[m][0].subtract(periodValues[n][0]);
                        }
                        periodValues[m][0] = periodValues[m][0].subtract(mFaArea.getDepResValue());
                    }

                    periodValues[m][0] = periodValues[m][0].setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
            }
            if (!mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
                || mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
                || !mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero()) {
                BigDecimal resNetBookValue = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                resNetBookValue = resNetBookValue.subtract(getManualDepreciationForPeriod(transactCache, finPeriods[periodIndex].getValidFrom(), finYear.getValidUntil()));
                
                for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                    if (BigDecimalMapper.isZero(resNetBookValue)) {
                        // ein Vollabgang innerhalb des Monats behält seine Abschreibung
                        if (dch.getTransactionType() == TransactionEnum.TRE_FULL_DISPOSAL || dch.getTransactionType() == TransactionEnum.TRE_FULL_REPOST) {
                            if (DateHelper.before(dch.getProcessingDate(), DateHelper.getLastDayOfMonth(dch.getProcessingDate()))
                                && DateHelper.after(dch.getProcessingDate(), DateHelper.getFirstDayOfMonth(dch.getProcessingDate()))) {
                                continue;
                            }
                        }
                        periodValues[m][0] = BigDecimal.ZERO;
                    }
                    else {
                        if (BigDecimalMapper.compareTo(periodValues[m][0], resNetBookValue) > 0) {
                            periodValues[m][0] = resNetBookValue;
                            resNetBookValue = BigDecimal.ZERO;
                        }
                        else {
                            resNetBookValue = resNetBookValue.subtract(periodValues[m][0]);
                        }
                    }
                }
            }

            /**
             * for the case that the asset was acquired in the middle of year
             */
            int indexOfAcquisitionPeriod = -1;
            Date beginDate = mFixedAsset.getAcquisitionDate();
            /**
             * wenn das Inbetriebnahmedatum benutzt wird, wird die erste Abschreibung
             * am Ende des Monats erfolgen und sie enthält auch die Abschreibungsbeträge
             * für die anderen vorherigen Monate wenn es keine Abschreibung bis zum
             * Ende des Monats gäbe
             */
            if (mFixedAsset.getCommissioningDate() != null 
                    && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())) {
                beginDate = mFixedAsset.getCommissioningDate();
            }
            if (activationDate != null && DateHelper.after(activationDate, DateHelper.getLastDayOfMonth(beginDate))) {
                beginDate = activationDate;
            }
            if (DateHelper.after(beginDate, finYear.getValidFrom())) {
                indexOfAcquisitionPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, beginDate);
            }
            if (indexOfAcquisitionPeriod != -1) {
                BigDecimal deprAmountForStartPeriod = BigDecimal.ZERO;
                for (int m = 0; m <= indexOfAcquisitionPeriod; m++) {
                    deprAmountForStartPeriod = deprAmountForStartPeriod.add(periodValues[m][0]);
                    periodValues[m][0] = BigDecimal.ZERO;
                }
                periodValues[indexOfAcquisitionPeriod][0] = deprAmountForStartPeriod;
            }
            
            // bei jährlicher Abschreibung oder Verteilung in den letzten Monat des ersten Jahres
            // wird der gesamte Betrag in der letzten Periode gesammelt
            if (mFaArea.getDeprArea().getDepreciationFrequencies().value() != 1 && 
                    (mCalcMethod.getMethodTypeEnum().value() != 0 ||
                     ((DepreciationMethodData) mCalcMethod).getDistributionFirstYear() != DistributionFirstYearEnum.DFYE_COMPLETE_LAST_MONTH
                     || !isFirstYearOfDepr)) {
                if (mCalcMethod.getMethodTypeEnum().value() == 0 && ((DepreciationMethodData) mCalcMethod).getDistributionFirstYear() == DistributionFirstYearEnum.DFYE_COMPLETE_FIRST_MONTH && isFirstYearOfDepr) {
                    sumPeriodDeprAmounts = BigDecimal.ZERO;
                    int indexFordeprStart = indexOfDeprStartPeriod;
                    if (indexOfAcquisitionPeriod > indexOfDeprStartPeriod) {
                        indexFordeprStart = indexOfAcquisitionPeriod;
                    }
                    for (int m = indexFordeprStart; m <= lastPeriodForDepr; m++) {
                        sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][0]);
                        periodValues[m][0] = BigDecimal.ZERO;
                    }
                    periodValues[indexFordeprStart][0] = sumPeriodDeprAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
            }
            else {
                sumPeriodDeprAmounts = BigDecimal.ZERO;
                lastPeriodForDepr = periodValues.length - 1;
                if (mFaArea.getIsFullDisposed() && mFaArea.getRetirementDate() != null 
                        && DateHelper.between(mFaArea.getRetirementDate(), finYear.getValidFrom(), finYear.getValidUntil())) {
                    lastPeriodForDepr = finYear.getFAFinancialPeriodIndexForDate(mFaArea.getRetirementDate()) + 1;
                }
                if (mFaArea.getUsefullLifeInMonth() < 12 && (mFaArea.getDeprArea().getDepreciationFrequencies().value() == 0)){
                    int indexDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(finPeriods, mFaArea.getDeprStartDate());
                    indexDeprStartPeriod +=  mFaArea.getUsefullLifeInMonth();
                    if(indexDeprStartPeriod < 12){
                        lastPeriodForDepr = indexDeprStartPeriod;
                    }
                }

                for (int m = indexOfDeprStartPeriod; m < lastPeriodForDepr; m++) {             
                    sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][0]);
                    periodValues[m][0] = BigDecimal.ZERO;
                }
                int lastPer = lastPeriodForDepr - 1;
                if (lastPer < 0) {
                    lastPer = 11;
                }
                periodValues[lastPer][0] = sumPeriodDeprAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            }
        }
        
        /**
         * Sonderabschreibung
         */
        if (mDeprArea.getSpecialDep() && mCalcMethodSpecDepr != null && mFaArea.getSpecDeprStartDate() != null
            && !DateHelper.after(mFaArea.getSpecDeprStartDate(), finYear.getValidUntil())) {

            calculateSepcialDepreciation(finYear, finPeriods, periodIndex, periodValues, dch); 
            
            // normale und Sonderabschreibung zusammen auf den Restbuchwert begrenzen
            BigDecimal resNetBookValue = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
            resNetBookValue = resNetBookValue.subtract(getManualDepreciationForPeriod(transactCache, finPeriods[periodIndex].getValidFrom(), finYear.getValidUntil()));
            
            
            for (int m = periodIndex; m < lastPeriodForDepr; m++) {

                // calculate einen neue Restbuchwert
                BigDecimal totalDepr = periodValues[m][0].add(periodValues[m][2]);

                if (BigDecimalMapper.compareTo(totalDepr, resNetBookValue) > 0) {
                    if (resNetBookValue.compareTo(BigDecimal.ZERO) >= 0) {
                        periodValues[m][0] = resNetBookValue.multiply(periodValues[m][0]).divide(totalDepr, 0, BigDecimal.ROUND_HALF_EVEN);
                        periodValues[m][2] = resNetBookValue.subtract(periodValues[m][0]);
                        resNetBookValue = BigDecimal.ZERO;
                    }
                    else {
                        periodValues[m][0] = BigDecimal.ZERO;
                        periodValues[m][2] = BigDecimal.ZERO;
                    }
                }
                else {
                    resNetBookValue = resNetBookValue.subtract(periodValues[m][0]);
                    resNetBookValue = resNetBookValue.subtract(periodValues[m][2]);
                }
            }
            
            /**
             *  set standard deprUnit entries as "isDepreciated"
             */ 
            if (performanceDepreciation && perfUnit != null) {
                for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                    if (!StringMapper.isNullString(periodUnits[m].getObjectid()) && !periodUnits[m].getIsDepreciated()) {
                        periodUnits[m].makeSaveable();
                        periodUnits[m].setIsDepreciated(true);
                        periodUnits[m].setDepreciation(periodValues[m][0]);
                    }
                }
            }
        }
    }

	/**
	 * Calculates the depreciation amount of the year.
	 * netBookValForResLife == true --> the net book value is spread over the residual life
	 * netBookValForResLife == false --> base amount times depreciation percentage
	 */
	private BigDecimal calculateDepreciationForCheck(FAFinancialYear acFaFinancialYear,
					FAFinancialPeriod[] acFaFinancialPeriods, int actPeriod, boolean newDeprMethod,
					DepreciationMethodData deprMethod, DepreciationCalculationHelper dch){
		if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("calculateDepreciationForCheck, year: {} -", acFaFinancialYear.getCode());
		}
		boolean thisYearComplete = false;
		boolean netBookValForResLife = false;
		BigDecimal yearDeprAmount = BigDecimal.ZERO;

		// Wenn Restwert als zu verteilende Basis gilt
		if (deprMethod.getDepreciationType().value() == 2)
			netBookValForResLife = true;

		int numberOfMonthForDepr = acFaFinancialPeriods.length;
		int numberOfDaysForDepr = acFaFinancialPeriods.length;
		if (dch.getResLifeInMonth() + actPeriod <= acFaFinancialPeriods.length)
		{
			if (   (   ( ! mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| ((         mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| ((   ( ! mFaArea.getDepBelowZero() ) && (   mFaArea.getDeprArea().getDepBelowZero() )))
				)
			{
				thisYearComplete = true;
				numberOfMonthForDepr = dch.getResLifeInMonth();
				numberOfDaysForDepr = dch.getResLifeInDays();
			}
		}

		if(thisYearComplete) {
			netBookValForResLife = true;
		}


		BigDecimal baseForDeprAmount = getBaseForDepreciation(dch, deprMethod, mFaArea,
				acFaFinancialPeriods[actPeriod].getValidUntil(), mProtocolMessages, mIsDeprPreview, mGlobalLanguage);


		if (thisYearComplete)
		{
			baseForDeprAmount = dch.getNetBookValue();
		}

		if (   baseForDeprAmount.compareTo(BigDecimal.ZERO) <= 0
			&& dch.getTransactionType().value() != 6
			&& !(dch.getTransactionType().value() == 5 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0)
			&& !(dch.getTransactionType().value() == 25 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0)
			&& !(dch.getTransactionType().value() == 4 && baseForDeprAmount.compareTo(BigDecimal.ZERO) == 0)
			)
		{
			LOGGER.debug("- in Method 'calculateDepreciation': baseForDeprAmount = ZERO, es wurde keine weitere Berechnung duchgeführt !");
		}
		else
		{
			depreciationPercent = mFaArea.getDepreciationPercent();
			if (newDeprMethod){
				if (   ! mJurisdiction_PL 
					&& ! mJurisdiction_FR){
					if ( ! BigDecimalMapper.isZeroOrNull(deprMethod.getPercentage())){
						depreciationPercent = deprMethod.getPercentage();
					}else{
						double lifeInMonth = 0.0;
						BigDecimal deprPercent = BigDecimal.ZERO;
						if (deprMethod.getPeriodInYears() > 0){
							lifeInMonth = deprMethod.getPeriodInYears() * 12;
						}
						if (deprMethod.getPeriodInMonth() > 0){
							lifeInMonth = lifeInMonth + deprMethod.getPeriodInMonth();
						}
						if (lifeInMonth == 0.0){
							lifeInMonth = mFaArea.getUsefullLifeInMonth();
						}
						double calcBase = 12 * 100;
						deprPercent = new BigDecimal(calcBase / lifeInMonth);
						deprPercent = deprPercent.setScale(2, MathContext.DECIMAL32.getRoundingMode());
						depreciationPercent = deprPercent;
					}
				} else {
					if (   (deprMethod.getDepreciationType().value() == 0)
						&& (dch.getResLifeInMonth() > 0)){
						depreciationPercent = new BigDecimal(100 / (dch.getUsefullLifeInMonth() / 12));
					}
				}
			}
			if(BigDecimalMapper.isZeroOrNull(depreciationPercent)) {
				depreciationPercent = deprMethod.getPercentage();
			}
			if(depreciationPercent == null){
				depreciationPercent = BigDecimal.ZERO;
			}
			if (netBookValForResLife)
			{
				if (dch.getResLifeInMonth() > 0)
				{
					if (mDeprArea.getDayExact())
					{
						yearDeprAmount = dch.getNetBookValue().multiply(
								new BigDecimal(numberOfDaysForDepr)).divide(
								new BigDecimal(dch.getResLifeInDays()), 2, MathContext.DECIMAL32.getRoundingMode());
					}else{
						yearDeprAmount = dch.getNetBookValue().multiply(
								new BigDecimal(numberOfMonthForDepr)).divide(
								new BigDecimal(dch.getResLifeInMonth()), 2, MathContext.DECIMAL32.getRoundingMode());
					}
				}else{
					yearDeprAmount = BigDecimal.ZERO;
				}
			}else{
				yearDeprAmount = baseForDeprAmount.multiply(
						depreciationPercent).divide(
						HUNDRED, 2, MathContext.DECIMAL32.getRoundingMode());
				
				if(acFaFinancialPeriods.length < 12) {
					yearDeprAmount = yearDeprAmount.multiply(new BigDecimal(acFaFinancialPeriods.length)).divide(
							 new BigDecimal("12.00"), 2, MathContext.DECIMAL32.getRoundingMode());
				}
				
			}
			if (thisYearComplete)
			{
				yearDeprAmount = yearDeprAmount.subtract(mFaArea.getDepResValue());
			}
		}
		return yearDeprAmount;
	}


	private
	void calculateSepcialDepreciation(
					FAFinancialYear          acFaFinancialYear,
					FAFinancialPeriod[]      acFaFinancialPeriods,
					int                      actPeriod,
					BigDecimal [][]          periodValues,
					DepreciationCalculationHelper dch)
	{
		LOGGER.debug("calculateSepcialDepreciation(...)");

		boolean          thisYearComplete = false;
		boolean          netBookValForResLife = false;

		int                numberOfMonthForDepr = acFaFinancialPeriods.length;
		int		   numberOfDaysForDepr = DateHelper.getDiffInDays(acFaFinancialYear.getValidUntil(), acFaFinancialYear.getValidFrom()) + 1;
		int                numberOfMonthForDeprFirstYear = 0;
		// If SpecDeprStartDate is in the financial Year, the startdate should be used
		indexOfSpecDeprStartPeriod = indexOfDeprStartPeriod;
		if (mFaArea.getSpecDeprStartDate() != null){
			if(DateHelper.between(mFaArea.getSpecDeprStartDate(), acFaFinancialYear.getValidFrom(), acFaFinancialYear.getValidUntil())){
                numberOfMonthForDeprFirstYear = DateHelper.getDiffInMonths(acFaFinancialYear.getValidUntil(), mFaArea.getSpecDeprStartDate())+1;
			}
			if(DateHelper.after(mFaArea.getSpecDeprStartDate(), acFaFinancialYear.getValidFrom())){
				// when the SpecDeprStartDate is after the start of the financialYear, this should be used
				indexOfSpecDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(acFaFinancialPeriods, mFaArea.getSpecDeprStartDate());
			}
		}
		if (dch.getLastDeprDate() != null && DateHelper.after(dch.getLastDeprDate(), acFaFinancialYear.getValidFrom())){
			indexOfSpecDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(acFaFinancialPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastDeprDate())));
		}

		if (dch.getResLifeInMonth() + actPeriod <= acFaFinancialPeriods.length)
		{
			if (   (   ( ! mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| ((         mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| ((   ( ! mFaArea.getDepBelowZero() ) && (   mFaArea.getDeprArea().getDepBelowZero() )))
				)
			{
				thisYearComplete = true;
				numberOfMonthForDepr = dch.getResLifeInMonth();
				numberOfDaysForDepr = dch.getResLifeInDays();
			}
		}

		if(thisYearComplete) {
			netBookValForResLife = true;
		}

		int actSpecDeprYearNo = 0;
		java.util.Date specDeprStartDate = mFaArea.getSpecDeprStartDate();
		VDate vdate = new VDate(specDeprStartDate);
		while  ((specDeprStartDate != null)
				&& (  ! DateHelper.between(specDeprStartDate, acFaFinancialYear.getValidFrom(), acFaFinancialYear.getValidUntil())))
		{
			vdate.addYears(1);
			specDeprStartDate = vdate.getDate();
			actSpecDeprYearNo++;
		}

		BigDecimal baseForSpecDeprAmount = getBaseForDepreciation(dch, mCalcMethodSpecDepr, mFaArea, null, null, mIsDeprPreview, mGlobalLanguage);

		if ((actSpecDeprYearNo < ((SpecDepreciationMethodData)(Object)mCalcMethodSpecDepr).getPercents().length)
				&& ((baseForSpecDeprAmount.compareTo(BigDecimal.ZERO) > 0)
					|| (dch.getTransactionType().value() == 6)
					|| ((dch.getTransactionType().value() == 5) && baseForSpecDeprAmount.compareTo(BigDecimal.ZERO) == 0)
					|| ((dch.getTransactionType().value() == 25) && baseForSpecDeprAmount.compareTo(BigDecimal.ZERO) == 0)
					|| ((dch.getTransactionType().value() == 4) && baseForSpecDeprAmount.compareTo(BigDecimal.ZERO) == 0)
				)
			)
		{
			BigDecimal specDeprPercent = BigDecimal.ZERO;
			if (actSpecDeprYearNo < ((SpecDepreciationMethodData)(Object)mCalcMethodSpecDepr).getPercents().length)
			{
				specDeprPercent = ((SpecDepreciationMethodData)(Object)mCalcMethodSpecDepr).getPercents()[actSpecDeprYearNo].getPercentage();
			}
			if (specDeprPercent == null ){
				specDeprPercent = BigDecimal.ZERO;
			}
			// SpecDeprAmount should be distributed to the ((accountingPeriod belongs to the year of specDeprStartDate or the firstPeriod)-actPeriodIdx)
			int lastPeriodForDepr =  numberOfMonthForDepr;
			lastPeriodForDepr = lastPeriodForDepr + actPeriod;
			if (lastPeriodForDepr>numberOfMonthForDepr){
				lastPeriodForDepr = numberOfMonthForDepr;
			}
			BigDecimal yearSpecDeprAmount = null;
			if (netBookValForResLife)
			{
				if (dch.getResLifeInMonth() > 0
						&& BigDecimalMapper.compareTo(specDeprPercent, BigDecimal.ZERO) > 0)
				{
					if (mDeprArea.getDayExact())
					{
						yearSpecDeprAmount = dch.getNetBookValue().multiply(
								new BigDecimal(numberOfDaysForDepr)).divide(
								new BigDecimal(dch.getResLifeInDays()), 2, MathContext.DECIMAL32.getRoundingMode());
					}else{
						yearSpecDeprAmount = dch.getNetBookValue().multiply(
								new BigDecimal(numberOfMonthForDepr)).divide(
								new BigDecimal(dch.getResLifeInMonth()), 2, MathContext.DECIMAL32.getRoundingMode());
					}
				}else{
					yearSpecDeprAmount = BigDecimal.ZERO;
				}
			}else{
				yearSpecDeprAmount = baseForSpecDeprAmount.multiply(specDeprPercent).divide(
						HUNDRED, 2, MathContext.DECIMAL32.getRoundingMode());
				
				if(acFaFinancialPeriods.length < 12) {
					yearSpecDeprAmount = yearSpecDeprAmount.multiply(new BigDecimal(acFaFinancialPeriods.length)).divide(
							 new BigDecimal("12.00"), 2, MathContext.DECIMAL32.getRoundingMode());
				}
				
			}

			if (thisYearComplete)
			{
				yearSpecDeprAmount = yearSpecDeprAmount.subtract(mFaArea.getDepResValue());
			}

			if ((   mCalcMethodSpecDepr.getBaseForCalc().value() == 0 
				 || mCalcMethodSpecDepr.getBaseForCalc().value() == 1
				 || mCalcMethodSpecDepr.getBaseForCalc().value() == 8)
				 && ! BigDecimalMapper.isZeroOrNull(baseForSpecDeprAmount))
			{
				BigDecimal possibleSpecDeprValue = baseForSpecDeprAmount.multiply(((SpecDepreciationMethodData)(Object)mCalcMethodSpecDepr).getPercentage()).divide(HUNDRED, 5).subtract(dch.getAccumSpecDepreciationAmountTotal());
				if (BigDecimalMapper.compareTo(possibleSpecDeprValue, yearSpecDeprAmount) < 0  ){
					yearSpecDeprAmount = possibleSpecDeprValue;
				}
			}
			if(indexOfSpecDeprStartPeriod > actPeriod) {
				actPeriod = indexOfSpecDeprStartPeriod;
			}
			int m;
			if (mFaArea.getDeprArea().getAverage())
			{
				for (m = actPeriod; m < lastPeriodForDepr; m++) 
				{
					if (numberOfMonthForDeprFirstYear > 0){
						periodValues[m][3] = yearSpecDeprAmount.divide(new BigDecimal(numberOfMonthForDeprFirstYear), 20, MathContext.DECIMAL32.getRoundingMode());
					}else{
						periodValues[m][3] = yearSpecDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, MathContext.DECIMAL32.getRoundingMode());
					}
				}
			}else{
				int daysInYear = 0;
				int startPeriod = lastPeriodForDepr - numberOfMonthForDepr;
				if(numberOfMonthForDeprFirstYear > 0){
					startPeriod = lastPeriodForDepr - numberOfMonthForDeprFirstYear;
				}
				if(startPeriod < 0) {
					startPeriod = 0;
				}
				for (m = startPeriod; m < lastPeriodForDepr; m++)
				{
					VDate date = new VDate(acFaFinancialPeriods[m].getValidUntil());
					daysInYear += date.getDay();
				}
				for (m = actPeriod; m < lastPeriodForDepr; m++) 
				{
					VDate date = new VDate(acFaFinancialPeriods[m].getValidUntil());
					periodValues[m][3] = yearSpecDeprAmount.divide(new BigDecimal(daysInYear), 20, MathContext.DECIMAL32.getRoundingMode()).multiply(new BigDecimal(date.getDay()));
				}
			}

			BigDecimal sumPeriodDeprAmounts = BigDecimal.ZERO;
			BigDecimal sumRealPeriodDeprAmounts = BigDecimal.ZERO.setScale(20);

			for (m = 0; m < lastPeriodForDepr; m++) 
			{
				sumRealPeriodDeprAmounts = sumRealPeriodDeprAmounts.add(periodValues[m][3]);
			}
			if (BigDecimalMapper.compareTo(sumRealPeriodDeprAmounts, yearSpecDeprAmount) > 0)
			{
				sumRealPeriodDeprAmounts = yearSpecDeprAmount;
			}

			// rounding for period depr amounts
			if ( ! mKeepNetBookValueWithDecimalPlaces)
			{
				for (m = actPeriod; m < lastPeriodForDepr-1; m++) {
					periodValues[m][2] = roundingAmount(periodValues[m][3], mFaArea.getDeprArea().getRoundingDep().value());
				}
			}else{
				for (m = actPeriod; m < lastPeriodForDepr-1; m++) {
					periodValues[m][2] = periodValues[m][3].setScale(2, MathContext.DECIMAL32.getRoundingMode());
				}
			}
			for (m = 0; m < lastPeriodForDepr; m++) 
			{
				if (m < lastPeriodForDepr-1)
				{
					sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][2]);
				}else{
					periodValues[m][2] = sumRealPeriodDeprAmounts.subtract(sumPeriodDeprAmounts);
					if ( ! mKeepNetBookValueWithDecimalPlaces)
					{
						periodValues[m][2] = roundingAmount
								( periodValues[m][2]
								, mFaArea.getDeprArea().getRoundingDep().value()
								);
					}
					periodValues[m][2] =
							periodValues[m][2].setScale
							( 2
							, MathContext.DECIMAL32.getRoundingMode()
							);
				}
			}

			// cap the period amounts at the net book value above the residual value
			if (    (( ! mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| (   (  mFaArea.getDepBelowZero() ) && ( ! mFaArea.getDeprArea().getDepBelowZero() ))
				|| (   ( ! mFaArea.getDepBelowZero()) && (   mFaArea.getDeprArea().getDepBelowZero())))
			{
				BigDecimal resNetBookValue = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
				for (m = actPeriod; m < lastPeriodForDepr; m++)
				{
					if (BigDecimalMapper.compareTo(periodValues[m][2], resNetBookValue) > 0)
					{
						periodValues[m][2] = resNetBookValue;
						resNetBookValue = BigDecimal.ZERO;
					}else {
						resNetBookValue = resNetBookValue.subtract(periodValues[m][2]);
					}
				}
			}

			// sum all depreciations for months which are in the time span before the start.
			// write the result to the field for the start period.
			int indexOfAcquisitionPeriod = -1;
			// for Austrian jurisdiction a later commissioning date is the start date
			java.util.Date beginDate = mFixedAsset.getAcquisitionDate();
			if(mJurisdiction_AT 
					&& mFixedAsset.getCommissioningDate() != null 
					&& DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate())) {
				beginDate = mFixedAsset.getCommissioningDate();
			}
			if (DateHelper.after(beginDate, acFaFinancialYear.getValidFrom())){
				indexOfAcquisitionPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(acFaFinancialPeriods, beginDate);
			}

			// write the total depr amount for the beginning to the start period.
			if (indexOfAcquisitionPeriod != -1)
			{
				BigDecimal deprAmountForStartPeriod = BigDecimal.ZERO;

				for (m = 0; m <= indexOfAcquisitionPeriod; m++) 
				{
					deprAmountForStartPeriod = deprAmountForStartPeriod.add(periodValues[m][2]);
					periodValues[m][2] = BigDecimal.ZERO;
				}
				periodValues[indexOfAcquisitionPeriod][2] = deprAmountForStartPeriod;
			}

			// put the whole depreciation into the last period for depreciation frequency 1
			if (mFaArea.getDeprArea().getDepreciationFrequencies().value() == 1) {
				sumPeriodDeprAmounts = BigDecimal.ZERO;
				for (m = indexOfSpecDeprStartPeriod; m < lastPeriodForDepr; m++) 
				{
					sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][2]);
					periodValues[m][2] = BigDecimal.ZERO;
				}
				int lastPer = lastPeriodForDepr - 1;
				if (lastPer < 0) {
					lastPer = 11;
				}
				periodValues[lastPer][2] = sumPeriodDeprAmounts.setScale(2, MathContext.DECIMAL32.getRoundingMode());
			}
		}
	}

  private void calculateInterests(FAFinancialYear finYear, FAFinancialPeriod[] finPeriods, int i,
                                  BigDecimal[][] periodValues, DepreciationCalculationHelper dch,
                                  List<DepreciationCalculationHelper> transactCache) {

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("calculateInterests(...), year:{} - ", finYear.getCode());
    }

    ImputedInterestMethodData intrestMethod = CalcMethodPersistencyManager.getImputedInterestMethodData(mFaArea.getOidImputedInterestMethod());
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
      if (BigDecimalMapper.isZeroOrNull(interestPercent)) {
        interestPercent = intrestMethod.getPercentage();
      }
      if (interestPercent == null) {
        interestPercent = BigDecimal.ZERO;
      }
      BigDecimal yearInterestAmount = baseForInterestAmount.multiply(interestPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
      if (indexOfDeprStartPeriod > i) {
        i = indexOfDeprStartPeriod;
      }
      if (mFaArea.getDeprArea().getAverage()) {
        for (int m = i; m < periodValues.length - 1; m++) {
          periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("12.0"), 20, BigDecimal.ROUND_HALF_EVEN);
        }
      } else {
        for (int m = i; m < periodValues.length - 1; m++) {
          VDate vdate = new VDate(finPeriods[m].getValidUntil());
          periodValues[m][1] = yearInterestAmount.divide(DAYSOFAYEAR, 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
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
        dchBegin = transactCache.get(0);
      }
      DepreciationCalculationHelper dchEnd = getDeprCalcHelperBeforeOrEqualDate(transactCache, finPeriods[l].getValidUntil(),
          false, false);
      baseForInterestAmount = dchBegin.getNetBookValue().add(dchEnd.getNetBookValue()).divide(new BigDecimal("2.00"), BigDecimal.ROUND_HALF_EVEN);
      if (!BigDecimalMapper.isZeroOrNull(baseForInterestAmount)) {
        BigDecimal yearInterestAmount = baseForInterestAmount.multiply(interestPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
        if (indexOfDeprStartPeriod > i) {
          i = indexOfDeprStartPeriod;
        }
        if (mFaArea.getDeprArea().getAverage()) {
          for (int m = l; m < periodValues.length - 1; m++) {
            periodValues[m][1] = yearInterestAmount.divide(new BigDecimal("12.0"), 20, BigDecimal.ROUND_HALF_EVEN);
          }
        } else {
          for (int m = l; m < periodValues.length - 1; m++) {
            VDate vdate = new VDate(finPeriods[m].getValidUntil());
            periodValues[m][1] = yearInterestAmount.divide(DAYSOFAYEAR, 20, BigDecimal.ROUND_HALF_EVEN).multiply(new BigDecimal(vdate.getDay()));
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
      periodValues[periodValues.length - 1][0] = sumPeriodInterestAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
    }
  }

  private void cancelAllFollowingTransactions(List<DepreciationCalculationHelper> transactCache, Date lastDate, boolean isFullRepost) {
    LOGGER.debug("cancelAllFollowingTransactions(...)");
    DepreciationCalculationHelper dch;

    for (int i = 0; i < transactCache.size(); i++) {
      dch = transactCache.get(i);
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
      dch = transactCache.get(i);
      transactions[i].setAccumulatedAcquisitionAmount(dch.getAccumAcquisitionValue());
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

  public static BigDecimal getBaseForDepreciation(DepreciationCalculationHelper dch, CalcMethod calcMethod, FixedAssetArea faArea, Date processDate, List<DepreciationProtocolMessages> protocolMessages, boolean isDeprPreview, Language language)
  {
    LOGGER.debug("getBaseForDepreciation(...)");
    switch (calcMethod.getBaseForCalc().value())
    {
      case 0:
      {
        if (calcMethod.getNote().equals("HALBER_AW") && !BigDecimalMapper.isZeroOrNull(dch.getAccumAcquisitionValue()))
        {
          if (faArea.getDeprArea().getCalculative())
          {
            return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
          }
        }
        return dch.getAccumAcquisitionValue();
      }
      case 1:
      {
        return dch.getAccumAcquisitionValue().subtract(faArea.getDepResValue());
      }
      case 2:
      {
        return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 3:
      {
        return dch.getBaseForReducingBalanceDepreciation();
      }
      case 4:
      {
        return dch.getBaseForReducingBalanceDepreciation().subtract(faArea.getDepResValue());
      }
      case 5:
      {
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false);
        }
        return faArea.getReplacementValue();
      }
      case 6:
      {
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false).subtract(faArea.getDepResValue());
        }
        return faArea.getReplacementValue().subtract(faArea.getDepResValue());
      }
      case 7:
      {
        if (faArea.getReplacementIndex() != null)
        {
          return calculateReplacementValue(dch, faArea, processDate, protocolMessages, isDeprPreview, language, null, false).divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
        }
        return faArea.getReplacementValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 8:
      {
        return faArea.getHistoricalAcquisitionValue();
      }
      case 9:
      {
        return faArea.getHistoricalAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 12:
      {
        return dch.getAccumAcquisitionValue();
      }
      case 13:
      {
        return dch.getAccumAcquisitionValue().divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
      }
      case 14:
      {
        return dch.getAccumAcquisitionValue().subtract(faArea.getDepResValue());
      }
    }
    throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(calcMethod.getBaseForCalc()));
  }

  private void createOrUpdateFATransactions(List<DepreciationCalculationHelper> transactionCache, FixedAssetData fixedAsset, List<DepreciationPostingAndProtocolHelper> allDepreciations, boolean printDepreciationProtocol, FAFinancialYear finYearForFixedAsset) throws BusinessDomainException
  {
    LOGGER.debug("createOrUpdateFATransactions(...)");

    List<DepreciationCalculationHelper> transactCacheCopy = new ArrayList<>(transactionCache);
    List<DepreciationCalculationHelper> transactCache = new ArrayList<>(transactionCache);
    if (mIsDeprPreview && (finYearForFixedAsset == null) && (mFaArea.getProcessingDate() != null))
    {
      finYearForFixedAsset = FAFinancialYear.getFAFinancialYearForDateFromPreview(fixedAsset.getAccountCompany(), mFaArea.getProcessingDate());
    }
    for (int i = 0; i < transactCache.size(); i++)
    {
      FixedAssetTransaction faTransaction = null;
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch != null)
      {
        if ((finYearForFixedAsset == null) || (dch.getMakeCancelation()) || !(DateHelper.before(dch.getProcessingDate(), finYearForFixedAsset.getValidFrom())) ||
          StringMapper.isNullString(dch.getOidFATransaction()))
        {
          boolean periodIsClosed = dch.getFinancialYear().getYearClosed();
          if (!periodIsClosed)
          {
            FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dch.getFinancialYear().getFinancialPeriods(), dch.getProcessingDate());
            if (finPeriod != null)
            {
              FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
              if (detail != null)
              {
                periodIsClosed = detail.getDeprAreaClosed();
              }
            }
          }

          //AT JURISDICITON
          Date beginDate = mFixedAsset.getAcquisitionDate();
          if (mJurisdiction_AT && (mFixedAsset.getCommissioningDate() != null) && DateHelper.after(mFixedAsset.getCommissioningDate(), mFixedAsset.getAcquisitionDate()))
          {
            beginDate = mFixedAsset.getCommissioningDate();
          }

          if ((!mKeepNetBookValueWithDecimalPlaces) && !(dch.getMakeCancelation()) && !(dch.getNoDeprCorrection()) &&
            ((dch.getTransactionType().value() == 10) || (dch.getTransactionType().value() == 12)) &&
            DateHelper.afterOrEqual(dch.getProcessingDate(), beginDate) && !(dch.getIsCancelation()) && !(dch.getIsCanceled()) && !periodIsClosed)
          {
            BigDecimal decimalPlacesOnly = new BigDecimal(dch.getNetBookValue().doubleValue() % 1.0d).setScale(2, BigDecimal.ROUND_HALF_EVEN);


            //Correction of Decimal Places   
            if (!BigDecimalMapper.isZeroOrNull(decimalPlacesOnly) && !BigDecimalMapper.isZeroOrNull(dch.getAmount()) && !(mYearDeprAmountLess) && (!(mIsDeprPreview) || (BigDecimalMapper.compareTo(dch.getAmount(), new BigDecimal("1.00")) >= 0)))
            {
              dch.setAmount(dch.getAmount().add(decimalPlacesOnly));

              dch.setMakePersistent(true);
              DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
            }

            if ((!(mFaArea.getDepBelowZero()) && !(mFaArea.getDeprArea().getDepBelowZero())) || (mFaArea.getDepBelowZero() && !(mFaArea.getDeprArea().getDepBelowZero())) || (!mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero()))
            {
              if (!BigDecimalMapper.isZeroOrNull(mFaArea.getDepResValue()) && (!mDeprArea.getDeprToResValueFullDisposal() || !mFaArea.getIsFullDisposed()))
              {
                if (BigDecimalMapper.compareTo(mFaArea.getDepResValue(), dch.getNetBookValue()) > 0)
                {
                  dch.setAmount(dch.getAmount().subtract(mFaArea.getDepResValue().subtract(dch.getNetBookValue())));
                  if (BigDecimalMapper.compareTo(dch.getAmount(), BigDecimalMapper.ZERO) < 0)
                  {
                    dch.setAmount(BigDecimalMapper.ZERO);
                  }
                  DepreciationCalculationHelper.createAccumulations(transactCache, mIsDeprPreview, mFaArea.getDepBelowZero());
                }
              }
            }
          }
          if (mIsDeprPreview)
          {
            dch.setMakePersistent(false);
          }

          if (dch.getMakePersistent())
          {
            if (dch.getMakeCancelation())
            {
              if ((dch.getTransactionType().value() != 20) && (dch.getTransactionType().value() != 19))
              {
                dch.setIsCancelation(true);
              }

              transactCache.set(i, dch);

              if (StringMapper.isNullString(dch.getOidFATransaction()))
              {
                dch.setMakePersistent(false);
                continue;
              }
              else
              {
                faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dch.getOidFATransaction());
                faTransaction.makeSaveable();

                if (printDepreciationProtocol &&
                  ((faTransaction.getTransactionEnum().value() == 10) || (faTransaction.getTransactionEnum().value() == 12) || (faTransaction.getTransactionEnum().value() == 18)))
                {
                  DepreciationPostingAndProtocol.setAccounts(mFaArea);
                  DepreciationPostingAndProtocolHelper[] dph = DepreciationPostingAndProtocol.postingsForOthers(faTransaction.getDocumentDate(), mAASetup, faTransaction, mGlobalLanguage, mDeprArea.getTransferDataFin(), mDeprArea.getTransferDataCost());
                  for (int j = 0; j < dph.length; j++)
                  {
                    dph[j].setAmount(dph[j].getAmount().negate());
                    allDepreciations.add(dph[j]);
                  }
                }
                if ((faTransaction.getAutomaticDepreciationTyp() != null) && (faTransaction.getAutomaticDepreciationTyp().value() == 3))
                {
                  removeIsDepreciatedWhenPerformanceDepr(faTransaction, mFaArea);
                }

                if ((faTransaction.getTransactionEnum().value() != 19) && (faTransaction.getTransactionEnum().value() != 20))
                {
                  if (dch.getIsBooked())
                  {
                    faTransaction.setIsCanceled(true);

                    FixedAssetTransaction cancelationTransaction = new FixedAssetTransaction(faTransaction);
                    cancelationTransaction.setIsBooked(false);
                    cancelationTransaction.setIsCanceled(false);
                    cancelationTransaction.setIsCancelation(true);
                    cancelationTransaction.setAmount(cancelationTransaction.getAmount().negate());
                    if (!BigDecimalMapper.isZeroOrNull(cancelationTransaction.getAmountNotUsedDeprIT()))
                    {
                      cancelationTransaction.setAmountNotUsedDeprIT(cancelationTransaction.getAmountNotUsedDeprIT().negate());
                    }
                  }
                  else
                  {
                    faTransaction.destroy();
                    transactCache.set(i, null);
                  }

                }
              }
            }
            else
            {
              if (!StringMapper.isNullString(dch.getOidFATransaction()))
              {
                faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dch.getOidFATransaction());

                if ((dch.getAmount().compareTo(faTransaction.getAmount()) != 0) && !periodIsClosed)
                {

                  if (printDepreciationProtocol &&
                    ((faTransaction.getTransactionEnum().value() == 10) || (faTransaction.getTransactionEnum().value() == 12) || (faTransaction.getTransactionEnum().value() == 18)))
                  {
                    DepreciationPostingAndProtocol.setAccounts(mFaArea);
                    DepreciationPostingAndProtocolHelper[] dph = DepreciationPostingAndProtocol.postingsForOthers(faTransaction.getDocumentDate(), mAASetup, faTransaction, mGlobalLanguage, mDeprArea.getTransferDataFin(), mDeprArea.getTransferDataCost());
                    for (int j = 0; j < dph.length; j++)
                    {
                      if (faTransaction.getIsBooked())
                      {
                        dph[j].setAmount(dph[j].getAmount().negate());
                      }
                      else
                      {
                        dph[j].setAmount(dch.getAmount());
                      }
                      allDepreciations.add(dph[j]);
                    }
                  }

                  faTransaction.makeSaveable();

                  if (faTransaction.getIsBooked())
                  {
                    faTransaction.setIsCanceled(true); //Cancel the booked transaction when the depreciation amount changes

                    FixedAssetTransaction cancelationTransaction = new FixedAssetTransaction(faTransaction); //create Cancelation
                    cancelationTransaction.setIsBooked(false);
                    cancelationTransaction.setIsCanceled(false);
                    cancelationTransaction.setIsCancelation(true);
                    cancelationTransaction.setAmount(cancelationTransaction.getAmount().negate());
                    if (!BigDecimalMapper.isZeroOrNull(cancelationTransaction.getAmountNotUsedDeprIT()))
                    {
                      cancelationTransaction.setAmountNotUsedDeprIT(cancelationTransaction.getAmountNotUsedDeprIT().negate());
                    }

                    createNewTransaction(dch, fixedAsset, printDepreciationProtocol, allDepreciations, transactCacheCopy); //Create new Transaction
                  }
                  else
                  {
                    faTransaction.setAmount(dch.getAmount());
                    if ((faTransaction.getTransactionEnum().value() == 10))
                    {
                      if (!DateHelper.equal(dch.getProcessingDate(), faTransaction.getProcessingDate()))
                      {
                        faTransaction.setProcessingDate(dch.getProcessingDate());
                      }
                    }
                  }
                }

              }
              else if (!periodIsClosed) //not OID FA Transaction therefore no cancelation
              {
                createNewTransaction(dch, fixedAsset, printDepreciationProtocol, allDepreciations, transactCacheCopy);

              }
            }
            dch.setMakePersistent(false);
            dch.setIsPersistent(true);
          }
        }
      }
    }

    if (mFunction.value() == 1)
    {
      List<DepreciationCalculationHelper> transactCacheCancel = new ArrayList<>();
      for (int i = 0; i < transactCache.size(); i++)
      {
        DepreciationCalculationHelper dch = transactCache.get(i);
        if (dch != null)
        {
          transactCacheCancel.add(dch);
        }
      }
      Collections.sort(transactCacheCancel);
      DepreciationCalculationHelper.createAccumulations(transactCacheCancel, mIsDeprPreview, mFaArea.getDepBelowZero());
      //Disposals Cancel
      createOrUpdateDisposalTransactions(transactCacheCancel, finYearForFixedAsset);

      mTransactCache = transactCacheCancel;
    }
    else
    {
      //Disposals
      createOrUpdateDisposalTransactions(transactCacheCopy, finYearForFixedAsset);
    }
  }

  private void createOrUpdateDisposalTransactions(List<DepreciationCalculationHelper> transactCache, FAFinancialYear finYearForFixedAsset)
  {
    LOGGER.debug("createOrUpdateDisposalTransactions(...)");
    //Create and update Disposals
    DepreciationCalculationHelper[] dchs = new DepreciationCalculationHelper[transactCache.size()];
    transactCache.toArray(dchs);
    Arrays.sort(dchs);
    for (int i = 0; i < dchs.length; i++)
    {
      if ((finYearForFixedAsset == null) || !DateHelper.before(dchs[i].getProcessingDate(), finYearForFixedAsset.getValidFrom()) ||
        StringMapper.isNullString(dchs[i].getOidFATransaction()))
      {
        boolean periodIsClosed = dchs[i].getFinancialYear().getYearClosed();
        if (!periodIsClosed)
        {
          FAFinancialPeriod finPeriod = FAFinancialPeriod.getFAFinancialPeriodForDate(dchs[i].getFinancialYear().getFinancialPeriods(), dchs[i].getProcessingDate());
          if (finPeriod != null)
          {
            FAFinancialPeriodDetail detail = FAFinancialPeriod.getFinancialPeriodDetailsForDeprArea(finPeriod.getFinancialPeriodDetails(), mDeprArea);
            if (detail != null)
            {
              periodIsClosed = detail.getDeprAreaClosed();
            }
          }
        }

        if (((dchs[i].getTransactionType().value() == 19) || (dchs[i].getTransactionType().value() == 20)) && !(dchs[i].getIsCancelation()) && !periodIsClosed && !StringMapper.isNullString(dchs[i].getOidFATransaction()))
        {
          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());
          calculateDisposalsForTransactions(faTransaction, dchs[i]);
        }
        if (((dchs[i].getTransactionType().value() == 5) || (dchs[i].getTransactionType().value() == 25) || (dchs[i].getTransactionType().value() == 6)) && !(dchs[i].getIsCancelation()) && !periodIsClosed)
        {

          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());

          if (dchs[i].getOidFixedAsset().equals(dchs[i].getOidFixedAssetTransferFrom()))
          {
            calculateRepostsForTransactions(faTransaction, dchs[i]);
          }

          // Date fix for additions with value on the last day of the month
          if (ISoftware.getDepreciationForAdditionsWithValueLastDayOfMonth() && (faTransaction != null) && (dchs[i].getTransactionType().value() == 25) && (dchs[i].getProcessingDate() != null) && DateHelper.equal(faTransaction.getProcessingDate(), DateHelper.getLastDayOfMonth(faTransaction.getProcessingDate())) && DateHelper.before(dchs[i].getProcessingDate(), DateHelper.getLastDayOfMonth(faTransaction.getProcessingDate())))
          {
            faTransaction.setProcessingDate(dchs[i].getProcessingDate());
            faTransaction.makeSaveable();
          }
        }
        if ((dchs[i].getTransactionType().value() == 4) && !(dchs[i].getIsCancelation()) && !periodIsClosed && !StringMapper.isNullString(dchs[i].getOidFATransaction()))
        {
          FixedAssetTransaction faTransaction = FixedAssetTransactionPersistencyManager.getFixedAssetTransaction(dchs[i].getOidFATransaction());
          calculateCreditNoteForTransactions(faTransaction, dchs[i]);
        }
      }
    }
  }

	private void createNewTransaction(final DepreciationCalculationHelper pDch, final FixedAssetData pFixedAsset, final boolean pPrintDepreciationProtocol,
			final List<DepreciationPostingAndProtocolHelper> pAllDepreciations, final List<DepreciationCalculationHelper> pTransactCacheCopy) {

		FixedAssetTransaction faTransaction = new FixedAssetTransaction();

		// fill transaction data
		faTransaction.setAmount(pDch.getAmount());

		if ((pDch.getDeprPlanIT() != null) && (!BigDecimalMapper.isZeroOrNull(pDch.getDeprPlanIT().getNonUsedPercentage()))) {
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
			refNumber = refNumber + "/" + (vdate.getMonth() + 1); //NOPMD (3GI)
		}
		faTransaction.setReferenceNumber(refNumber);

		faTransaction.setSequenceNumber("");
		faTransaction.setOrderNumber("");
		faTransaction.setAssetAccount(null);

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
			DepreciationCalculationHelper dch = pTransactCache.get(0);
			if ((dch.getTransactionType().value() == 1) && (dch.getLastDeprDate() != null)
					&& DateHelper.afterOrEqual(dch.getLastDeprDate(), pDepreciationUntilDate)
					&& (!FixedAssetTransactionPersistencyManager.checkDepreciationsExistenceFromMigration(pFaArea.getFixedAsset(), pFaArea.getDeprArea())
							|| !dch.getDerivation().equals("Import"))) {
				lastDeprDate = dch.getLastDeprDate();
			} else if (pFaArea.getLastDeprDate() != null) {
				if (pSpecRes) {
					lastDeprDate = pFaArea.getLastDeprDate();
				}
				if (DateHelper.afterOrEqual(pFaArea.getLastDeprDate(), pDepreciationUntilDate)) {
					lastDeprDate = DateHelper.yesterday(pDepreciationUntilDate);
				}
			}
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

		if (mFunction.value() != 1) {
			untilDate = mDepreciationUntilDate;
		} else {
			untilDate = mCancellationUntilDate;
			if (DateHelper.equal(mCancellationUntilDate, mFinYearForFixedAsset.getValidFrom())) {
				untilDate = DateHelper.yesterday(mFinYearForFixedAsset.getValidFrom());
			}
		}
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
					if (dch.getTransactionType().value() == 18) {
						lastInterestCalcDate = dch.getProcessingDate();
					} else if (dch.getTransactionType().value() == 1) {
						lastInterestCalcDate = dch.getLastInterestCalcDate();
					}
				}
			}

		} else if (mFunction.value() == 1) {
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

  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualDate(
      List<DepreciationCalculationHelper> transactCache, 
      Date date, 
      boolean fromReport,
      boolean sortWithDocumentDate) {
    DepreciationCalculationHelper result = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (sortWithDocumentDate && fromReport) {
        if (dch.getDocumentDate() != null && date != null && 
              DateHelper.beforeOrEqual(dch.getDocumentDate(), date)) {
          result = dch;
        }
      } else {
        if (dch.getProcessingDate() != null && date != null && 
              DateHelper.beforeOrEqual(dch.getProcessingDate(), date)) {
          result = dch;
        }
      }
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          i = transactCache.size();
        }
      }
    }
    return result;
  }
  
  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualDateAT(
      List<DepreciationCalculationHelper> transactCache, Date date, boolean fromReport) {
    DepreciationCalculationHelper result = null;
    //AT: get full month of initial addition
    Date dateInitialAddition = date;
    for (int m = 0; m < transactCache.size(); m++) {
      DepreciationCalculationHelper dch = transactCache.get(m);
      if (dch.getTransactionType().value() == 0 || dch.getTransactionType().value() == 1) {
        dateInitialAddition = DateHelper.getLastDayOfMonth(dch.getProcessingDate());
        break;
      }
    }
    
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getProcessingDate() != null && dateInitialAddition != null && 
            DateHelper.beforeOrEqual(dch.getProcessingDate(), dateInitialAddition)) {
        result = dch;
      }
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          i = transactCache.size();
        }
      }
    }
    return result;
  }
  
  public static Date getDisposalDate(List<DepreciationCalculationHelper> transactCache, 
      Date fromDate, Date toDate) {
    Date disposalDate = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getTransactionType().value() == 20 && 
            DateHelper.between(dch.getProcessingDate(), fromDate, toDate)) {
        disposalDate = dch.getProcessingDate();
        break;
      }
    }
    return disposalDate;
  }
  
  public static DepreciationCalculationHelper getDeprCalcHelperBeforeOrEqualRepostDate(
      List<DepreciationCalculationHelper> transactCache, Date date, boolean fromReport) {
    DepreciationCalculationHelper result = null;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (dch.getDocumentDate() != null && date != null && 
            DateHelper.beforeOrEqual(dch.getDocumentDate(), date)) {
        result = dch;
        if (DateHelper.equal(dch.getDocumentDate(), date)) {
          if (dch.getTransactionType().value() == 8 || dch.getTransactionType().value() == 21) {
            return result;
          }
        }
      }
      if ((dch.getTransactionType().value() == 20 ||
          (dch.getTransactionType().value() == 6 &&
              BigDecimalMapper.compareTo(dch.getAccumAcquisitionValueRepost(), 
                  BigDecimal.ZERO) < 0 && !fromReport))) {
        if (!dch.getIsCancelation() && !dch.getIsCanceled()) {
          i = transactCache.size();
        }
      }
    }
    return result;
  }

  private static DepreciationCalculationHelper[] getDeprCalcHelperForPeriod(
      List<DepreciationCalculationHelper> transactCache, FAFinancialPeriod finPeriod) {
    if (finPeriod != null) {
      List<DepreciationCalculationHelper> dchs = new ArrayList<>();
      for (int i = 0; i < transactCache.size(); i++) {
        DepreciationCalculationHelper dch = transactCache.get(i);
        if (!dch.getProcessingDate().before(finPeriod.getValidFrom()) &&
              !dch.getProcessingDate().after(finPeriod.getValidUntil())) {
          dchs.add(dch);
        }
      }
      if (!dchs.isEmpty()) {
        DepreciationCalculationHelper[] arr = new DepreciationCalculationHelper[dchs.size()];
        return dchs.toArray(arr);
      }
      return new DepreciationCalculationHelper[0];
    } else {
      return new DepreciationCalculationHelper[0];
    }
  }
  
  private static BigDecimal getManualDepreciationForPeriod(List<DepreciationCalculationHelper> transactCache, 
      Date fromDate, Date untilDate) {
    BigDecimal result = BigDecimal.ZERO;
    for (int i = 0; i < transactCache.size(); i++) {
      DepreciationCalculationHelper dch = transactCache.get(i);
      if (!dch.getProcessingDate().before(fromDate) && 
            !dch.getProcessingDate().after(untilDate)) {
        if (dch.getTransactionType().value() == 11 ||
              dch.getTransactionType().value() == 14 ||
              dch.getTransactionType().value() == 13) {
          result = result.add(dch.getAmount());
        }
      }
    }
    return result;
  }
  
  private void calculateDisposalsForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    BigDecimal newAccumDepr = BigDecimal.ZERO;
    BigDecimal newAccumSpecDepr = BigDecimal.ZERO;
    BigDecimal newIncExp = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    if (!dch.getMakeCancelation() && !dch.getIsCanceled()) {
      if (dch.getTransactionType().value() == 19) { //partial disposal
        if (dch.getDeterminationDisposalValueType().value() == 3) { //partial
          //if partNBV > NBV use NBV
          if (BigDecimalMapper.compareTo(dch.getPartDisposalNetBookValue(), 
                  dch.getNetBookValue()) > 0) {
            dch.setPartDisposalNetBookValue(dch.getNetBookValue());
          }
          newAccumDepr = dch.getAmount().subtract(dch.getPartDisposalNetBookValue());
          newIncExp = dch.getSalesAmount().add(dch.getPartDisposalNetBookValue());
        } else { //full
          newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
              .add(dch.getAccumManualDeprValueDisposalForPosting())
              .add(dch.getAccumGrantDisposalForPosting())
              .add(dch.getAccumWriteDownDisposalForPosting())
              .add(dch.getAccumWriteUpDisposalForPosting())
              .negate();
          newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
              .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
              .negate();
          newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
        }
      } else  { //full disposal
        newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
            .add(dch.getAccumManualDeprValueDisposalForPosting())
            .add(dch.getAccumGrantDisposalForPosting())
            .add(dch.getAccumWriteDownDisposalForPosting())
            .add(dch.getAccumWriteUpDisposalForPosting())
            .negate();
        newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
            .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
            .negate();
        newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
      }
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
        faTransaction.setIncomeOrExpense(newIncExp);
      } else {
        //faTransaction already booked => calculate differences
        boolean calculateDiffs = true;
        if (dch.getTransactionType().value() == 19 &&
              faTransaction.getDerivation().equals("Import Guide")) {
          calculateDiffs = false;
        }
        
        if (calculateDiffs) {
          if (faTransaction.getAccumDepr().compareTo(newAccumDepr) != 0 ||
              faTransaction.getAccumSpecDepr().compareTo(newAccumSpecDepr) != 0) {
            faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
            faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
            faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());        
            faTransaction.setAccumDepr(newAccumDepr);
            faTransaction.setAccumSpecDepr(newAccumSpecDepr);
            faTransaction.setIncomeOrExpense(newIncExp);
            faTransaction.setIsBooked(false);
          }
        }
      }
    } else { // makeCancelation or Canceled
      if (!dch.getIsBooked() && dch.getMakeCancelation()) {
        newAccumDepr = dch.getAccumAutomDeprValueDisposalForPosting()
            .add(dch.getAccumManualDeprValueDisposalForPosting())
            .add(dch.getAccumGrantDisposalForPosting())
            .add(dch.getAccumWriteDownDisposalForPosting())
            .add(dch.getAccumWriteUpDisposalForPosting())
            .negate();
        newAccumSpecDepr = dch.getAccumAutomSpecDeprValueDisposalForPosting()
            .add(dch.getAccumManualSpecDeprValueDisposalForPosting())
            .negate();
        newIncExp = dch.getSalesAmount().add(dch.getNetBookValueDisposal());
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
        faTransaction.setIncomeOrExpense(newIncExp);
        faTransaction.setAccumDeprCancel(BigDecimal.ZERO);
        faTransaction.setAccumSpecDeprCancel(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpenseCancel(BigDecimal.ZERO);
      } else {
        if (!faTransaction.getShowAsAddition()) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());
          faTransaction.setAccumDepr(BigDecimal.ZERO);
          faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
          faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
          faTransaction.setIsBooked(false);
          //canceled => show as addition
          if (dch.getIsCanceled()) {
            faTransaction.setShowAsAddition(true);
          }
        }
      }
    }
  }
  
  private void calculateRepostsForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    BigDecimal newDeprAmount = BigDecimal.ZERO;
    BigDecimal newSpecDeprAmount = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    if (dch.getMakeCancelation()) {
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
      } else {
        faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
        faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIsBooked(false);
      }
    } else {
      if (dch.getTransactionType().value() == 25) { //repost on addition
        newDeprAmount = dch.getDepreciationAmountRepostAddition()
            .add(dch.getGrantRepostAddition())
            .add(dch.getWriteDownRepostAddition())
            .add(dch.getWriteUpRepostAddition())
            .negate();
        newSpecDeprAmount = dch.getSpecDepreciationAmountRepostAddition().negate();
      } else {
        newDeprAmount = dch.getDepreciationAmountRepost()
            .add(dch.getGrantRepost())
            .add(dch.getWriteDownRepost())
            .add(dch.getWriteUpRepost())
            .negate();
        newSpecDeprAmount = dch.getSpecDepreciationAmountRepost().negate();
      }
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newDeprAmount);
        faTransaction.setAccumSpecDepr(newSpecDeprAmount);
      } else {
        //faTransaction already booked => calculate differences
        if (faTransaction.getAccumDepr().compareTo(newDeprAmount) != 0 ||
            faTransaction.getAccumSpecDepr().compareTo(newSpecDeprAmount) != 0) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setAccumDepr(newDeprAmount);
          faTransaction.setAccumSpecDepr(newSpecDeprAmount);
          faTransaction.setIsBooked(false);
        }
      }      
    }
  }
  
  private void calculateCreditNoteForTransactions(FixedAssetTransaction faTransaction, 
      DepreciationCalculationHelper dch) {
    LOGGER.debug("calculateCreditNoteForTransactions(...)");
    BigDecimal newAccumDepr = BigDecimal.ZERO;
    BigDecimal newAccumSpecDepr = BigDecimal.ZERO;
    
    faTransaction.makeSaveable();
    if (!dch.getMakeCancelation() && !dch.getIsCanceled()) {
      newAccumDepr = dch.getAutomDeprValueDisposal()
          .add(dch.getManualDeprValueDisposal())
          .add(dch.getGrantValueDisposal())
          .add(dch.getWriteDownValueDisposal())
          .add(dch.getWriteUpValueDisposal())
          .negate();
      newAccumSpecDepr = dch.getAutomSpecDeprValueDisposal()
          .add(dch.getManualSpecDeprValueDisposal())
          .negate();
      
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(newAccumDepr);
        faTransaction.setAccumSpecDepr(newAccumSpecDepr);
      } else {
        //faTransaction already booked => calculate differences
        if (faTransaction.getAccumDepr().compareTo(newAccumDepr) != 0 ||
              faTransaction.getAccumSpecDepr().compareTo(newAccumSpecDepr) != 0) {
          faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
          faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
          faTransaction.setAccumDepr(newAccumDepr);
          faTransaction.setAccumSpecDepr(newAccumSpecDepr);
          faTransaction.setIsBooked(false);
        }
      }      
    } else { //makeCancelation or already Canceled
      if (!faTransaction.getIsBooked()) {
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
      } else {
        faTransaction.setAccumDeprCancel(faTransaction.getAccumDepr().negate());
        faTransaction.setAccumSpecDeprCancel(faTransaction.getAccumSpecDepr().negate());
        faTransaction.setIncomeOrExpenseCancel(faTransaction.getIncomeOrExpense().negate());
        faTransaction.setAccumDepr(BigDecimal.ZERO);
        faTransaction.setAccumSpecDepr(BigDecimal.ZERO);
        faTransaction.setIncomeOrExpense(BigDecimal.ZERO);
        faTransaction.setIsBooked(false);
      }
    }
  }
  
  public static String getAutomaticPostingText(Language language) {
    return mAADepreciationList.getString(language, 0);
  }
  
  public List<DepreciationCalculationHelper> getTransactionsCache() {
    return mTransactCache;
  }

  public static FAFinancialYear[] getFAFinancialYears(AccountingCompany company, 
      boolean isDeprPreview, Date previewUntilDate) throws BusinessDomainException {
    List<FAFinancialYear> finYearsList = new ArrayList<>(Arrays.asList(
        FAFinancialYear.getFAFinancialYears(company)));
    FAFinancialYear lastFinYear = finYearsList.get(finYearsList.size() - 1);
    
    if (isDeprPreview) {
      while (DateHelper.after(previewUntilDate, lastFinYear.getValidUntil())) {
        //create in-memory-fin-yrs to complete deprPreview list (backlog of unc.fin.yrs.)
        FAFinancialYear newFinYear = new FAFinancialYear(company);
        newFinYear.makeReadOnly();
        newFinYear.setYearClosed(false);
        newFinYear.setValidFrom(DateHelper.tomorrow(lastFinYear.getValidUntil()));
        newFinYear.setValidUntil(DateHelper.yesterday(
            new VDate(newFinYear.getValidFrom()).addYears(1).getDate()));
        if (new VDate(newFinYear.getValidFrom()).getYear() != new VDate(
              newFinYear.getValidUntil()).getYear()) {
          newFinYear.setCode(new VDate(newFinYear.getValidFrom()).getYear() + 
              " / " + new VDate(newFinYear.getValidUntil()).getYear());
        } else {
          newFinYear.setCode(String.valueOf(
              new VDate(newFinYear.getValidFrom()).getYear()));
        }

        FAFinancialPeriod[] finPeriods = new FAFinancialPeriod[12];
        finPeriods[0] = new FAFinancialPeriod(true);
        finPeriods[0].setValidFrom(newFinYear.getValidFrom());
        finPeriods[0].setValidUntil(DateHelper.getLastDayOfMonth(newFinYear.getValidFrom()));
        for (int i = 1; i < finPeriods.length; i++) {
          finPeriods[i] = new FAFinancialPeriod(true);
          finPeriods[i].setValidFrom(DateHelper.tomorrow(finPeriods[i - 1].getValidUntil()));
          finPeriods[i].setValidUntil(DateHelper.getLastDayOfMonth(finPeriods[i].getValidFrom()));
          finPeriods[i].setCode(String.valueOf(
              new VDate(finPeriods[i].getValidUntil()).getMonth() + 1));
        }
        finPeriods[finPeriods.length - 1].setYearEndPeriod(true);
        newFinYear.setFinancialPeriods(finPeriods);
        lastFinYear = newFinYear;
        finYearsList.add(newFinYear);
      }
    }
    FAFinancialYear[] finYears = new FAFinancialYear[finYearsList.size()];
    finYearsList.toArray(finYears);
    return finYears;
  }

	private static Date calculateTechnicalDisposalDate(
			FAFinancialYear finYear, FAFinancialPeriod finPeriod,
			DepreciationArea deprArea, Date fullDisposalDate) {

		Date technicalDisposalDate = null;
		switch (deprArea.getCompleteRetirement().value()) {
		case 0:
			technicalDisposalDate = DateHelper.yesterday(finYear.getValidFrom());
			break;
		case 1:
			technicalDisposalDate = DateHelper.yesterday(finPeriod
					.getValidFrom());
			break;
		case 2:
			technicalDisposalDate = DateHelper
					.getLastDayOfMonth(fullDisposalDate);
			break;
		case 3:
			technicalDisposalDate = DateHelper.getLastDayOfYear(fullDisposalDate);
			break;
		case 4:
			technicalDisposalDate = DateHelper
					.getLastDayOfHalfYear(fullDisposalDate);
			break;
		case 5:
			technicalDisposalDate = fullDisposalDate;
			break;
		case 6:
			technicalDisposalDate = DateHelper.getLastDayOfMonth(fullDisposalDate);
			break;
		case 7:
			technicalDisposalDate = fullDisposalDate;
			break;
		default:
			technicalDisposalDate = fullDisposalDate;
			break;
		}

		return technicalDisposalDate;
	}

	private static void removeIsDepreciatedWhenPerformanceDepr(
			FixedAssetTransaction faTransaction, FixedAssetArea faArea) {
		LOGGER.debug("removeIsDepreciatedWhenPerformanceDepr(...)");

		PeriodUnits periodUnit = null;
		PerformanceUnits unit = PerformanceUnits.getPerformanceUnitForYear(
				faArea, faTransaction.getFinancialYear());
		if (unit != null) {
			periodUnit = PeriodUnitsPersistencyManager
					.getPeriodUnitsForDate(unit,
							faTransaction.getProcessingDate());

			if (periodUnit != null && periodUnit.getIsDepreciated()) {
				periodUnit.setIsDepreciated(false);
				periodUnit.setDepreciation(BigDecimal.ZERO);
				periodUnit.makeSaveable();
			}
		}
	}

	
	/**
	 * Calculates the replacement value for a given asset. The calculation is
	 * based on the given processing date, the index values for the acquisition
	 * and processing year and the selection whether to refer to actual,
	 * historical values or the replacement value.
	 * 
	 * @param processDate
	 *            the processing date for calculating the replacement value
	 * @param isDeprPreview
	 *            indicates whether the calculation is part of the depreciation
	 *            preview. If true the latest index value is taken for current
	 *            value if no value can be found for the requested current date.
	 * @return the calculated replacement value, or zero if it cannot be
	 *         calculated
	 */
	public static BigDecimal calculateReplacementValue(
			DepreciationCalculationHelper dch, FixedAssetArea faArea,
			Date processDate, List<DepreciationProtocolMessages> protocolMessages,
			boolean isDeprPreview, Language language,
			FAFinancialYear finYear, boolean isCancallation) {

		LOGGER.debug("calculateReplacementValue(...)");

		if (faArea.getReplacementIndex() == null) {
			return BigDecimal.ZERO;
		}

		BigDecimal baseValue = null;
		BigDecimal indexBaseValue = null;
		BigDecimal indexCurrentValue = null;
		IndexSeries indSeries = faArea.getReplacementIndex();

		switch (faArea.getReplacementIndex().getBaseForCalc().value()) {
		case 0:
			baseValue = dch.getAccumAcquisitionValue();
			break;
		case 1:
			baseValue = faArea.getHistoricalAcquisitionValue();
			break;
		case 4:
			baseValue = faArea.getReplacementValue();
			break;
		}

		if (BigDecimalMapper.isZeroOrNull(baseValue)) {
			// no base value has been set. The
			// system shall not calculate anything
			return BigDecimal.ZERO;
		}

		Date acquDate = ((FixedAssetData) faArea.getFixedAsset())
				.getAcquisitionDate();

		if (processDate != null) {
			if (isCancallation
					&& faArea.getReplacementIndex().getBaseForCalc().value() == 4
					&& finYear != null) {
				processDate = finYear.getValidFrom();
			}

			if (DateHelper.before(processDate, acquDate)) {
				processDate = acquDate;
			}
		} else {
			processDate = acquDate;
		}

		switch (faArea.getReplacementIndex().getSeriesType().value()) {
		case 0:
			indexBaseValue = indSeries.getIndexValueForDate(acquDate);
			indexCurrentValue = indSeries.getIndexValueForDate(processDate);
			break;
		case 1:
			if (indSeries.getIndexValues().length > 0) {
				indexBaseValue = indSeries.getIndexValues()[0].getIndexValue();
			}

			int baseYear = new VDate(
					((FixedAssetData) faArea.getFixedAsset()).getAcquisitionDate())
					.getYear();
			int currentYear = new VDate(processDate).getYear();
			int years = currentYear - baseYear;

			if (years < indSeries.getIndexValues().length) {
				indexCurrentValue = indSeries.getIndexValues()[years]
						.getIndexValue();
			}
			break;
		}

		if (indexBaseValue == null) {
			if (protocolMessages != null) {
				String message = mAADepreciationList.getString(language, 1)
						+ " " + faArea.getFixedAsset().getCode() + ", "
						+ mAADepreciationList.getString(language, 2) + " "
						+ new VDate(processDate).getYear() + ": "
						+ mAADepreciationList.getString(language, 3);
				protocolMessages.add(new DepreciationProtocolMessages(
						0, message));
			}
			return BigDecimal.ZERO;
		}

		if (isDeprPreview && indexCurrentValue == null) {
			indexCurrentValue = indSeries.getIndexValues()[indSeries
					.getIndexValues().length - 1].getIndexValue();
		}

		if (indexCurrentValue == null) {
			if (protocolMessages != null) {
				String message = mAADepreciationList.getString(language, 1)
						+ " " + faArea.getFixedAsset().getCode() + ", "
						+ mAADepreciationList.getString(language, 2) + " "
						+ new VDate(processDate).getYear() + ": "
						+ mAADepreciationList.getString(language, 4);

				protocolMessages.add(new DepreciationProtocolMessages(
						0, message));
			}
			return BigDecimal.ZERO;
		}

		if (BigDecimalMapper.isZeroOrNull(indexBaseValue)
				|| BigDecimalMapper.isZeroOrNull(indexCurrentValue)
				|| BigDecimalMapper.isZeroOrNull(baseValue)) {
			return BigDecimal.ZERO;
		}

		if (isCancallation
				&& faArea.getReplacementIndex().getBaseForCalc().value() == 4) {
			BigDecimal tempValue = indexBaseValue;
			indexBaseValue = indexCurrentValue;
			indexCurrentValue = tempValue;
		}

		return BigDecimalMapper.toBigDecimal(baseValue)
				.multiply(indexCurrentValue)
				.divide(indexBaseValue, 2, BigDecimal.ROUND_HALF_EVEN);
	}

	private void checkSpecialReserves(
			List<DepreciationPostingAndProtocolHelper> allDepreciations,
			SpecialReserve[] specialReserves) throws BusinessDomainException {

		for (int i = 0; i < specialReserves.length; i++) {
			SpecialReserve specReserve = specialReserves[i];
			SpecialReserveCalculation specResCalc = null;

			switch (mFunction.value()) {
			case 0:
				if (specReserve.getStartConsumptionDate() != null
						&& mDepreciationUntilDate != null
						&& DateHelper.beforeOrEqual(
								specReserve.getStartConsumptionDate(),
								mDepreciationUntilDate)) {
					specResCalc = new SpecialReserveCalculation(mCompany,
							specReserve, mDepreciationUntilDate,
							mCancellationUntilDate, mIsDeprPreview,
							mPrintDepreciationProtocol, mDocumentDate,
							mFunction, mGlobalLanguage, mFaArea, mCalcMethod,
							mProtocolMessages, false);
					specResCalc.specialReserveProcessing(allDepreciations, null);
				}
				break;
			case 1:
				mLastDepr = false;
				
				if (mFaArea.getProcessingDate() == null) {
					if (mFaArea.getLastDeprDate() != null) {
						mLastDepr = DateHelper.beforeOrEqual(
								mCancellationUntilDate, mFaArea.getLastDeprDate());
					}
				} else {
					mLastDepr = DateHelper.beforeOrEqual(mCancellationUntilDate,
							mFaArea.getProcessingDate());
				}
				
				if (mLastDepr) {
					specResCalc = new SpecialReserveCalculation(mCompany,
							specReserve, mDepreciationUntilDate,
							mCancellationUntilDate, mIsDeprPreview,
							mPrintDepreciationProtocol, mDocumentDate,
							mFunction, mGlobalLanguage, mFaArea, mCalcMethod,
							mProtocolMessages, false);
					specResCalc
							.cancelSpecialReserveConsumption(allDepreciations);
				}
				break;
			}
		}
	}

	/**
	 * Executes all checks needed for preset day summary to be executed. Throws
	 * the corresponding exceptions
	 * 
	 * @param deprPresStruct
	 * @throws BusinessDomainException
	 */
	public static void checkPreset(DepreciationStruct deprPresStruct)
			throws BusinessDomainException {

		// check if year is closed
		if (deprPresStruct.faFinancialYear.discriminator()) {
			if (deprPresStruct.faFinancialYear.yearShort().yearClosed == true) {
				throw DepreciationPresetExceptionMapper
						.makeYearClosedDomainException("DepreciationCalculation.checkPreset");
			}
		}

		if (deprPresStruct.faPeriod.discriminator()) {
			FAFinancialPeriodDetailStruct[] periodDetails = deprPresStruct.faPeriod
					.period().periodDetails;
			FAFinancialPeriodDetailStruct detail = null;
			for (int i = 0; i < periodDetails.length; i++) {
				if (periodDetails[i].areaShort.oidTs.objectid
						.equals(deprPresStruct.area.oidTs.objectid)) {
					detail = periodDetails[i];
				}
			}

			if (detail != null && detail.deprAreaClosed == true) {
				throw DepreciationPresetExceptionMapper
						.makePeriodClosedDomainException("DepreciationCalculation.checkPreset");
			}
		}
	}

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

        SimplePeriod period = new SimplePeriod(DateHelper.getFirstDayOfMonth(dch.getProcessingDate()),
                DateHelper.getLastDayOfMonth(dch.getProcessingDate()));

        BigDecimal result = BigDecimal.ZERO;
        BigDecimal deprAmount = BigDecimal.ZERO;

        Calendar cal = DateHelper.toCalendar(DateMapper.toString(faArea.getDeprStartDate()));
        Calendar cal1 = DateHelper.toCalendar(DateMapper.toString(faArea.getDeprStartDate()));

        int usefullLifeInDays = 0;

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

        cal.add(Calendar.DATE, usefullLifeInDays);
        cal1.add(Calendar.MONTH, faArea.getUsefullLifeInMonth());

        Date endDate = cal.getTime();

        AutomaticDepreciationTypeEnum automDeprTypeOld = null;
        AutomaticDepreciationTypeEnum automDeprTypeNew = null;

        int divisor = 12;
        if (dch.getUsefullLifeInMonth() < divisor) {
            divisor = dch.getUsefullLifeInMonth();
        }

        for (int i = 0; i < dcHelpers.length; i++) {
            int resLifeInDays = 0;

            if (!DateHelper.before(endDate, DateHelper.tomorrow(dcHelpers[i].getProcessingDate()))) {
                resLifeInDays = DateHelper.getDiffInDays(endDate, DateHelper.tomorrow(dcHelpers[i].getProcessingDate()));
            }

            Date currProcessDate = dcHelpers[i].getProcessingDate();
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

            dcHelpers[i].setPartUseInDays(DateHelper.getDiffInDays(nextProcessDate, currProcessDate));
        }

        for (int i = 0; i < dcHelpers.length; i++) {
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

            if ((DateHelper.between(dcHelpers[i].getProcessingDate(), period.getValidFrom(), period.getValidUntil())
                    && (dcHelpers[i].getTransactionType() != TransactionEnum.TRE_AUTOMATIC_DEPR
                    && dcHelpers[i].getTransactionType() != TransactionEnum.TRE_MANUAL_DEPR))
                    || (DateHelper.equal(DateHelper.tomorrow(dcHelpers[i].getProcessingDate()), period.getValidFrom())
                    && (dcHelpers[i].getTransactionType() == TransactionEnum.TRE_AUTOMATIC_DEPR
                    || dcHelpers[i].getTransactionType() == TransactionEnum.TRE_MANUAL_DEPR))) {

                if (automDeprTypeOld == AutomaticDepreciationTypeEnum.ADTE_STRAIGHT_LINE) {
                    deprAmount =
                            dcHelpers[i].getAccumAcquisitionValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(DAYSOFAYEAR, 18, RoundingMode.HALF_DOWN).multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()));
                } else if (automDeprTypeOld == AutomaticDepreciationTypeEnum.ADTE_DECLINING_BAL) {
                    deprAmount =
                            dcHelpers[i].getNetBookValue().multiply(mFaArea.getDepreciationPercent()).divide(HUNDRED).divide(DAYSOFAYEAR, 18, RoundingMode.HALF_DOWN).multiply(BigDecimal.valueOf(dcHelpers[i].getPartUseInDays()));
                } else {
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

                for (int j = i; j < dcHelpers.length; j++) {
                    dcHelpers[j].
                            setNetBookValue(dcHelpers[j].getNetBookValue().subtract(deprAmount));
                }
            }
        }

        periodValues[periodIndex][1] = result;

        Date interruptDeprToDate = mFaArea.getInterruptDeprToDate();
        if (interruptDeprToDate == null) {
            interruptDeprToDate = DateHelper.tomorrow(mDepreciationUntilDate);
        }

        if (automDeprTypeNew == AutomaticDepreciationTypeEnum.ADTE_STRAIGHT_LINE) {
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
                            periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                        }
                    } else {
                        periodValues[j][1] = dch.getNetBookValue().multiply(mFaArea.getDepreciationPercent()).multiply(periodDays).divide(HUNDRED).divide(DAYSOFAYEAR, 2, RoundingMode.HALF_DOWN);
                    }
                }
            }
        } else {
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
                        periodValues[j][1] = amountPerDay.multiply(BigDecimal.valueOf(periodDays));
                    }
                } else {
                    periodValues[j][1] = amountPerDay.multiply(BigDecimal.valueOf(periodDays));
                }
            }
        }
    }
// </editor-fold>


    private int getUsefullLifeInDays() {

        int usefullLifeInDays = 0;

        if ((mFaArea.getUsefullLifeInDays() != Integer.MIN_VALUE) && (mFaArea.getUsefullLifeInDays() != 0)) {

            usefullLifeInDays = mFaArea.getUsefullLifeInDays();

        } else if (mFaArea.getUsefullLifeInMonth() > 0) {

            if (mFixedAsset == null) {

                usefullLifeInDays = FixedAssetArea.calculateLifeInDays(((FixedAssetData) mFaArea.getFixedAsset()).getAcquisitionDate(),
                                                                       mFaArea.getDeprStartDate(),
                                                                       mFaArea.getUsefullLifeInMonth());
            } else {
                usefullLifeInDays = FixedAssetArea.calculateLifeInDays(mFixedAsset.getAcquisitionDate(),
                                                                       mFaArea.getDeprStartDate(),
                                                                       mFaArea.getUsefullLifeInMonth());
            }
        }

        return usefullLifeInDays;
    }


    /**
     * Returns the new monthly depreciation for a given base amount and area
     */
    public static BigDecimal getNewMonthlyDepreciation(Boolean baseForDeprIsAcquisitionValue,
                                                       BigDecimal baseAmount,
                                                       FixedAssetArea faArea,
                                                       short resLifeInMonth) {

        BigDecimal yearDeprAmount = BigDecimal.ZERO;

        // Compute new monthly depreciation based on reference
        if (baseForDeprIsAcquisitionValue) {

            // Check for valid values to calculate depreciation
            if (BigDecimalMapper.isZero(faArea.getDepreciationPercent()) || BigDecimalMapper.isZero(baseAmount)) {
                return BigDecimal.ZERO;
            }

            // Calculate new yearly depreciation amount
            yearDeprAmount = baseAmount.multiply(faArea.getDepreciationPercent().divide(HUNDRED,
                                                                                        2,
                                                                                        BigDecimal.ROUND_HALF_EVEN));

            // Return monthly depreciation amount
            return yearDeprAmount.divide(new BigDecimal("12.00"), 2, BigDecimal.ROUND_HALF_EVEN);
        }

        // Check for valid remaining life
        if ((resLifeInMonth <= 0) || BigDecimalMapper.isZero(baseAmount)) {
            return BigDecimal.ZERO;
        }

        // Return new monthly depreciation amount based on remaining life
        // and specified base amount
        return baseAmount.divide(new BigDecimal(resLifeInMonth), 2, BigDecimal.ROUND_HALF_EVEN);
    }

}
