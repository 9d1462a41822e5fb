/*
 * Turns the report filters into the list of employee object ids of one company, or into null when
 * no employee restriction is needed. Employees of the company are read in personnel number order
 * and kept when they fall in a personnel number range and, if the first filter names an
 * assignment, when at least one employment seen from today matches it.
 */
package com.dravodor.personnel.domain.reports.library;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.persistency.employee.employee.EmployeeContainer;
import com.dravodor.personnel.persistency.employee.employee.IEmployeeDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportFilterMapper {

	/**
	 * The employees of the company that the report filters select: the filter's employee, the
	 * personnel number ranges and the assignments (plant, cost centre …) of an employment as it is
	 * known today. Null when the filters select the whole company (no employee filter needed).
	 */
	public static String[] getOidsFromReportFilter(String oidPCompany, ReportFirstFilterStruct firstFilter,
			ReportSecondFilterStruct[] secondFilters) {
		// Null filters are treated as empty ones, so the checks below never see a null struct or
		// array.
		ReportFirstFilterStruct first = firstFilter == null ? new ReportFirstFilterStruct() : firstFilter;
		ReportSecondFilterStruct[] ranges = secondFilters == null ? new ReportSecondFilterStruct[0] : secondFilters;
		// an assignment is named when an employment without any assignment does not pass the filter
		boolean byAssignment = !EmployeeForReportGenerator.matchesFirstFilter(first, new EmploymentContainer());
		// Null means no restriction, while an empty array means the filters matched nobody;
		// callers must tell the two apart.
		if (StringMapper.isNullString(first.oidEmployee) && ranges.length == 0 && !byAssignment) {
			return null;
		}
		List<Criterion> eeFilter = new ArrayList<Criterion>();
		eeFilter.add(Restrictions.eq("OIDPCOMPANY", oidPCompany));
		if (!StringMapper.isNullString(first.oidEmployee)) {
			eeFilter.add(Restrictions.eq("OBJECTID", first.oidEmployee));
		}
		EmployeeContainer[] employees = UtilitiesManager.getBean("employeeDao", IEmployeeDao.class).getRows(
				new Order[] { Order.asc("PERSONNELNUMBER") }, Restrictions.conjunction(eeFilter.toArray(new Criterion[0])));
		IEmploymentDao employmentDao = UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);
		List<String> result = new ArrayList<String>();
		for (EmployeeContainer ee : employees) {
			if (!EmployeeForReportGenerator.inPersonnelNumberRange(ranges, ee.personnelnumber)) {
				continue;
			}
			// This check costs one employment query per employee, so it runs only when an
			// assignment is named.
			if (byAssignment && !hasMatchingEmployment(employmentDao, first, ee.getObjectid())) {
				continue;
			}
			result.add(ee.getObjectid());
		}
		return result.toArray(new String[0]);
	}

	private static boolean hasMatchingEmployment(IEmploymentDao employmentDao, ReportFirstFilterStruct first,
			String oidEmployee) {
		// Employments are seen from the current moment, whatever their validity, so the result
		// depends on when the report runs; any single matching employment is enough.
		EmploymentContainer[] employments = employmentDao.getRows(new Order[] { Order.desc("VALIDFROM") },
				Restrictions.conjunction(Restrictions.eq("OIDEMPLOYEE", oidEmployee),
						ReportEmployeesHandlingHelper.seenFrom(new Date())));
		for (EmploymentContainer employment : employments) {
			if (EmployeeForReportGenerator.matchesFirstFilter(first, employment)) {
				return true;
			}
		}
		return false;
	}
}
