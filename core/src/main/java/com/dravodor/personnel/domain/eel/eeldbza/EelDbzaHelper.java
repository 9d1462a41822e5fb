package com.dravodor.personnel.domain.eel.eeldbza;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Values of the DBZA block (Arbeitszeit): regular weekly hours, hours of the last billed month and
 * the overtime hours (Mehrarbeit) of the billing periods.
 */
public class EelDbzaHelper {
	/** weeks per month (13 weeks a quarter) */
	private static final BigDecimal WEEKS_PER_MONTH = new BigDecimal("13").divide(new BigDecimal("3"), 10, RoundingMode.HALF_UP);

	/** the regular weekly working time at the reference date */
	public static BigDecimal getRegAz(EelEmployee eelEmployee, Date deviating) throws BusinessDomainException {
		// The deviating date is passed to EelValues.reference, which picks the reference date for
		// the weekly hours.
		return eelEmployee.getEmployee().getWeeklyWorkingTime(eelEmployee.getEffectiveTimePoint(), EelValues.reference(eelEmployee, deviating));
	}

	/** the working hours of a month: weekly hours times 13/3 */
	public static BigDecimal getAnzahlStd(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating) throws BusinessDomainException {
		BigDecimal weekly = getRegAz(eelEmployee, deviating);
		// Null weekly hours give zero. 13/3 is held to 10 places, 4.3333333333, so 40 hours give
		// 173.333333332, rounded half up to 173.33.
		return weekly == null ? BigDecimal.ZERO : weekly.multiply(WEEKS_PER_MONTH).setScale(2, RoundingMode.HALF_UP);
	}

	/** overtime for a maternity certificate: paid overtime plus worked overtime hours of the period */
	public static BigDecimal getMazrForMu(EelEmployee eelEmployee, StatisticalValue paidOvertime, StatisticalValue overtimeHours, Date from, Date until) {
		// Both sums cover the same from..until period and are simply added.
		return EelValues.statisticalSum(eelEmployee, paidOvertime, from, until).add(EelValues.statisticalSum(eelEmployee, overtimeHours, from, until));
	}

	/** overtime hours of the period from the statistical value */
	public static BigDecimal getMazr(EelEmployee eelEmployee, StatisticalValue statisticalValue, Date from, Date until) {
		// The same sum as one half of getMazrForMu.
		return EelValues.statisticalSum(eelEmployee, statisticalValue, from, until);
	}
}
