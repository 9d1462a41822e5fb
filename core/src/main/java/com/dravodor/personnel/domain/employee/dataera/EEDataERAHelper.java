package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeeHelper;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public class EEDataERAHelper {

	/** The ERA (pay-scale model) values of an employee in a month, as shown on the statement of earnings. */
	public static class ERAValueForDisplay {
		public String methodOfPaymentAsString;
		public String descriptionOfPayScaleLevel;
		public String descriptionOfPayScaleGroup;
		/** the duration of the pay scale level in months */
		public int durationInMonth;
		public Date validFromPayScaleGroup;
		/** the pay scale amount before the conversion to the individual working time */
		public BigDecimal amountBeforConversion = BigDecimal.ZERO;
		/** individual / pay-scale regular weekly working time (1 without IRWAZ conversion) */
		public BigDecimal correctionFactor = BigDecimal.ONE;
		/** individual regular weekly working time */
		public BigDecimal IRWAZ = BigDecimal.ZERO;
		/** pay-scale (tariff) regular weekly working time */
		public BigDecimal RTWAZ = BigDecimal.ZERO;
		public BigDecimal percOfPerformanceERA = BigDecimal.ZERO;
	}

	/**
	 * The ERA values of the period at the time points: the pay scale level and group of the
	 * period, the individual weekly working time (IRWAZ, the employee's appurtenant working time)
	 * against the pay-scale one (RTWAZ, the working time of the work record), and the correction
	 * factor IRWAZ / RTWAZ when the period converts to IRWAZ.
	 */
	public static ERAValueForDisplay getERAValueForDisplay(Employee pEmployee0, Date pDate1, Date pDate2, EEDataERA pEEDataERA3)
			throws BusinessDomainException {
		ERAValueForDisplay result = new ERAValueForDisplay();
		MethodOfERAPaymentEnum method = pEEDataERA3.getMethodOfPayment();
		// A null method shows as an empty string, not as null.
		result.methodOfPaymentAsString = method == null ? "" : method.toString();
		PayScaleLevel level = pEEDataERA3.getPayScaleLevel();
		if (level != null) {
			result.descriptionOfPayScaleLevel = level.getShortDescription();
			result.durationInMonth = level.getDurationInMonth();
			if (level.getPayScaleValue() != null) {
				result.amountBeforConversion = level.getPayScaleValue();
			}
			PayScaleGroupTP groupTP = level.getPayScaleGroupTP();
			if (groupTP != null) {
				result.descriptionOfPayScaleGroup = groupTP.getShortDescription();
				result.validFromPayScaleGroup = groupTP.getValidFrom();
			}
		}
		if (pEEDataERA3.getPercOfPerformanceERA() != null) {
			result.percOfPerformanceERA = pEEDataERA3.getPercOfPerformanceERA();
		}
		// A null weekly working time leaves IRWAZ at 0.
		BigDecimal irwaz = EmployeeHelper.getWeeklyWorkingTime(pEmployee0, pDate1, pDate2);
		if (irwaz != null) {
			result.IRWAZ = irwaz;
		}
		EEWork work = pEmployee0.getEEWorkOrNull(pDate1, pDate2);
		WorkingTimeTP tariff = work == null || work.getWorkingTime() == null ? null : work.getWorkingTime().getWorkingTimeTP(pDate1, pDate2);
		// If there is no work record or no pay-scale working time, RTWAZ falls back to IRWAZ. The
		// factor then becomes 1 unless both are 0.
		result.RTWAZ = tariff == null || tariff.getWeeklyWorkingTime() == null ? result.IRWAZ : tariff.getWeeklyWorkingTime();
		// A zero RTWAZ would make divide throw ArithmeticException, so the factor stays 1 in that
		// case.
		if (pEEDataERA3.isIRWAZConversion() && result.RTWAZ.signum() != 0) {
			// Rounded to 6 places, half up. For example, IRWAZ 30 and RTWAZ 35 give 0.857143.
			result.correctionFactor = result.IRWAZ.divide(result.RTWAZ, 6, RoundingMode.HALF_UP);
		}
		return result;
	}
}
