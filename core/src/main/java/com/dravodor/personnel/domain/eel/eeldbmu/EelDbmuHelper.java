package com.dravodor.personnel.domain.eel.eeldbmu;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.serverbase.basictypes.VDate;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Values of the DBMU block (Mutterschaft): the last day of pay before the protection period, the
 * net pay compared with the maternity benefit of 13 EUR a calendar day, and hours of the periods.
 */
public class EelDbmuHelper {
	/** maternity benefit of the health insurance per calendar day */
	private static final BigDecimal BENEFIT_PER_DAY = BigDecimal.valueOf(13);
	/** days of the months January to December (February as 28) */
	private static final int[] DAYS_OF_MONTH = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

	/** the last day with pay: the day before the protection period, at most the withdrawal date */
	public static Date getLetztSvTag(EelEmployee eelEmployee) {
		Date last = DateHelper.yesterday(eelEmployee.getEEAbsentTimeTP().getValidFrom());
		Employment employment = EelValues.employment(eelEmployee);
		// A withdrawal before the protection period moves the last day earlier. Protection from 10
		// June with a withdrawal on 31 May gives 31 May.
		return employment.getDateOfWithDrawal() != null ? DateHelper.min(last, employment.getDateOfWithDrawal()) : last;
	}

	/** start of an absence running directly up to the protection period; null when there is none */
	public static Date getFehlzeit1(EelEmployee eelEmployee) {
		Date dayBefore = DateHelper.yesterday(eelEmployee.getEEAbsentTimeTP().getValidFrom());
		// The query covers only the day before the protection period. The check then makes sure
		// the absence actually spans that day.
		for (EEAbsentTimeTP tp : EelValues.absences(eelEmployee, dayBefore, dayBefore, null)) {
			if (DateHelper.beforeOrEqual(tp.getValidFrom(), dayBefore) && DateHelper.afterOrEqual(tp.getValidUntil(), dayBefore)) {
				return tp.getValidFrom();
			}
		}
		return null;
	}

	/**
	 * true when the net pay of each of the three billing months before the protection period is
	 * above the maternity benefit of that month (the employer then pays a supplement)
	 */
	public static boolean isAeUeber(EelEmployee eelEmployee, EelCompany eelCompany, int entgeltart, Date deviating, int reason) throws BusinessDomainException {
		// Billing months 0 to 2 are checked. The first month with a null net, or a net not above
		// the benefit, ends the loop with false.
		for (int i = 0; i < 3; i++) {
			Date begin = EelValues.monthBegin(eelEmployee, i, deviating);
			CertificateCalculationCase calc = new CertificateCalculationCase();
			// A fresh calculation runs per month, and its values are removed after the net is
			// read.
			calc.init(eelEmployee.getEmployee(), eelEmployee.getEffectiveTimePointForCalculation(), begin, BigDecimal.ZERO);
			calc.start();
			BigDecimal net = calc.getNetWageMUG();
			calc.removeValuesOfCalculation();
			// A net equal to the benefit counts as not above it.
			if (net == null || net.compareTo(getCompareValue(DateHelper.getMonth(begin), entgeltart)) <= 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The maternity benefit of a month (month 0 = January): 13 EUR per calendar day, for a fixed
	 * monthly pay (Entgeltart 2) per 30 days.
	 */
	public static BigDecimal getCompareValue(int month, int entgeltart) {
		// The month index is 0-based, and February always counts as 28 days. Month 0 gives 31 × 13
		// = 403, and Entgeltart 2 gives 30 × 13 = 390 for any month.
		int days = entgeltart == 2 ? 30 : DAYS_OF_MONTH[month];
		return BENEFIT_PER_DAY.multiply(BigDecimal.valueOf(days));
	}

	/** hours of the absences with the DEUV keys in the period (each key counts once) */
	public static BigDecimal getUnbezStunden(EelEmployee eelEmployee, Date from, Date until, String[] keys) throws BusinessDomainException {
		BigDecimal hours = BigDecimal.ZERO;
		// A missing period gives 0, whereas getStunden gives null.
		if (from == null || until == null) {
			return hours;
		}
		for (EEAbsentTimeTP tp : EelValues.absences(eelEmployee, from, until, keys)) {
			int days = EelValues.overlapDays(tp, from, until);
			if (days == 0) {
				continue;
			}
			// Recorded hours are used only when they are non-zero and the absence lies wholly
			// inside the period. Otherwise the daily working time is multiplied by the weekdays of
			// the overlap, so 8 hours over 3 weekdays gives 24.
			if (tp.getNumberOfHours() != null && tp.getNumberOfHours().signum() != 0 && days == EelValues.overlapDays(tp, tp.getValidFrom(), tp.getValidUntil())) {
				hours = hours.add(tp.getNumberOfHours());
			} else {
				// The daily working time is taken as of the first day of the overlap.
				hours = hours.add(eelEmployee.getDailyWorkingTime(DateHelper.max(tp.getValidFrom(), from)).multiply(BigDecimal.valueOf(workingDays(tp, from, until))));
			}
		}
		return hours;
	}

	/** hours of the statistical value in the period; null without value or period */
	public static BigDecimal getStunden(EelEmployee eelEmployee, StatisticalValue statisticalValue, Date from, Date until) {
		if (statisticalValue == null || from == null || until == null) {
			return null;
		}
		return EelValues.statisticalSum(eelEmployee, statisticalValue, from, until);
	}

	private static int workingDays(EEAbsentTimeTP tp, Date from, Date until) {
		Date day = DateHelper.max(tp.getValidFrom(), from);
		// An absence with no end runs to the end of the period.
		Date end = DateHelper.min(tp.getValidUntil() == null ? VDate.getDateMax() : tp.getValidUntil(), until);
		int days = 0;
		// Saturdays and Sundays are skipped. Public holidays count as working days.
		while (!DateHelper.after(day, end)) {
			java.time.DayOfWeek dow = DateHelper.toLocalDate(day).getDayOfWeek();
			if (dow != java.time.DayOfWeek.SATURDAY && dow != java.time.DayOfWeek.SUNDAY) {
				days++;
			}
			day = DateHelper.tomorrow(day);
		}
		return days;
	}
}
