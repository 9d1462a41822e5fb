package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Bean {@code employmentPersistencyManager}: loads and stores the employment periods of employees, on top of the static EmploymentPersistencyManager.
 */
public class EmploymentPersistencyManagerImpl implements IEmploymentPersistencyManager {

	/** A new employment period of the employee; it is saved on the next flush. */
	@Override
	public Employment createEmployment(String objectid, int version, Employee employee) {
		Employment employment = new Employment(objectid, version);
		// the stored state is read first: the caller then fills in the changed state (from the
		// client's struct), which a later first access must not overwrite by loading
		employment.requireLoaded();
		// Loading replaced the version with the stored one; the client's version is put back so
		// the later update is sent with it.
		employment.setVersion(version);
		// Set after loading, so it replaces the employee read from the row.
		employment.setEmployee(employee);
		employment.makeSaveable();
		return employment;
	}

	@Override
	public Employment getEmployment(String objectid) {
		return new Employment(objectid);
	}

	@Override
	public Employment createEmployment(Employee employee) {
		return new Employment(employee);
	}

	/**
	 * The number of employees of the company with an employment period whose validity overlaps
	 * the given range and who have not left before its start.
	 */
	@Override
	public long getNumberOfEmployees(PCompany pCompany, Date validFrom, Date validUntil) {
		Employee[] employees = IEmployeePersistencyManager.getInstance().getAllEEPCompany(pCompany.getObjectid());
		// A set, so an employee with several matching periods is counted once.
		Set<String> counted = new HashSet<String>();
		for (Employee each : employees) {
			// One query per employee of the company. Both range ends are inclusive, so a period
			// that only touches the range still matches.
			Employment[] periods = EmploymentPersistencyManager.query(null, Restrictions.conjunction(
					Restrictions.eq("oidemployee", each.getObjectid()),
					Restrictions.le("validfrom", validUntil),
					Restrictions.ge("validuntil", validFrom)), each, true);
			for (Employment e : periods) {
				Date out = e.getDateOfWithDrawal();
				// A withdrawal equal to validFrom still counts; only an earlier one excludes the
				// period.
				if (out == null || !out.before(validFrom)) {
					counted.add(each.getObjectid());
				}
			}
		}
		return counted.size();
	}

	@Override
	public Employment[] getEmploymentHistory(Employee employee) {
		return EmploymentPersistencyManager.queryByEmployee(employee);
	}

	@Override
	public long getRowCount(Employee employee) {
		return EmploymentPersistencyManager.getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	@Override
	public Employment[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return EmploymentPersistencyManager.query(sort, filters, readOnly);
	}

	@Override
	public Employment[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return EmploymentPersistencyManager.query(sort, filters, readOnly);
	}
}
