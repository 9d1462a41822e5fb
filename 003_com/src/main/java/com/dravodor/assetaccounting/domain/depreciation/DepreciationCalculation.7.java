package com.dravodor.assetaccounting.domain.depreciation;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.calculationmethod.SpecDepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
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
	private CalcMethod mCalcMethodSpecDepr;
	private int indexOfDeprStartPeriod;
	private int indexOfSpecDeprStartPeriod;
	private boolean mIsDeprPreview;
	private BigDecimal depreciationPercent;
	
	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();

	private boolean mJurisdiction_AT;
	private boolean mJurisdiction_FR;
	private boolean mJurisdiction_PL;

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
		// Same end-of-life rule as in the special depreciation: when the remaining life ends in
		// this year and not both below-zero flags are set, the whole net book value becomes the
		// base.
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

		// A base of zero or less skips the calculation and returns zero, except zero for types 5,
		// 25 and 4, or any value for type 6.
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
						// Yearly percent from the useful life: 1200 divided by the life in months.
						// Example: 5 years gives 60 months and 20.00 percent. A life of zero
						// months from both sources divides by zero.
						double calcBase = 12 * 100;
						deprPercent = new BigDecimal((double)calcBase / lifeInMonth);
						deprPercent = deprPercent.setScale(2, MathContext.DECIMAL32.getRoundingMode());
						depreciationPercent = deprPercent;
					}
				} else {
					if (   (deprMethod.getDepreciationType().value() == 0)
						&& (dch.getResLifeInMonth() > 0)){
						// Integer division: a useful life of under 12 months divides by zero, and
						// lives that are not whole years are truncated, e.g. 30 months gives 100 /
						// 2 = 50 percent.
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
				
				// A financial year with fewer than 12 periods gets a pro-rata share of the annual
				// amount. Example: 1200.00 over 6 periods gives 600.00.
				if(acFaFinancialPeriods.length < 12) {
					yearDeprAmount = yearDeprAmount.multiply(new BigDecimal(acFaFinancialPeriods.length)).divide(
							 new BigDecimal("12.00"), 2, MathContext.DECIMAL32.getRoundingMode());
				}
				
			}
			if (thisYearComplete)
			{
				// The residual value stays on the asset, so it is taken off the final year's
				// amount.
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
                // Months from the special start date to the year end, inclusive. Example: a start
                // in April of a January-to-December year gives 9.
                numberOfMonthForDeprFirstYear = DateHelper.getDiffInMonths(acFaFinancialYear.getValidUntil(), mFaArea.getSpecDeprStartDate())+1;
			}
			if(DateHelper.after(mFaArea.getSpecDeprStartDate(), acFaFinancialYear.getValidFrom())){
				// when the SpecDeprStartDate is after the start of the financialYear, this should be used
				indexOfSpecDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(acFaFinancialPeriods, mFaArea.getSpecDeprStartDate());
			}
		}
		// Periods already depreciated are skipped: distribution starts in the month after the last
		// depreciation date.
		if (dch.getLastDeprDate() != null && DateHelper.after(dch.getLastDeprDate(), acFaFinancialYear.getValidFrom())){
			indexOfSpecDeprStartPeriod = FAFinancialPeriod.getIndexOfFAFinancialPeriodForDate(acFaFinancialPeriods, DateHelper.tomorrow(DateHelper.getLastDayOfMonth(dch.getLastDeprDate())));
		}

		// The remaining life ends inside this year. Three of the four depreciation-below-zero
		// combinations (all except both flags set) then spread the net book value over the
		// remaining months or days and stop at the residual value.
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
		// Counts how many years the special depreciation start lies before this financial year,
		// stepping one year at a time; the count selects the year's entry in the percent table.
		// Stays 0 when no start date is set.
		while  ((specDeprStartDate != null)
				&& (  ! DateHelper.between(specDeprStartDate, acFaFinancialYear.getValidFrom(), acFaFinancialYear.getValidUntil())))
		{
			vdate.addYears(1);
			specDeprStartDate = vdate.getDate();
			actSpecDeprYearNo++;
		}

		BigDecimal baseForSpecDeprAmount = getBaseForDepreciation(dch, mCalcMethodSpecDepr, mFaArea, null, null, mIsDeprPreview, mGlobalLanguage);

		// Special depreciation is only calculated while the year number is within the percent
		// table and the base is positive, or is zero for transaction types 5, 25 and 4, or any
		// value for type 6.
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
			// Because actPeriod is never negative, this always resets lastPeriodForDepr to
			// numberOfMonthForDepr, so the period loops end at the remaining-life month count, not
			// at actPeriod plus that count.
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
				
				// A short financial year gets a pro-rata share, as in the ordinary depreciation.
				if(acFaFinancialPeriods.length < 12) {
					yearSpecDeprAmount = yearSpecDeprAmount.multiply(new BigDecimal(acFaFinancialPeriods.length)).divide(
							 new BigDecimal("12.00"), 2, MathContext.DECIMAL32.getRoundingMode());
				}
				
			}

			if (thisYearComplete)
			{
				// Keep the residual value on the asset in the final year.
				yearSpecDeprAmount = yearSpecDeprAmount.subtract(mFaArea.getDepResValue());
			}

			if ((   mCalcMethodSpecDepr.getBaseForCalc().value() == 0 
				 || mCalcMethodSpecDepr.getBaseForCalc().value() == 1
				 || mCalcMethodSpecDepr.getBaseForCalc().value() == 8)
				 && ! BigDecimalMapper.isZeroOrNull(baseForSpecDeprAmount))
			{
				// Upper bound from the method's total percentage: base times that percentage, less
				// the special depreciation already booked. Example: base 10000, 40 percent, 2500
				// booked gives at most 1500 for this year.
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
						// Average mode spreads the year amount evenly over the months, using the
						// first-year month count when the start falls in this year.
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
				// Day-based mode weights each period by the day number of its end date, i.e. its
				// length in days for month-end periods.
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
			// The raw period shares plus any values already stored in earlier periods may exceed
			// the year amount; the total distributed never goes above the year amount.
			if (BigDecimalMapper.compareTo(sumRealPeriodDeprAmounts, yearSpecDeprAmount) > 0)
			{
				sumRealPeriodDeprAmounts = yearSpecDeprAmount;
			}

			// rounding for period depr amounts
			if ( ! mKeepNetBookValueWithDecimalPlaces)
			{
				// The last period is left out here and filled with the remainder below.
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
					// The last period takes the year total minus the rounded earlier periods, so
					// rounding differences end there and the periods add up to the total. Example:
					// 100.00 over 3 periods gives 33.33, 33.33 and 33.34.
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
				// Caps each period so the net book value does not go below the residual value;
				// once reached, later periods get zero.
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
			// For Austrian jurisdiction a later commissioning date replaces the acquisition date
			// as the start.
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

				// Amounts for periods up to the start period are combined into the start period.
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
				// lastPeriodForDepr is 0 only when the remaining life is zero months; the sum is
				// then written to index 11, which assumes a twelve-period year and would overflow
				// a shorter periods array.
				int lastPer = lastPeriodForDepr - 1;
				if (lastPer < 0) {
					lastPer = 11;
				}
				periodValues[lastPer][2] = sumPeriodDeprAmounts.setScale(2, MathContext.DECIMAL32.getRoundingMode());
			}
		}
	}
}
