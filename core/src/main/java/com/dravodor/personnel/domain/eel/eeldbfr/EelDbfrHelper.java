package com.dravodor.personnel.domain.eel.eeldbfr;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CertificateCalculationCase;
import com.dravodor.personnel.domain.eel.EelCompany;
import com.dravodor.personnel.domain.eel.EelEmployee;
import com.dravodor.personnel.domain.eel.EelValues;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.serverbase.basictypes.VDate;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

/**
 * Values of the DBFR block (Freistellung, e.g. to care for a sick child): the days of the
 * release, earlier releases of the year and the pay lost by the release.
 */
public class EelDbfrHelper {
	/**
	 * Pay is prorated on a flat 30-day month whatever the real month length. For example, a
	 * monthly gross of 3000 for 10 days gives 3000 × 10 / 30 = 1000.00.
	 */
	private static final BigDecimal DAYS_PER_MONTH = BigDecimal.valueOf(30);
	/** one-time payment value types of the twelve months before the release */
	private static final int[] EZ_KEYS = { 130610, 130620, 130630, 130650 };

	/** calendar days of the release (an open release counts to the end of its month) */
	public static int getTage(EelEmployee eelEmployee) {
		EEAbsentTimeTP tp = eelEmployee.getEEAbsentTimeTP();
		// The + 1 counts both ends, so a release from the 3rd to the 5th is 3 days. A release with
		// no end, or ending on the maximum date, counts to the last day of its start month.
		return DateHelper.getDiffInDays(until(tp), tp.getValidFrom()) + 1;
	}

	/** the latest earlier release of the same kind in the calendar year; the release itself when none */
	public static EEAbsentTimeTP getFehlzeitFreiSt(EelEmployee eelEmployee) {
		List<EEAbsentTimeTP> earlier = earlierInYear(eelEmployee);
		// With no earlier release, the release itself comes back rather than null.
		return earlier.isEmpty() ? eelEmployee.getEEAbsentTimeTP() : earlier.get(earlier.size() - 1);
	}

	/** days of the earlier releases of the same kind in the calendar year */
	public static int getBezFreiStJahr(EelEmployee eelEmployee) {
		int days = 0;
		Date start = eelEmployee.getEEAbsentTimeTP().getValidFrom();
		for (EEAbsentTimeTP tp : earlierInYear(eelEmployee)) {
			// Each earlier release counts only between 1 January and the day before this release
			// starts, so a release running into this one is cut there.
			days += EelValues.overlapDays(tp, DateHelper.getFirstDayOfYear(start), DateHelper.yesterday(start));
		}
		return days;
	}

	/** true when one-time payments were made in the twelve months before the release */
	public static boolean getFreiStEz(EelEmployee eelEmployee, EelCompany eelCompany, Date deviating, int reason, int entgeltart) {
		Date until = EelValues.monthEnd(eelEmployee, 0, deviating);
		Date from = EelValues.monthBegin(eelEmployee, 11, deviating);
		return EelValues.positions(eelEmployee, EZ_KEYS, from, until).length > 0;
	}

	/**
	 * Gross and net pay lost by the release: the monthly gross and net of the month the release
	 * starts in, for the days of the release (30 days a month).
	 */
	public static BigDecimal[] getFreiStResults(EelEmployee eelEmployee, Date from, Date until) throws BusinessDomainException {
		CertificateCalculationCase calc = new CertificateCalculationCase();
		// The calculation runs for the first day of the month the release starts in.
		calc.init(eelEmployee.getEmployee(), eelEmployee.getEffectiveTimePointForCalculation(), DateHelper.getFirstDayOfMonth(from), BigDecimal.ZERO);
		calc.start();
		BigDecimal gross = calc.getGrossWage();
		BigDecimal net = calc.getNetWage();
		// Gross and net are read before the calculation's values are removed.
		calc.removeValuesOfCalculation();
		Date end = until == null || VDate.getDateMax().equals(until) ? DateHelper.getLastDayOfMonth(from) : until;
		// Capped at 30, so a release over a whole 31-day month gives the full monthly pay. A
		// release with no end counts to the end of its start month.
		BigDecimal days = BigDecimal.valueOf(Math.min(30, DateHelper.getDiffInDays(end, from) + 1));
		return new BigDecimal[] { part(gross, days), part(net, days) };
	}

	private static BigDecimal part(BigDecimal monthly, BigDecimal days) {
		// A null monthly value gives 0. Rounded to 2 places half up, so 1000 × 7 / 30 = 233.333…
		// gives 233.33.
		return monthly == null ? BigDecimal.ZERO : monthly.multiply(days).divide(DAYS_PER_MONTH, 2, RoundingMode.HALF_UP);
	}

	private static Date until(EEAbsentTimeTP tp) {
		return tp.getValidUntil() == null || VDate.getDateMax().equals(tp.getValidUntil()) ? DateHelper.getLastDayOfMonth(tp.getValidFrom()) : tp.getValidUntil();
	}

	private static List<EEAbsentTimeTP> earlierInYear(EelEmployee eelEmployee) {
		EEAbsentTimeTP own = eelEmployee.getEEAbsentTimeTP();
		Date start = own.getValidFrom();
		List<EEAbsentTimeTP> result = EelValues.absences(eelEmployee, DateHelper.getFirstDayOfYear(start), DateHelper.yesterday(start),
				new String[] { own.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey() });
		// Only releases that start strictly before this one stay. This drops the release itself
		// and any that start on or after its start.
		result.removeIf(tp -> !DateHelper.before(tp.getValidFrom(), start));
		return result;
	}
}
