package com.dravodor.personnel.domain.eel;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Payroll figures the EEL helpers read: sums of statistical values and value positions of the
 * employee over a period, the absences in a period and the SV days of a billing month.
 */
public final class EelValues {
	/** the EEL reference date: the deviating period when given, else the start of the absence */
	public static Date reference(EelEmployee employee, Date deviating) {
		// Without a deviating date, the advice must have an absence.
		return deviating != null ? deviating : employee.getEEAbsentTimeTP().getValidFrom();
	}

	/** the first day of the billing month i months before the last billed month */
	public static Date monthBegin(EelEmployee employee, int i, Date deviating) {
		// The month before the reference is i 0. A reference in March gives February for i 0 and
		// December for i 2.
		return DateHelper.getFirstDayOfMonth(DateHelper.addMonths(reference(employee, deviating), -1 - i));
	}

	public static Date monthEnd(EelEmployee employee, int i, Date deviating) {
		return DateHelper.getLastDayOfMonth(monthBegin(employee, i, deviating));
	}

	public static Employment employment(EelEmployee employee) {
		try {
			// The employment is read valid at the start of the advice's absence, whatever period
			// is asked. The domain exception leaves unchecked.
			return employee.getEmployment(employee.getEffectiveTimePoint(), employee.getEEAbsentTimeTP().getValidFrom());
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** sum (second element of the calculation) of the statistical value over the period; zero without value */
	public static BigDecimal statisticalSum(EelEmployee employee, StatisticalValue value, Date from, Date until) {
		if (value == null || from == null || until == null) {
			return BigDecimal.ZERO;
		}
		StatisticalValueTP tp = value.getStatisticalValueTP(employee.getEffectiveTimePoint(), until);
		// Element 1 of the result is the sum. A missing entry, or a result with fewer than two
		// elements, also gives zero.
		if (tp == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal[] result = tp.calculateStatisticalValue(employee.getEmployee().getObjectid(), employee.getEffectiveTimePointForCalculation(), from, until);
		return result == null || result.length < 2 || result[1] == null ? BigDecimal.ZERO : result[1];
	}

	/** the value positions of the employee with one of the value-type keys, valid in the period */
	public static ValuePosition[] positions(EelEmployee employee, int[] valueTypeKeys, Date from, Date until) {
		String[] keys = new String[valueTypeKeys.length];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = String.valueOf(valueTypeKeys[i]);
		}
		// A position is kept only if its effective range holds the calculation point and its valid
		// range overlaps from to until. Results are ordered by valid-from.
		Date effective = employee.getEffectiveTimePointForCalculation();
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", employee.getEmployee().getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(effective)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(effective)),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.in("valuetypenumber", keys));
		return ValuePositionPersistencyManager.query(new Order[] { Order.asc("validfrom") }, filters);
	}

	/** sum of the results of the value positions with the key, valid in the period */
	public static BigDecimal valueTypeSum(EelEmployee employee, int valueTypeKey, Date from, Date until) {
		BigDecimal sum = BigDecimal.ZERO;
		for (ValuePosition vp : positions(employee, new int[] { valueTypeKey }, from, until)) {
			if (vp.getResult() != null) {
				sum = sum.add(vp.getResult());
			}
		}
		return sum;
	}

	/**
	 * The absences of the employee (other than the one of the advice) that touch the period,
	 * optionally only those with one of the DEUV absence keys; ordered by start.
	 */
	public static List<EEAbsentTimeTP> absences(EelEmployee employee, Date from, Date until, String[] keys) {
		List<EEAbsentTimeTP> result = new ArrayList<>();
		EEAbsentTimeTP own = employee.getEEAbsentTimeTP();
		List<String> keyList = keys == null ? null : Arrays.asList(keys);
		for (EEAbsentTimeTP tp : employee.getEmployee().getEffectiveEEAbsentTimes(employee.getEffectiveTimePoint(), from)) {
			// The advice's own absence is skipped by object id. When that id is null, nothing is
			// skipped.
			if (own != null && own.getObjectid() != null && own.getObjectid().equals(tp.getObjectid())) {
				continue;
			}
			// Only absences starting after until are dropped here. The start of the period reaches
			// the query as from.
			if (DateHelper.after(tp.getValidFrom(), until)) {
				continue;
			}
			// A null key array keeps every absence, and an empty one keeps none.
			if (keyList != null && !keyList.contains(tp.getEEAbsentTime().getAbsentTime().getDEUVAbsentTimeKey())) {
				continue;
			}
			result.add(tp);
		}
		result.sort((a, b) -> DateHelper.compare(a.getValidFrom(), b.getValidFrom()));
		return result;
	}

	/** days of the overlap of the absence with the period (inclusive), 0 without overlap */
	public static int overlapDays(EEAbsentTimeTP tp, Date from, Date until) {
		Date start = DateHelper.max(tp.getValidFrom(), from);
		Date end = DateHelper.min(tp.getValidUntil(), until);
		// Both ends count. An absence from the 10th to the 20th against a period from the 15th to
		// month end gives 20 - 15 + 1 = 6 days.
		return DateHelper.after(start, end) ? 0 : DateHelper.getDiffInDays(end, start) + 1;
	}

	/**
	 * SV days of the billing month: 30 for a whole month of employment, else the calendar days
	 * between entry and withdrawal within the month.
	 */
	public static int svDays(EelEmployee employee, Date monthBegin) {
		if (monthBegin == null) {
			return 0;
		}
		Date begin = DateHelper.getFirstDayOfMonth(monthBegin);
		Date end = DateHelper.getLastDayOfMonth(monthBegin);
		Employment employment = employment(employee);
		Date from = employment.getDateOfEntry() != null ? DateHelper.max(begin, employment.getDateOfEntry()) : begin;
		Date until = employment.getDateOfWithDrawal() != null ? DateHelper.min(end, employment.getDateOfWithDrawal()) : end;
		// An entry after the month or a withdrawal before it gives 0.
		if (DateHelper.after(from, until)) {
			return 0;
		}
		// A full month counts 30 whatever its length, February included. A part month counts
		// calendar days: entry on the 10th of a 31-day month gives 31 - 10 + 1 = 22.
		if (DateHelper.equal(from, begin) && DateHelper.equal(until, end)) {
			return 30;
		}
		return DateHelper.getDiffInDays(until, from) + 1;
	}

	private EelValues() {
	}
}
