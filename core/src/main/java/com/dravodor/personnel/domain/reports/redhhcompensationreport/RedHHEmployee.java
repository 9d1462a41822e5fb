package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.eeskill.EESkill;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * One employee of the application for the refund of social insurance contributions on short-time work
 * allowance (Kug): the Kug paid out and the lump-sum social insurance contributions of the month, read
 * from the employee's Kug contribution records (insurance dues of list type Kurzarbeitergeld).
 * After more than six months of short-time work only half of the contributions is refunded; the other
 * half is refunded when the employee takes part in a qualification during the month.
 */
public class RedHHEmployee {
	/**
	 * The share of the contributions refunded after more than six months.
	 */
	private static final BigDecimal HALF = new BigDecimal("0.5");

	private final EmployeeForReport mEach;
	private final EmployeeForReportGenerator mGenerator;
	private final Employee mEmployee;
	private final Date mMonthFrom;
	private final Date mMonthUntil;
	private BigDecimal mAuszuKug = BigDecimal.ZERO;
	private BigDecimal mPauschalierteSV = BigDecimal.ZERO;
	private BigDecimal mPauschalierteSVWeiterb = BigDecimal.ZERO;
	private final boolean mQualification;

	public RedHHEmployee(EmployeeForReport each, EmployeeForReportGenerator generator, boolean more6month) {
		mEach = each;
		mGenerator = generator;
		mEmployee = IEmployeePersistencyManager.getInstance().getEmployee(each.getOidEmployee());
		// The list month runs from the first to the last day of the month of the report's
		// valid-from date.
		mMonthFrom = DateHelper.getFirstDayOfMonth(generator.getForValidFromDate());
		mMonthUntil = DateHelper.getLastDayOfMonth(generator.getForValidFromDate());
		// Computed before the dues, because the qualification decides the second half below.
		mQualification = qualificationInMonth();
		BigDecimal contributions = BigDecimal.ZERO;
		for (InsuranceDues dues : kugDues()) {
			// All Kug records of the month are summed, and missing amounts count as zero.
			mAuszuKug = mAuszuKug.add(nz(dues.getKUGPayment()));
			contributions = contributions.add(svContributions(dues));
		}
		if (more6month) {
			// Example: contributions of 100.05 give 50.025, rounded half-up to 50.03. With a
			// qualification the second part is 100.05 - 50.03 = 50.02, so both parts add up to the
			// total exactly.
			BigDecimal half = contributions.multiply(HALF).setScale(2, RoundingMode.HALF_UP);
			mPauschalierteSV = half;
			// Without a qualification the second half is not refunded and stays zero.
			mPauschalierteSVWeiterb = mQualification ? contributions.subtract(half) : BigDecimal.ZERO;
		} else {
			// Up to six months the full contributions are refunded, and the training part stays
			// zero.
			mPauschalierteSV = contributions;
		}
	}

	/** the Kug contribution records of the employee for the month of the list */
	private InsuranceDues[] kugDues() {
		// Without an effective date of the report, the last day of the month is used.
		Date effective = mGenerator.getForEffectiveDate() != null ? mGenerator.getForEffectiveDate() : mMonthUntil;
		// Takes the employee's Kurzarbeitergeld records effective at that date whose validity
		// overlaps the month by at least one day.
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", mEach.getOidEmployee()),
				Restrictions.eq("typeoflistenum", TypeOfListEnum.TOLE_KURZARBEITERGELD.value()),
				Restrictions.le("effectivefrom", DateMapper.toString(effective)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(effective)),
				Restrictions.le("validfrom", DateMapper.toString(mMonthUntil)),
				Restrictions.ge("validuntil", DateMapper.toString(mMonthFrom)) });
		// No order is needed, because the records are only summed.
		return InsuranceDuesPersistencyManager.query(null, filter);
	}

	/** the social insurance contributions (health, pension, nursing care) of a Kug record, employee and employer part */
	private static BigDecimal svContributions(InsuranceDues d) {
		// Every single part counts as zero when it is null.
		return nz(d.getEeHi1000()).add(nz(d.getEeHi2000())).add(nz(d.getEeHi3000()))
				.add(nz(d.getErHi1000())).add(nz(d.getErHi2000())).add(nz(d.getErHi3000()))
				.add(nz(d.getEePi0100())).add(nz(d.getEePi0200())).add(nz(d.getErPi0100())).add(nz(d.getErPi0200()))
				.add(nz(d.getEeNi0001())).add(nz(d.getEeNi0002())).add(nz(d.getErNi0001())).add(nz(d.getErNi0002()))
				.add(nz(d.getAddititionalDuesHI())).add(nz(d.getAdditionalDuesHIER()));
	}

	private static BigDecimal nz(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	/** whether a qualification (further training) of the employee falls into the month */
	private boolean qualificationInMonth() {
		// Without an employee or without skills there is no qualification.
		EESkill[] skills = mEmployee == null ? null : mEmployee.getEESkills();
		if (skills == null) {
			return false;
		}
		for (EESkill skill : skills) {
			// An open start or end counts as unbounded. A skill ending exactly on the first day of
			// the month still counts.
			if ((skill.getValidFrom() == null || DateHelper.beforeOrEqual(skill.getValidFrom(), mMonthUntil))
					&& (skill.getValidUntil() == null || DateHelper.afterOrEqual(skill.getValidUntil(), mMonthFrom))) {
				return true;
			}
		}
		return false;
	}

	public Employee getEmployee() {
		return mEmployee;
	}

	public BigDecimal getAuszuKug() {
		return mAuszuKug;
	}

	public BigDecimal getPauschalierteSV() {
		return mPauschalierteSV;
	}

	public BigDecimal getPauschalierteSVWeiterb() {
		return mPauschalierteSVWeiterb;
	}

	/** the master data of the employee at the end of the list month */
	public Master getMaster() throws BusinessDomainException {
		// Uses the same effective-date fallback as kugDues.
		Date effective = mGenerator.getForEffectiveDate() != null ? mGenerator.getForEffectiveDate() : mMonthUntil;
		return mEmployee.getMaster(effective, mMonthUntil);
	}

	public boolean hasQualification() {
		return mQualification;
	}

	public EmployeeForReport getEach() {
		return mEach;
	}

	public EmployeeForReportGenerator getGenerator() {
		return mGenerator;
	}
}
