package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationStruct;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialPeriod;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTransaction;
import com.dravodor.assetaccounting.domain.indexseries.IndexSeries;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserve;
import com.dravodor.assetaccounting.domain.specialreserve.SpecialReserveCalculation;
import com.dravodor.assetaccounting.domain.unitdepreciation.PerformanceUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnits;
import com.dravodor.assetaccounting.domain.unitdepreciation.PeriodUnitsPersistencyManager;
import com.dravodor.assetaccounting.fafinancialyear.FAFinancialPeriodDetailStruct;
import com.dravodor.base.exception.BusinessDomainException;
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
	private static Logger LOGGER = LoggerFactory
			.getLogger(DepreciationCalculation.class.getName());

	private final AccountingCompany mCompany;
	private final FixedAssetArea mFaArea;
	private final Language mGlobalLanguage;
	private final DepreciationFunctionEnum mFunction;
	private final Date mDepreciationUntilDate;
	private final Date mCancellationUntilDate;
	private final Date mDocumentDate;
	private CalcMethod mCalcMethod;
	private boolean mIsDeprPreview;
	private boolean mPrintDepreciationProtocol;
	private List<DepreciationProtocolMessages> mProtocolMessages = new ArrayList<DepreciationProtocolMessages>();
	private boolean mLastDepr;

	private static Date calculateTechnicalDisposalDate(
			FAFinancialYear finYear, FAFinancialPeriod finPeriod,
			DepreciationArea deprArea, Date fullDisposalDate) {

		Date technicalDisposalDate = null;
		// Maps the area's complete-retirement setting to the date used as the technical disposal
		// date. Settings 0 and 1 give the day before the start of the year or period. Settings 5,
		// 7 and any unknown value keep the full disposal date unchanged.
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

			// A performance unit that has already been depreciated is reset to not depreciated
			// with zero depreciation and marked to be saved, so the period can be depreciated
			// again.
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

		// Only bases 0, 1 and 4 produce a base value. Any other base leaves it null, and the
		// method then returns zero.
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
			// For a cancellation with base 4, indexing is measured from the start of the financial
			// year instead of the given processing date; this only happens when a financial year
			// is supplied.
			if (isCancallation
					&& faArea.getReplacementIndex().getBaseForCalc().value() == 4
					&& finYear != null) {
				processDate = finYear.getValidFrom();
			}

			// The processing date is never earlier than the acquisition date, and a null
			// processing date falls back to the acquisition date, so the current index is never
			// looked up before the base index.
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

			// For series type 1, index values are read by position: entry 0 is the acquisition
			// year and entry n is n years later. Example: acquired in year 10 and processed in
			// year 13 reads entry 3. If there are too few entries, the current index stays null.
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

		// A missing base index is written to the protocol, when one is given, and the method
		// returns zero instead of failing.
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

		// In a preview, a missing current index falls back to the last entry of the series, so the
		// preview still shows a value. This relies on the base index being found, which also means
		// the series has entries.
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

		// On a cancellation with base 4 the two indices are swapped, so the stored replacement
		// value is scaled by base/current instead of current/base and the earlier indexing is
		// reversed.
		if (isCancallation
				&& faArea.getReplacementIndex().getBaseForCalc().value() == 4) {
			BigDecimal tempValue = indexBaseValue;
			indexBaseValue = indexCurrentValue;
			indexCurrentValue = tempValue;
		}

		// Replacement value = base value × current index / base index, rounded half-even to 2
		// decimals. Example: base 10000, base index 100, current index 112 gives 11200.00.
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

			// Function 0 posts special reserve consumption, but only for reserves whose
			// consumption starts on or before the depreciation-until date. Function 1 cancels
			// consumption.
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
				// mLastDepr is recomputed for every reserve, and it is left holding the value for
				// the last reserve in the list.
				mLastDepr = false;
				
				// The cancellation only applies when the cancel-until date is on or before the
				// area's processing date, or on or before the last depreciation date when there is
				// no processing date. If neither date is set, nothing is cancelled.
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
			// The year check is only made when the financial year is present, and the period check
			// only when the period is present.
			if (deprPresStruct.faFinancialYear.yearShort().yearClosed == true) {
				throw DepreciationPresetExceptionMapper
						.makeYearClosedDomainException("DepreciationCalculation.checkPreset");
			}
		}

		if (deprPresStruct.faPeriod.discriminator()) {
			FAFinancialPeriodDetailStruct[] periodDetails = deprPresStruct.faPeriod
					.period().periodDetails;
			FAFinancialPeriodDetailStruct detail = null;
			// The loop does not stop at the first match, so the last period detail for this area
			// is the one checked.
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
}
