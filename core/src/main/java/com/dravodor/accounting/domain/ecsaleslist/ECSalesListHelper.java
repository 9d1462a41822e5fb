package com.dravodor.accounting.domain.ecsaleslist;

import com.dravodor.accounting.ecsaleslist.ECSalesListReportFrequencyEnum;
import com.dravodor.framework.domain.company.ICompanyTax;
import com.dravodor.framework.domain.company.JurisdictionType;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rules for writing an EC sales list. */
public class ECSalesListHelper {

	/**
	 * The list is the first monthly one after lists of another frequency: the company announces
	 * that it reports monthly from now on.
	 */
	public static boolean isMonthArrangement(ECSalesList list) {
		// A list with no previous frequency is never an arrangement, even when it is monthly.
		return list.getReportFrequency() == ECSalesListReportFrequencyEnum.ESLRF_MONTH
				&& list.getPreviousReportFrequency() != null
				&& list.getPreviousReportFrequency() != ECSalesListReportFrequencyEnum.ESLRF_MONTH;
	}

	/** The list is the first of another frequency after monthly lists: the monthly reporting is revoked. */
	public static boolean isAvoidance(ECSalesList list) {
		// A null previous frequency is not monthly, so such a list never counts as an avoidance.
		return list.getReportFrequency() != ECSalesListReportFrequencyEnum.ESLRF_MONTH
				&& list.getPreviousReportFrequency() == ECSalesListReportFrequencyEnum.ESLRF_MONTH;
	}

	public static ICompanyTax getEcCompanyTax(ECSalesList list) {
		return list.getEcCompanyTax();
	}

	/**
	 * The amount as reported: Germany and Austria report whole euros (the cents are dropped, or
	 * rounded if the list rounds its amounts), the other countries cents; null is reported as 0.
	 */
	public static BigDecimal formatAmount(JurisdictionType jurisdiction, BigDecimal amount, boolean roundAmounts) {
		if (amount == null) {
			return BigDecimal.ZERO;
		}
		// The rounding case must be tested first, or Germany and Austria would always drop the
		// cents. For example, 1234.56 gives 1235 when rounded and 1234 when dropped.
		if (roundAmounts && (jurisdiction == JurisdictionType.DE || jurisdiction == JurisdictionType.AT)) {
			return amount.setScale(0, RoundingMode.HALF_UP);
		}
		if (jurisdiction == JurisdictionType.DE || jurisdiction == JurisdictionType.AT) {
			return amount.setScale(0, RoundingMode.DOWN);
		}
		// Elsewhere, 1234.565 gives 1234.57 and 1234.5 gives 1234.50.
		return amount.setScale(2, RoundingMode.HALF_UP);
	}
}
