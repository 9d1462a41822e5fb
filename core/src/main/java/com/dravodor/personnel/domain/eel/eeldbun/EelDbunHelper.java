package com.dravodor.personnel.domain.eel.eeldbun;

import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Values of the DBUN block (Unfallversicherung): one-time payments subject to accident insurance
 * and the supplements (Zuschläge) of the billing periods.
 */
public class EelDbunHelper {
	/** accident insurance follows the pension-insurance one-time payments */
	private static final int EZ_RV = 130620;

	/** one-time payments of the twelve billing months before the absence */
	public static BigDecimal getEzuv(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating, boolean kug, int reason, int entgeltart) {
		// Runs from the begin of billing month 11 to the end of month 0, twelve months in all.
		// Only EZ_RV is summed, not the other one-time payment types.
		return EelValues.valueTypeSum(eelEmployee, EZ_RV, EelValues.monthBegin(eelEmployee, 11, deviating), EelValues.monthEnd(eelEmployee, 0, deviating));
	}

	/** the supplements of the period from the statistical value */
	public static BigDecimal getZuschl(EelEmployee eelEmployee, StatisticalValue statisticalValue, Date from, Date until) {
		// No null check on the value or the period here, unlike EelDbmuHelper.getStunden.
		return EelValues.statisticalSum(eelEmployee, statisticalValue, from, until);
	}
}
