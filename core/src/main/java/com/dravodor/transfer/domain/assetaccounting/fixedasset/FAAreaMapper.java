/*
 * Copies the figures of an imported asset transaction onto a depreciation area in one pass. Most
 * area fields are set only when the transaction supplies them, so values already on the area
 * survive where the record is silent. In migration mode the "without protocol" copies of the last
 * depreciation date and of the residual period are filled as well. Each method code goes through
 * method(), which turns it into an object id and stops the fill with an exception when the code is
 * unknown.
 */
package com.dravodor.transfer.domain.assetaccounting.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.transfer.domain.assetaccounting.fatransaction.TransferFATransaction;

import java.math.BigDecimal;

/**
 * Fills the depreciation area of a fixed asset from an imported transaction (acquisition or
 * migration record): values, depreciation dates, useful and residual life, status, depreciation start,
 * the methods (by code) with their percentages, residual value and shift factor. Only values given in
 * the record are taken; the area is marked as coming from the transfer.
 */
public class FAAreaMapper {

	/** the object id of the calculation method with the code; an error for an unknown code */
	private static String method(String code) {
		// The code is trimmed for both the lookup and the error text, so a code with surrounding
		// blanks finds the same method as the bare code. The callers below pass only IDs that
		// StringMapper does not report as empty.
		CalcMethod method = CalcMethod.getCalcMethodByCode(code.trim());
		if (method == null) {
			throw new IllegalArgumentException("calculation method '" + code.trim() + "' not found");
		}
		return method.getObjectid();
	}

	public static void fillFixedAssetAreaFromTransferTransaction(FixedAssetArea area, TransferFATransaction t,
	                                                             AccountingCompany company, FixedAssetData fixedAsset,
	                                                             boolean migration) {
		// Without a company, the area keeps whatever company id it already had.
		if (company != null) {
			area.setOidCompany(company.getObjectid());
		}
		// The acquisition value falls back to the transaction amount, and both the current and the
		// historical acquisition value take the chosen value.
		BigDecimal acquisition = t.getAcquisitionValue() != null ? t.getAcquisitionValue() : t.getAmount();
		if (acquisition != null) {
			area.setAcquisitionValue(acquisition);
			area.setHistoricalAcquisitionValue(acquisition);
		}
		if (t.getNetBookValueBeginFY() != null) {
			area.setNetBookValue(t.getNetBookValueBeginFY());
			if (acquisition != null) {
				// Accumulated depreciation is derived from the two values: an acquisition value of
				// 10000 and an opening net book value of 6000 give 4000. Without an acquisition
				// value, only the book value is set.
				area.setAccumDeprValue(acquisition.subtract(t.getNetBookValueBeginFY()));
			}
		} else if (acquisition != null) {
			// A record with no opening book value is treated as not yet depreciated: the book
			// value equals the acquisition value and accumulated depreciation is zero.
			area.setNetBookValue(acquisition);
			area.setAccumDeprValue(BigDecimal.ZERO);
		}
		if (t.getDeprStartDate() != null) {
			area.setDeprStartDate(t.getDeprStartDate());
		}
		if (t.getLastDeprDate() != null) {
			area.setLastDeprDate(t.getLastDeprDate());
			if (migration) {
				area.setLastDeprDateWithouProtocol(t.getLastDeprDate());
			}
		}
		if (t.getLifeInMonth() > 0) {
			area.setUsefullLifeInMonth(t.getLifeInMonth());
			// The month count is split into years and remaining months, so 30 gives 2 years and 6
			// months. A count of 0 or less leaves all three fields unchanged.
			area.setPeriodInYears((short) (t.getLifeInMonth() / 12));
			area.setPeriodInMonth((short) (t.getLifeInMonth() % 12));
		}
		if (t.getResLifeInMonth() > 0) {
			area.setResidualLifeInMonth(t.getResLifeInMonth());
			area.setResPeriodInYears((short) (t.getResLifeInMonth() / 12));
			area.setResPeriodInMonth((short) (t.getResLifeInMonth() % 12));
			if (migration) {
				area.setResPeriodInYearsWithoutProtocol((short) (t.getResLifeInMonth() / 12));
				area.setResPeriodInMonthWithoutProtocol((short) (t.getResLifeInMonth() % 12));
			}
		}
		if (t.getStatus() != null) {
			area.setStatus(t.getStatus());
		}
		if (t.getDepreciationStart() != null) {
			area.setDepreciationStart(t.getDepreciationStart());
		}
		if (!StringMapper.isNullString(t.getDeprMethodID())) {
			// An empty method ID is skipped. An unknown one throws, and the fields set above stay
			// on the area as they are.
			area.setOidDepreciationMethod(method(t.getDeprMethodID()));
		}
		if (t.getDeprPercent() != null) {
			area.setDepreciationPercent(t.getDeprPercent());
		}
		if (!StringMapper.isNullString(t.getSpecDeprMethodID())) {
			area.setOidSpecDepreciationMethod(method(t.getSpecDeprMethodID()));
		}
		if (t.getSpecDeprPercent() != null) {
			area.setSpecDepreciationPercent(t.getSpecDeprPercent());
		}
		if (t.getSpecDeprStartDate() != null) {
			area.setSpecDeprStartDate(t.getSpecDeprStartDate());
		}
		if (!StringMapper.isNullString(t.getInterestMethodID())) {
			area.setOidImputedInterestMethod(method(t.getInterestMethodID()));
		}
		if (t.getInterestPercent() != null) {
			area.setImputedInterestPercent(t.getInterestPercent());
		}
		// Unlike the fields above, the residual value and the shift factor are always overwritten,
		// with zero when the record has none.
		area.setDepResValue(t.getResidualValue() == null ? BigDecimal.ZERO : t.getResidualValue());
		area.setShiftFactor(t.getShiftFactor() == null ? BigDecimal.ZERO : t.getShiftFactor());
		if (t.getDeprBelowZero() != null) {
			area.setDepBelowZero(t.getDeprBelowZero());
		}
		area.setIsFromTransfer(true);
	}
}
