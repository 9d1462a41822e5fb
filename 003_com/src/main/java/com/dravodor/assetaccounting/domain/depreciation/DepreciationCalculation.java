package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.ImputedInterestMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

	private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName()); 

	/**
	 * Kept with two decimal places, like the day count below.
	 */
	private final static BigDecimal HUNDRED = new BigDecimal("100.00");
	/**
	 * A fixed 365-day year, so a leap year gets no extra day in day-based proportions; for
	 * example, 73 days give 73 / 365 = 0.2 of a year.
	 */
	private final static BigDecimal DAYSOFAYEAR = new BigDecimal("365.00");

	private final AccountingCompany mCompany;
	private final FixedAssetData mFixedAsset;
	private final DepreciationArea mDeprArea;
	private final FixedAssetArea mFaArea;	
	private boolean mKeepNetBookValueWithDecimalPlaces;
	private final Language mGlobalLanguage;
	@SuppressWarnings("unused")
	private final DepreciationFunctionEnum mFunction; 
	private final Date mDepreciationUntilDate, mCancellationUntilDate, mDocumentDate;
	private final boolean mTriggerIsNewTransaction;
	private boolean mIsTransactTypeIsDisposalOrRepost;
	private boolean mIsTransactTypeIsFullDisposal;
	private boolean mIsTransactionCancellation;
	private CalcMethod mCalcMethod, mCalcMethodSpecDepr;
	private ImputedInterestMethodData mCalcMethodInterests;
	@SuppressWarnings("unused")
	private int indexOfDeprStartPeriod, indexOfSpecDeprStartPeriod;
	private AssetaccountingSetup mAASetup;
	/**
	 * Public and mutable; callers can read or replace the cache directly.
	 */
	public List<DepreciationCalculationHelper> mTransactCache;
	private boolean mIsDeprPreview;
	private boolean mNoCalculation;
	private Date mPreviewUntilDate;
	private BigDecimal depreciationPercent;
	private BigDecimal mNewDepreciationPercent;
	private boolean mPrintDepreciationProtocol;
	private FAFinancialYear mFinYearForFixedAsset; 
	@SuppressWarnings("unused")
	private boolean mFromTransaction, mYearDeprAmountLess, mBaseForIndexIsReplValue, mIsFullDisposalWithHalfYearAT;
	private PerformanceUnits perfUnit;
	private PeriodUnits[] periodUnits = null ;

	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();
	private DepreciationPlanIT mDeprPlanIT;
	private int mNumberOfYearCZ;
	private boolean mLastDepr, mStartDepr, mLastInterest, mDeprMethodHasChanged;
	private boolean mJurisdiction_CZ, mJurisdiction_AT, mJurisdiction_FR, mJurisdiction_PL, mJurisdiction_IT, mJurisdiction_DE;
	
	/**
	 * Static and shared by all instances, so the count spans every calculation in the process, not
	 * just one.
	 */
	public static int processedCounter;


	/**
	 * Positions in mAADepreciationList; each value must equal the index of its text.
	 */
	private static final int AUTOMATICPOSTINGTEXT 			=0;
	private static final int FIXEDASSET 					=1;
	private static final int YEAR							=2;
	private static final int INDEXAQUISITIONYEAR			=3;
	private static final int INDEXCURRENTYEAR				=4;
	private static final int FIXEDASSETNOCALCULATION		=5;	 	

	/**
	 * The numbered constants above index this list, so entries must keep their order; a new
	 * message goes at the end with a new constant.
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
		// Lightweight constructor that only needs the asset area; company, asset, area, language
		// and all dates stay null, so code paths that read them cannot run on an instance built
		// here.
		this.mCompany 							= null;
		this.mFixedAsset 						= null;
		this.mDeprArea 							= null;
		this.mGlobalLanguage					= null;
		this.mFunction 							= function; 
		this.mDepreciationUntilDate 			= null;
		this.mCancellationUntilDate 			= null;
		this.mDocumentDate 						= null;
		mFaArea 								= faArea;
		// faArea and its depreciation area must be non-null, since both constructors read the net
		// value decimal-places flag from them at once.
		mKeepNetBookValueWithDecimalPlaces		= faArea.getDeprArea().getDecPlacesNetValue();
		this.mTriggerIsNewTransaction			= false;		
	}
	
	
	
	
	/**
	 * Full constructor for a calculation run; the company must be set because the valid asset
	 * accounting setup is looked up from it during construction.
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
 		// This lookup runs before the remaining fields are assigned, and it reads mCompany, so the
 		// company assignment has to stay ahead of it.
 		this.mAASetup 									= AssetaccountingSetup.getValidAssetaccountingSetup(mCompany);
		this.mIsDeprPreview 							= isDeprPreview;
		this.mPreviewUntilDate 							= previewUntilDate;
		// The caller's list is stored as is, not copied, so messages added during the calculation
		// appear in the caller's list.
		this.mProtocolMessages 							= protocolMessages;
		// Minus one marks that no year count has been set yet.
		this.mNumberOfYearCZ							= -1;
		this.mPrintDepreciationProtocol					= printDepreciationProtocol;
		this.mIsTransactTypeIsFullDisposal				= isTransactTypeIsFullDisposal;
		this.mIsTransactionCancellation					= isTransactionCancellation;
	}

}
