package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.lumpsumitaxall.ILumpsumitaxallDao;
import com.dravodor.personnel.persistency.global.lumpsumitaxall.LumpsumitaxallContainer;
import com.dravodor.personnel.persistency.global.socialinsurance.ISocialinsuranceDao;
import com.dravodor.personnel.persistency.global.socialinsurance.SocialinsuranceContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the payroll rows that the reports need. Rows are bitemporal: a row is seen from an
 * effective time point when effectivefrom <= it <= effectiveuntil, and it is valid for a time
 * point when validfrom <= it <= validuntil.
 */
public class ReportEmployeesHandlingHelper {

	private static IValuepositionDao getValuepositionDao() {
		return UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	}

	private static IEmploymentDao getEmploymentDao() {
		return UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);
	}

	/** Rows seen from the effective time point (EFFECTIVEFROM <= date <= EFFECTIVEUNTIL). */
	public static Criterion seenFrom(Date effectiveDate) {
		String d = DateMapper.toString(effectiveDate);
		return Restrictions.conjunction(Restrictions.le("EFFECTIVEFROM", d), Restrictions.ge("EFFECTIVEUNTIL", d));
	}

	/** Rows whose validity overlaps the period from..until. */
	public static Criterion validIn(Date from, Date until) {
		// Both bounds are inclusive. A row valid 1.3.–31.3. overlaps 15.3..15.4 because 1.3. <=
		// 15.4 and 31.3. >= 15.3. A row ending exactly on from still counts.
		return Restrictions.conjunction(Restrictions.le("VALIDFROM", DateMapper.toString(until)),
				Restrictions.ge("VALIDUNTIL", DateMapper.toString(from)));
	}

	/** Rows seen from effectiveDate and valid at validDate. */
	public static Criterion at(Date effectiveDate, Date validDate) {
		// validIn(d, d) reduces to VALIDFROM <= d <= VALIDUNTIL.
		return Restrictions.conjunction(seenFrom(effectiveDate), validIn(validDate, validDate));
	}

	/**
	 * The earliest month before listFirstDate (but not before the calculation start) for which the
	 * last calculation seen from effectiveDate wrote value positions of the employees: the month a
	 * retroactive calculation went back to. Null when nothing was recalculated.
	 */
	public static Date getRetroactiveCorrectionDate(String[] oidEmployees, Date effectiveDate, Date listFirstDate,
			Date calculationStart) {
		// With no employees no query is made, and the answer is the same as "nothing
		// recalculated".
		if (oidEmployees.length == 0) {
			return null;
		}
		// Only rows written in the month of effectiveDate are read. For effectiveDate 17.5.,
		// EFFECTIVEFROM must be on or after 1.5., and seenFrom requires it to be on or before
		// 17.5.
		Date firstOfMonth = DateHelper.getFirstDayOfMonth(effectiveDate);
		// Rows come in ascending VALIDFROM order, so the first row that passes the
		// calculation-start test is the earliest recalculated month.
		ValuepositionContainer[] rows = getValuepositionDao().getRows(new Order[] { Order.asc("VALIDFROM") },
				Restrictions.conjunction(Restrictions.in("OIDEMPLOYEE", oidEmployees), seenFrom(effectiveDate),
						Restrictions.ge("EFFECTIVEFROM", DateMapper.toString(firstOfMonth)),
						Restrictions.lt("VALIDFROM", DateMapper.toString(listFirstDate))));
		for (ValuepositionContainer row : rows) {
			// Rows valid before calculationStart are skipped. A row starting exactly on
			// calculationStart is kept. A null calculationStart accepts the first row.
			if (calculationStart == null || !DateHelper.before(row.validfrom, calculationStart)) {
				// The date is moved to the start of its month, so validfrom 14.2. gives 1.2.
				return DateHelper.getFirstDayOfMonth(row.validfrom);
			}
		}
		return null;
	}

	/** Date of entry of the employment seen from effectiveDate and valid at validDate, or null. */
	public static Date getDateOfEntry(String oidEmployee, Date effectiveDate, Date validDate) {
		// If several rows match, descending VALIDFROM makes the latest-starting employment win.
		EmploymentContainer[] rows = getEmploymentDao().getRows(new Order[] { Order.desc("VALIDFROM") },
				Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", oidEmployee), at(effectiveDate, validDate)));
		return rows.length == 0 ? null : rows[0].dateofentry;
	}

	/** The employees' object ids, each once, in the order of the array. */
	public static List<String> getOidUniqueOidEmployeeList(EmployeeForReport[] employees) {
		// A LinkedHashSet drops repeated ids and keeps the order in which they are first seen.
		Set<String> oids = new LinkedHashSet<String>();
		for (EmployeeForReport employee : employees) {
			oids.add(employee.getOidEmployee());
		}
		return new ArrayList<String>(oids);
	}

	/**
	 * The value positions of the employee with the given value type numbers, seen from
	 * effectiveDate and valid in from..until, ordered by value type number and validity.
	 */
	public static List<ValuepositionContainer> getValuePositionsLi(String oidEmployee, String[] valueTypeNumbers,
			Date effectiveDate, Date from, Date until) {
		List<Integer> numbers = new ArrayList<Integer>();
		for (String number : valueTypeNumbers) {
			// Blanks around a number are allowed. An empty or non-numeric entry throws
			// NumberFormatException.
			numbers.add(Integer.valueOf(number.trim()));
		}
		// With no value type numbers no query is made, and the caller gets an empty, modifiable
		// list.
		if (numbers.isEmpty()) {
			return new ArrayList<ValuepositionContainer>();
		}
		ValuepositionContainer[] rows = getValuepositionDao().getRows(
				new Order[] { Order.asc("VALUETYPENUMBER"), Order.asc("VALIDFROM") },
				Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", oidEmployee),
						Restrictions.in("VALUETYPENUMBER", numbers), seenFrom(effectiveDate), validIn(from, until)));
		// The rows are copied into an ArrayList because the list from Arrays.asList has a fixed
		// size and callers may add to or remove from the result.
		return new ArrayList<ValuepositionContainer>(Arrays.asList(rows));
	}





	/**
	 * The periods of the health fund seen from effectiveDate that overlap validFrom..validUntil,
	 * in the order of its history.
	 */
	public static HealthFundTP[] getHealthFundsTP(String oidHealthFund, Date effectiveDate, Date validFrom,
			Date validUntil) {
		List<HealthFundTP> result = new ArrayList<HealthFundTP>();
		for (HealthFundTP tp : HealthFundPersistencyManager.getHealthFund(oidHealthFund)
				.getEffectivHealthFundTP(effectiveDate)) {
			// A period is kept unless it starts after validUntil or ends before validFrom.
			if (!DateHelper.after(tp.getValidFrom(), validUntil) && !DateHelper.before(tp.getValidUntil(), validFrom)) {
				result.add(tp);
			}
		}
		// The order of getEffectivHealthFundTP is kept.
		return result.toArray(new HealthFundTP[0]);
	}

	/** The lump-sum income tax rates seen from effectiveDate that are valid on or after from, in the order they start. */
	public static List<LumpsumitaxallContainer> getLumpsumiTaxallLi(Date effectiveDate, Date from) {
		LumpsumitaxallContainer[] rows = UtilitiesManager.getBean("lumpsumitaxallDao", ILumpsumitaxallDao.class).getRows(
				new Order[] { Order.asc("VALIDFROM") },
				Restrictions.conjunction(seenFrom(effectiveDate), Restrictions.ge("VALIDUNTIL", DateMapper.toString(from))));
		return new ArrayList<LumpsumitaxallContainer>(Arrays.asList(rows));
	}

	/** The contribution rates of the social insurance periods seen from effectiveDate that overlap from..until, in the order they start. */
	public static List<SocialinsuranceContainer> getGlobalSocialInsuranceLi(Date effectiveDate, Date from, Date until) {
		SocialinsuranceContainer[] rows = UtilitiesManager.getBean("socialinsuranceDao", ISocialinsuranceDao.class).getRows(
				new Order[] { Order.asc("VALIDFROM") }, Restrictions.conjunction(seenFrom(effectiveDate), validIn(from, until)));
		return new ArrayList<SocialinsuranceContainer>(Arrays.asList(rows));
	}



}
