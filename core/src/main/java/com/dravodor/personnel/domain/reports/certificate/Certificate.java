package com.dravodor.personnel.domain.reports.certificate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Base of the employer certificates: the company and employee of the certificate, the report helper and
 * the period corrections (no period starts before the date of entry or the calculation start).
 */
public abstract class Certificate {
	protected PCompany mPCompany;
	protected Employee mEmployee;
	/**
	 * Fetched from the application context once per certificate, when the certificate is created.
	 */
	protected final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper", ReportHelper.class);

	public Employee getEmployee() {
		return mEmployee;
	}

	public PCompany getPCompany() {
		return mPCompany;
	}

	/** the later of date, date of entry and calculation start; null stays null */
	public Date correctionFrom(Date date, Date dateOfEntry, Date startOfCalculation) {
		if (date == null) {
			return null;
		}
		// The latest of the three dates, e.g. date 1 March, entry 15 March and calculation start 1
		// January give 15 March.
		return DateHelper.max(date, DateHelper.max(dateOfEntry, startOfCalculation));
	}

	/** an end before the date of entry or the calculation start is moved up to that date; null stays null */
	public Date correctionUntil(Date date, Date dateOfEntry, Date startOfCalculation) {
		if (date == null) {
			return null;
		}
		return DateHelper.max(date, DateHelper.max(dateOfEntry, startOfCalculation));
	}

	public User getUser(String userCode) {
		// Looks the user up by code on every call; nothing is cached.
		return UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class).getUserByCode(userCode);
	}

	/** sum of the results of the given value types of the employee in [from, until] */
	protected BigDecimal sumOfValueTypeByResult(Employee employee, Date effectiveTimePoint, Date from, Date until, int... valueTypeNumbers) {
		return employee.sumOfValueTypeByResult(effectiveTimePoint, from, until, valueTypeNumbers);
	}

	/** {factor 1, result} of the statistical value for the employee in [from, until]; zeros without a period valid at until */
	protected BigDecimal[] getValueOfStatisticalValue(StatisticalValue statisticalValue, Employee employee, Date effectiveTimePoint,
			Date from, Date until) throws BusinessDomainException {
		// Only the period valid at until counts; a period valid only earlier in [from, until] is
		// not used.
		StatisticalValueTP tp = statisticalValue.getStatisticalValueTP(effectiveTimePoint, until);
		if (tp == null) {
			return new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
		}
		return tp.calculateStatisticalValue(employee.getObjectid(), effectiveTimePoint, from, until);
	}
}
