package com.dravodor.personnel.domain.uv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The UV remuneration (UV-Entgelt) of an employee, taken from the journalized payroll results
 * (value positions): the value types assigned to the company's accident insurance fund count with
 * their inclusion, 1 adds and 2 subtracts.
 */
public class UvCalculation<T extends UvEmployee<T>> {
	private static final int INCLUDE = 1;
	private static final int SUBTRACT = 2;
	private static final BigDecimal HUNDRED = BigDecimal.valueOf(100L);

	private final UvEmployee<T> mUvEmployee;

	public UvCalculation(UvEmployee<T> uvEmployee) {
		mUvEmployee = uvEmployee;
	}

	/**
	 * Whether a month after a withdrawal still carries UV remuneration (a correction paid after
	 * the employment ended), so that it is calculated although the employee is not employed.
	 */
	public boolean hasCorrectionEga(Date monthStart) throws BusinessDomainException {
		Date monthEnd = DateHelper.getLastDayOfMonth(monthStart);
		// Months after the journalized date have no payroll results yet, so there can be no
		// correction.
		if (DateHelper.after(monthStart, mUvEmployee.getJournalizedUntil())) {
			return false;
		}
		boolean afterWithdrawal = false;
		// A single withdrawal before the month start is enough, so the loop stops at the first
		// one.
		for (Date withdrawal : mUvEmployee.getWithDrawalDates()) {
			if (DateHelper.before(withdrawal, monthStart)) {
				afterWithdrawal = true;
				break;
			}
		}
		if (!afterWithdrawal) {
			return false;
		}
		AssignmentPCompanyAccidentInsuranceFundTP assAifTp = mUvEmployee.getValidAssPCompanyAIFTP(monthEnd);
		// Both the assignment valid at month end and a non-zero sum are needed. A negative sum
		// also counts as a correction.
		return assAifTp != null && sum(assAifTp, monthStart, monthEnd).signum() != 0;
	}

	/**
	 * The UV remuneration of the period for the fund of {@code assAifTp}, as share {@code percentage}
	 * (of 100) of the class of risk; rounded to cents.
	 */
	public BigDecimal calculatePaymentAIF(Date from, Date until, BigDecimal percentage,
			AssignmentPCompanyAccidentInsuranceFundTP assAifTp) {
		if (assAifTp == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal result = sum(assAifTp, from, until);
		if (percentage != null) {
			// Example: sum 1234.56, percentage 50 gives 1234.56 * 50 / 100 = 617.28. Without a
			// percentage the whole sum is kept.
			result = result.multiply(percentage).divide(HUNDRED, 2, RoundingMode.HALF_UP);
		}
		// This rounds a sum without a percentage. After the division it changes nothing.
		return result.setScale(2, RoundingMode.HALF_UP);
	}

	private BigDecimal sum(AssignmentPCompanyAccidentInsuranceFundTP assAifTp, Date from, Date until) {
		// The map is keyed by value type key. A key listed twice keeps the inclusion of the last
		// entry. Inclusions other than 1 and 2 are left out and never counted.
		Map<Integer, Integer> inclusions = new HashMap<>();
		for (AccidentInsuranceFundValuetype each : mUvEmployee.getAifValueTypes(assAifTp)) {
			int inclusion = inclusionOf(each.getInclusionContibutoryPayment());
			if (inclusion == INCLUDE || inclusion == SUBTRACT) {
				inclusions.put(each.getValueType().getValueTypeKey(), inclusion);
			}
		}
		BigDecimal result = BigDecimal.ZERO;
		// Returning here also keeps the query from getting an empty IN list.
		if (inclusions.isEmpty()) {
			return result;
		}
		// Only value positions effective at the journalized date are read, so the sum is the
		// journalized state. They must overlap [from, until].
		String journalized = DateMapper.toString(mUvEmployee.getJournalizedUntil());
		List<Integer> numbers = new ArrayList<>(inclusions.keySet());
		Criterion filter = Restrictions.conjunction(
				Restrictions.eq("oidemployee", mUvEmployee.getEmployee().getObjectid()),
				Restrictions.le("effectivefrom", journalized),
				Restrictions.ge("effectiveuntil", journalized),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.in("valuetypenumber", numbers));
		for (ValuepositionContainer vp : getValuepositionDao().getRows(new Order[] { Order.asc("validfrom") }, filter)) {
			// A position without a result counts as zero.
			BigDecimal value = vp.results == null ? BigDecimal.ZERO : vp.results;
			// The key is always present because the query filters on the map's keys. Any inclusion
			// other than SUBTRACT adds.
			result = inclusions.get(vp.valuetypenumber) == SUBTRACT ? result.subtract(value) : result.add(value);
		}
		return result;
	}

	/** The number of the inclusion (IDL enumerations number their constants in order). */
	private static int inclusionOf(Object inclusion) {
		// Enums count by ordinal. Any other non-number gives 0, which sum() ignores.
		if (inclusion instanceof Enum) {
			return ((Enum<?>) inclusion).ordinal();
		}
		return inclusion instanceof Number ? ((Number) inclusion).intValue() : 0;
	}

	private static IValuepositionDao getValuepositionDao() {
		return UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	}
}
