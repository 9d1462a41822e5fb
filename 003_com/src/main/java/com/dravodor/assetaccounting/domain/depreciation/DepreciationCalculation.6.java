package com.dravodor.assetaccounting.domain.depreciation;
import com.dravodor.assetaccounting.calculationmethod.DistributionFirstYearEnum;
import com.dravodor.assetaccounting.depreciationarea.DepreciationFromUntilEnum;
import com.dravodor.assetaccounting.depreciationarea.FullDisposDeprecUntilEnum;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationPlanMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.DepreciationPlanIT;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransactionPersistencyManager;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DepreciationCalculation {

    private static Logger LOGGER = LoggerFactory.getLogger(DepreciationCalculation.class.getName());
    private static final BigDecimal HUNDRED = new BigDecimal("100.00");
    private final FixedAssetData mFixedAsset;
    private final DepreciationArea mDeprArea;
    private final FixedAssetArea mFaArea;
    private boolean mKeepNetBookValueWithDecimalPlaces;
    private final Language mGlobalLanguage;
    private final Date mDepreciationUntilDate;
    private boolean mIsTransactTypeIsDisposalOrRepost;
    private CalcMethod mCalcMethod;
    private CalcMethod mCalcMethodSpecDepr;
    private int indexOfDeprStartPeriod;
    private AssetaccountingSetup mAASetup;
    private boolean mIsDeprPreview;
    private BigDecimal depreciationPercent;
    private BigDecimal mNewDepreciationPercent;
    private boolean mFromTransaction;
    private boolean mYearDeprAmountLess;
    // has to be set, if MCALC_PERFORMANCE
    private PerformanceUnits perfUnit;
    private PeriodUnits[] periodUnits;
    private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList();
    private DepreciationPlanIT mDeprPlanIT;
    
    // Variable zum Zählen der Jahre für CZ Degressive Abschreibung
    private int mNumberOfYearCZ;
    private boolean mDeprMethodHasChanged;

    private boolean mJurisdiction_CZ;
    private boolean mJurisdiction_AT;
    private boolean mJurisdiction_PL;
    private boolean mJurisdiction_IT;
    private boolean mJurisdiction_DE;
    
    /**
     * Fills periodValues for this year: column 0 holds rounded normal depreciation, column 1 exact
     * normal depreciation, and column 2 special depreciation. It also resets mDeprPlanIT and
     * mYearDeprAmountLess, and it reads and writes mNumberOfYearCZ and depreciationPercent.
     */
    private void calculateDepreciation(FAFinancialYear finYear, FAFinancialPeriod[] finPeriods, int periodIndex, BigDecimal[][] periodValues, DepreciationCalculationHelper dch, List<DepreciationCalculationHelper> transactCache) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("calculateDepreciation, year: {} -", finYear.getCode());
        }
        
        DepreciationMethodData deprMethod = null;
        DepreciationPlanMethodData deprPlanMethod = null;
        
       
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
        boolean isFirstYearOfDepr = finYear.getDateIsInFinancialYear(mFaArea.getDeprStartDate());
        BigDecimal deprPercentOfMethod = BigDecimal.ZERO;
       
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
        
        DepreciationPlanIT[] deprPlanITs = null;
        if (mJurisdiction_IT) {
            if (mCalcMethod.getMethodTypeEnum().value() == 2) {
                deprPlanITs = DepreciationPlanIT.getDepreciationPlanITs(mFaArea);
            }
        }
        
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
            // This only applies when the useful life is longer than one year. The remaining months
            // and days then become the divisor for the rest of the year.
            if (dch.getUsefullLifeInMonth() > finPeriods.length) {
                numberOfMonthForDepr = dch.getResLifeInMonth();
                numberOfDaysForDepr = dch.getResLifeInDays();
                // A start after the 1st of the month counts that partial month as a whole month.
                // The remaining life stored in dch is increased as well, so later years see the
                // corrected value.
                if (mFaArea.getDeprStartDate() != null && DateHelper.after(mFaArea.getDeprStartDate(), DateHelper.getFirstDayOfMonth(mFaArea.getDeprStartDate()))) {
                    numberOfMonthForDepr++;
                    numberOfDaysForDepr++;
                    dch.setResLifeInMonth(dch.getResLifeInMonth() + 1);
                    dch.setResLifeInDays(dch.getResLifeInDays() + 1);
                }
                
            }
        }
        
        // For this status, more than 3 years between the start and the day after processing forces
        // the rest of the value to be depreciated this year. The 24-month test limits this to
        // assets near the end of their life.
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
        
        // The entire useful life fits inside one year, so only the remaining months and days are
        // spread.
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
                    numberOfMonthForDepr++;
                    numberOfDaysForDepr++;
                }
            }
        }
       
        BigDecimal baseForDeprAmount = getBaseForDepreciation(dch, mCalcMethod, mFaArea, finPeriods[periodIndex].getValidUntil(), mProtocolMessages, mIsDeprPreview, mGlobalLanguage);
        
        if (thisYearComplete || lessThanPeriodsLength) {
            // For CZ and PL, depreciation always runs to the year end, so the divisor is reset to
            // the full year.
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
               baseForDeprAmount = BigDecimal.ZERO;
               netBookValForResLife = true;
            }
            else if (mCalcMethod.getBaseForCalc().value() != 1 
                && mCalcMethod.getBaseForCalc().value() != 4
                && !mJurisdiction_PL) {
                baseForDeprAmount = dch.getNetBookValue();
                netBookValForResLife = true;
            }
        }
        
        boolean isFullDisposal = false;
        Date fullDisposalDate = null;
        int fullDisposalMonth = 0;
        FixedAssetTransaction fatDisposal;
        
        // The disposal is looked up for every jurisdiction, but only CZ and AT use it below. This
        // call runs before the AT half-year logic further down.
        fatDisposal = FixedAssetTransactionPersistencyManager.checkExistenceOfDisposal(mFaArea, finYear);
        if (mJurisdiction_CZ || mJurisdiction_AT) {
            if (fatDisposal != null) {
                isFullDisposal = true;
                fullDisposalDate = fatDisposal.getProcessingDate();

                if (mJurisdiction_CZ  && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                    numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(fatDisposal.getProcessingDate()) + 1;
                    numberOfDaysForDepr = DateHelper.getDiffInDays(fatDisposal.getProcessingDate(), finYear.getValidFrom()) + 1;
                }
                
                if (mJurisdiction_AT) {
                    if (fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT
                        || mDeprArea.getNote().equals("VOLLABGANG")) {
                        // AT half-year rule: a disposal in the second half of the year counts the
                        // whole year, and a disposal in the first half counts up to the half-year
                        // end. The amount is halved later if it falls in the first half.
                        if (DateHelper.after(fullDisposalDate, DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()))) {
                            numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(finYear.getValidUntil()) + 1;
                            numberOfDaysForDepr = DateHelper.getDiffInDays(finYear.getValidUntil(), finYear.getValidFrom()) + 1;
                        }
                        else {
                            numberOfMonthForDepr = finYear.getFAFinancialPeriodIndexForDate(DateHelper.getLastDayOfHalfYear(finYear.getValidFrom())) + 1;
                            numberOfDaysForDepr = DateHelper.getDiffInDays(DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()), finYear.getValidFrom()) + 1;
                        }
                        
                        // A disposal after the 1st of the month keeps that month. A disposal on
                        // the 1st moves to the previous period, unless it is the first period.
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
        
        int lastPeriodForDepr = numberOfMonthForDepr;
       
        // A base of zero or less stops the calculation. Some transaction types still go on when
        // the base is exactly zero: type 6 in all cases, types 5, 25 and 4, and type 20 when it is
        // a full disposal dated strictly before the month end within this year.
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
            // The area percent applies unless the method has changed. After a change, the new
            // percent or the method percent applies, or 100 divided by the life in years.
            if (BigDecimalMapper.isZeroOrNull(mNewDepreciationPercent)) {
                depreciationPercent = mFaArea.getDepreciationPercent();
                if (mDeprMethodHasChanged) {
                    if (!BigDecimalMapper.isZeroOrNull(deprPercentOfMethod)) {
                        depreciationPercent = deprPercentOfMethod;
                    }
                    else {
                        // This is integer division. A useful life under 12 months divides by zero,
                        // and a life of 36 months gives 100/3 = 33, not 33.33.
                        depreciationPercent = new BigDecimal(100 / (dch.getUsefullLifeInMonth() / 12));
                    }
                }
            }
            else {
                if (mDeprMethodHasChanged) {
                    depreciationPercent = mNewDepreciationPercent;
                }
            }

            if (plannedDepreciation && deprPlanMethod != null) {
                int numberOfYear = mFaArea.getNumberOfYear(finYear);

                depreciationPercent = deprPlanMethod.getPercentForYear(numberOfYear);
                if (mJurisdiction_IT) {
                    if (deprPlanITs != null && deprPlanITs.length > 0) {
                        depreciationPercent = BigDecimal.ZERO;
                        // A year beyond the IT plan leaves the percent at zero, because
                        // mDeprPlanIT stays null.
                        if (numberOfYear <= deprPlanITs.length) {
                            mDeprPlanIT = deprPlanITs[numberOfYear - 1];
                        }
                    }
                    if (mDeprPlanIT != null) {
                        depreciationPercent = mDeprPlanIT.getPlannedPercent();
                        if (!BigDecimalMapper.isZeroOrNull(mDeprPlanIT.getReducedPercent())) {
                            // The IT reduced percent is topped up with the unused percentage
                            // carried forward.
                            depreciationPercent = mDeprPlanIT.getReducedPercent().add(mDeprPlanIT.getNonUsedPercentage());
                        }                       
                    }
                }
            }
            else if (performanceDepreciation && perfUnit != null) {
                // The percent is the share of units used so far out of the total performance
                // units. Example: 250 of 1000 gives 25.00.
                depreciationPercent = new BigDecimal(100).multiply(perfUnit.getAccumulatedUnits().divide(mFaArea.getPerfInUnits(), 10, BigDecimal.ROUND_HALF_EVEN));
                depreciationPercent = depreciationPercent.setScale(2, BigDecimal.ROUND_HALF_EVEN);
            }
            else if (deprMethod != null && deprMethod.getDepreciationType().value() == 4){
                int numberOfYear = mFaArea.getNumberOfYear(finYear);
                // A post-capitalization in this year restarts the CZ year counter at 0, so the
                // post-cap coefficient formula applies from then on.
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
                        // CZ degressive method, first year: 100 / first coefficient. Later years:
                        // 2 / (next coefficient - year + 1) * 100. Example: coefficient 5 in year
                        // 2 gives 2/4*100 = 50.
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
                depreciationPercent  = deprMethod.getPercentage();
            }
            
            if (depreciationPercent == null) {
                depreciationPercent = BigDecimal.ZERO;
            }
                                    
            // This becomes the exclusive end index of the periods that get depreciation. It is
            // limited to the periods of this year.
            lastPeriodForDepr += periodIndex;
            if (lastPeriodForDepr > numberOfMonthForDepr + periodIndex) {
                lastPeriodForDepr = numberOfMonthForDepr + periodIndex;
            }
            
            if (lastPeriodForDepr > finPeriods.length) {
                lastPeriodForDepr = finPeriods.length;
            }
            
            BigDecimal yearDeprAmount;
            
            if (netBookValForResLife) {
                if (dch.getResLifeInMonth() > 0) {
                    if (lessThanPeriodsLength 
                        || mFaArea.getStatus() == StatusEnum.STE_LOW_VALUE_5_YEARS && thisYearComplete) {
                        // When the life ends this year, the whole value down to the residual value
                        // is taken.
                        if (BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                                
                                yearDeprAmount = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                        }
                        else {
                            yearDeprAmount = dch.getNetBookValue();
                        }
                    }
            
                    else if (mCalcMethod.getBaseForCalc().value() == 4
                             && BigDecimalMapper.compareTo(dch.getNetBookValue(), mFaArea.getDepResValue()) > 0) {
                        if (mDeprArea.getDayExact()) {
                            // Base type 4 spreads the book value above the residual value in
                            // proportion to the months or days left.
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
                        if (mDeprArea.getDayExact()) {
                            yearDeprAmount = dch.getNetBookValue().multiply(new BigDecimal(numberOfDaysForDepr)).
                                             divide(new BigDecimal(dch.getResLifeInDays()), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                        else {
                            if (isFirstYearOfDepr && mFaArea.getDeprStartDate() != null && mFaArea.getDepreciationStart() == DepreciationStartEnum.DSE_HALF_YEAR) {
                                Date procDateNewAddition = null;
                                for (DepreciationCalculationHelper dchCache : transactCache) {
                                    if (dchCache.getTransactionType().value() == 0) {
                                        procDateNewAddition = dchCache.getProcessingDate();
                                        break;
                                    }
                                }
                                // In the half-year first year, a new addition on the processing
                                // date divides by the full useful life instead of the remaining
                                // life.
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
                    // With no months left, one period is used so that the rest is still posted. If
                    // that period is past the year end, the end index becomes 0 and nothing is
                    // posted.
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
                        // IT rounds half up; all other jurisdictions round half-even.
                        yearDeprAmount = baseForDeprAmount.multiply(depreciationPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    else {
                        yearDeprAmount = baseForDeprAmount.multiply(depreciationPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                }
                // A short financial year gets a share of the annual amount. Example: 6 periods
                // take 6/12 of it.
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
                // This CZ branch subtracts the residual value without capping at the book value.
                if (mAASetup.getNote().equals("AFA_CZ") && mJurisdiction_CZ) {
                    yearDeprAmount = yearDeprAmount.subtract(mFaArea.getDepResValue());
                }
                else if (BigDecimalMapper.compareTo(dch.getNetBookValue().subtract(mFaArea.getDepResValue()), BigDecimal.ZERO) <= 0) {
                    yearDeprAmount = BigDecimal.ZERO;
                }
                else if (BigDecimalMapper.compareTo(yearDeprAmount, dch.getNetBookValue().subtract(mFaArea.getDepResValue())) > 0) {
                    // Here the residual value is subtracted from the computed amount, not from the
                    // book value. Only the remaining-life branch caps the amount at book value
                    // minus residual value.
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
                        // CZ half-year rule: a full disposal in this year halves the annual
                        // amount.
                        yearDeprAmount = yearDeprAmount.divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
                    }
                }
            }
            if (mJurisdiction_AT) {
                if (isFullDisposal && fullDisposalDate != null && fatDisposal != null) {
                    if ((fatDisposal.getFullDisposDeprecUntil() == FullDisposDeprecUntilEnum.DUE_HALF_YEAR_AT
                         || mDeprArea.getNote().equals("VOLLABGANG"))
                        && BigDecimalMapper.compareTo(yearDeprAmount, BigDecimal.ZERO) > 0) {
                        // AT: a disposal by the half-year end halves the amount, unless the life
                        // ends this year.
                        if (DateHelper.beforeOrEqual(fullDisposalDate, DateHelper.getLastDayOfHalfYear(finYear.getValidFrom()))
                            && !thisYearComplete) {
                            yearDeprAmount = yearDeprAmount.divide(new BigDecimal("2.0"), 2, BigDecimal.ROUND_HALF_EVEN);
                        }
                    }
                }
            }
            
            BigDecimal shiftPercent = mFaArea.getShiftFactor();
            if (!BigDecimalMapper.isZeroOrNull(shiftPercent)) {
                // The shift factor is a percent on top. Example: 1200 with 10 gives 1320.
                BigDecimal shiftDeprAmount = yearDeprAmount.multiply(shiftPercent).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_EVEN);
                yearDeprAmount = yearDeprAmount.add(shiftDeprAmount);
            }
            
            // kleine Jahresbeträge werden gerundet und um die Nachkommastellen des Buchwerts ergänzt
            if (BigDecimalMapper.compareTo(yearDeprAmount, new BigDecimal("12.00")) < 0) {
                mYearDeprAmountLess = true;
                if (!mKeepNetBookValueWithDecimalPlaces) {
                    yearDeprAmount = roundingAmount(yearDeprAmount, mFaArea.getDeprArea().getRoundingDep().value());
                    BigDecimal decimalPlacesOnly = new BigDecimal((double) dch.getNetBookValue().doubleValue() % 1d).setScale(2, BigDecimal.ROUND_HALF_EVEN);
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
                    
                // Each period's depreciation is base / total units * units of that month. This
                // needs periodUnits to cover every index up to lastPeriodForDepr.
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
                                // In the first year, the amount is spread evenly over the months
                                // left from periodIndex.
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
                            // AT disposal: the shares of every period from the disposal month
                            // onward are added into the disposal month.
                            periodValues[fullDisposalMonth][1] = periodValues[fullDisposalMonth][1].add(yearDeprAmount.divide(new BigDecimal(numberOfMonthForDepr), 20, BigDecimal.ROUND_HALF_EVEN));
                        }
                        else {
                            int realNumberOfMonthForDepr = numberOfMonthForDepr;
                            // PL with the life ending this year and a percent-based amount: the
                            // annual amount is spread over the whole year.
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
                // startPeriod is computed here but not read in the loop below.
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
                // cal holds the end by days of life and cal1 the end by months of life. Only cal
                // sets lastDay.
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
                // When the life ends this year, the divisor is the days from the start (or year
                // start) to the end of life. If the life has already ended, the divisor is 0 and
                // nothing is spread, except for the PL post-capitalization case.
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
                        // The last period ends on the real end of life, not on the period end.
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
            
            // The exact sum runs from period 0, not from periodIndex, so values left by earlier
            // calls for this year also count toward the remainder placed in the last period.
            for (int m = 0; m < lastPeriodForDepr; m++) { 
            	sumRealPeriodDeprAmounts = sumRealPeriodDeprAmounts.add(periodValues[m][1]);
            }
            
            if (mKeepNetBookValueWithDecimalPlaces || BigDecimalMapper.compareTo(sumRealPeriodDeprAmounts, new BigDecimal("12.00")) <  0) {
                // The last period (lastPeriodForDepr - 1) is skipped on purpose here. It is filled
                // later with the remainder, so the year total matches the exact sum.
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
                // This takes only the fractional cents of the book value, through double
                // arithmetic. Example: 1234.56 gives 0.56, which is added to the first period so
                // that later periods can be whole rounded amounts.
                BigDecimal decimalPlacesOnly = new BigDecimal((double) dch.getNetBookValue().doubleValue() % 1d).setScale(2, BigDecimal.ROUND_HALF_EVEN);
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
                            // If the rounded earlier periods already exceed the exact sum, the
                            // last period would come out negative, so it is set to zero instead.
                            if (BigDecimalMapper.compareTo(sumPeriodDeprAmounts, sumRealPeriodDeprAmounts) > 0) {
                                periodValues[m][0] = BigDecimal.ZERO;
                            }
                            else {
                                periodValues[m][0] = roundingAmount(periodValues[m][0], mFaArea.getDeprArea().getRoundingDep().value());
                            }
                        }
                    }
                    if (thisYearComplete) {
                        // When the remaining life ends this year, the last period is recomputed as
                        // the book value minus the earlier rounded periods and minus the residual
                        // value. This overrides the rounding remainder set just above, so the year
                        // posts exactly down to the residual value.
                        periodValues[m][0] = dch.getNetBookValue();
                        for (int n = periodIndex; n < lastPeriodForDepr - 1; n++) {
                            periodValues[m][0] = periodValues[m][0].subtract(periodValues[n][0]);
                        }
                        periodValues[m][0] = periodValues[m][0].subtract(mFaArea.getDepResValue());
                    }

                    periodValues[m][0] = periodValues[m][0].setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
            }
            // This condition is false only when both the asset area and the depreciation area
            // allow depreciation below zero. In every other combination, the periods are capped at
            // the book value above the residual value.
            if (!mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
                || mFaArea.getDepBelowZero() && !mFaArea.getDeprArea().getDepBelowZero()
                || !mFaArea.getDepBelowZero() && mFaArea.getDeprArea().getDepBelowZero()) {
                BigDecimal resNetBookValue = dch.getNetBookValue().subtract(mFaArea.getDepResValue());
                // Manual depreciation already posted from this period to the year end reduces the
                // room left for planned depreciation.
                resNetBookValue = resNetBookValue.subtract(getManualDepreciationForPeriod(transactCache, finPeriods[periodIndex].getValidFrom(), finYear.getValidUntil()));
                
                for (int m = periodIndex; m < lastPeriodForDepr; m++) {
                    // Once the cap is used up, later periods are zeroed. The exception is a full
                    // disposal or repost dated strictly inside a month, which keeps its amount.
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
                        // This is the period that reaches the cap: it takes exactly the remainder,
                        // and every period after it gets zero.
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
            // When acquisition (or a later commissioning or activation date) falls inside this
            // year, all periods up to that period are combined into it. The first posting then
            // contains the earlier months as well.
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
                    // The bound is <= lastPeriodForDepr, so periodValues needs at least
                    // lastPeriodForDepr + 1 rows, or this loop goes out of range.
                    for (int m = indexFordeprStart; m <= lastPeriodForDepr; m++) {
                        sumPeriodDeprAmounts = sumPeriodDeprAmounts.add(periodValues[m][0]);
                        periodValues[m][0] = BigDecimal.ZERO;
                    }
                    periodValues[indexFordeprStart][0] = sumPeriodDeprAmounts.setScale(2, BigDecimal.ROUND_HALF_EVEN);
                }
            }
            else {
                // For yearly frequency, or for a complete amount in the last month of the first
                // year, the whole year is gathered into a single period.
                sumPeriodDeprAmounts = BigDecimal.ZERO;
                lastPeriodForDepr = periodValues.length - 1;
                if (mFaArea.getIsFullDisposed() && mFaArea.getRetirementDate() != null 
                        && DateHelper.between(mFaArea.getRetirementDate(), finYear.getValidFrom(), finYear.getValidUntil())) {
                    lastPeriodForDepr = finYear.getFAFinancialPeriodIndexForDate(mFaArea.getRetirementDate()) + 1;
                }
                // When the useful life is under a year with frequency 0, collection stops at the
                // period where that life ends. Example: start index 3 and 6 months gives
                // collection into index 8 (lastPeriodForDepr 9).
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
                // If no period was found, the index falls back to 11, which assumes a 12-period
                // year.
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
                        // The normal share is rounded to whole units (scale 0). The special share
                        // takes whatever remains, so the two still add up to exactly
                        // resNetBookValue.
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
}
