package com.dravodor.personnel.domain.employee.migration;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.mapper.PCompanyExceptionMapper;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Finds the employees of the personnel companies kept in this database that can be taken over
 * into another personnel company, and reads one of them (employee, active master and active
 * employment) as the template of a new entry.
 */
public class MigrationLoader {

	/**
	 * These three are set together by readEmployee and are null until it has succeeded once. A
	 * call that throws leaves the previous values in place.
	 */
	private Employee mEmployee;
	private Employment mEmployment;
	private Master mMaster;

	public Employee getEmployee() {
		return mEmployee;
	}

	public Employment getEmployment() {
		return mEmployment;
	}

	public Master getMaster() {
		return mMaster;
	}

	/**
	 * The employees matching every given filter (empty filters are left out): company key and
	 * personnel number exactly, surname and first name as a case-blind prefix, date of birth
	 * (yyyy-MM-dd) exactly; ordered by company and personnel number.
	 */
	public MigrationEmployee[] getMigrationEmployees(String pCompanyKey, String personnelNumber, String lastName, String firstName,
			String dateOfBirth) throws BusinessDomainException {
		final List<Criterion> filters = new ArrayList<>();
		if (!StringMapper.isNullString(pCompanyKey)) {
			final PCompany pc = PCompanyPersistencyManager.getPCompanyByKey(pCompanyKey);
			// An unknown key matches nobody. Returning here keeps the query from running without
			// the company filter and listing every company.
			if (pc == null) {
				return new MigrationEmployee[0];
			}
			filters.add(Restrictions.eq("oidpcompany", pc.getObjectid()));
		}
		if (!StringMapper.isNullString(personnelNumber)) {
			// A non-numeric number throws NumberFormatException, not a business exception.
			filters.add(Restrictions.eq("personnelnumber", Integer.parseInt(personnelNumber.trim())));
		}
		// Only company and personnel number are filtered in the query. Names and birth date are
		// checked below against each employee's active master.
		final Employee[] employees = IEmployeePersistencyManager.getInstance().query(
				new Order[] { Order.asc("oidpcompany"), Order.asc("personnelnumber") },
				filters.isEmpty() ? null : Restrictions.conjunction(filters.toArray(new Criterion[0])), true);
		// When this gives null, the birth-date filter is off.
		final Date birth = DateMapper.toDate(dateOfBirth);
		final List<MigrationEmployee> result = new ArrayList<>();
		for (Employee each : employees) {
			final Master master = each.getActiveMaster();
			// Date.equals compares to the millisecond, so a stored birth date with a time of day
			// never matches. A filtered birth date excludes masters without one.
			if (!startsWith(master.getSurname(), lastName) || !startsWith(master.getFirstname(), firstName)
					|| (birth != null && (master.getDateOfBirth() == null || !birth.equals(master.getDateOfBirth())))) {
				continue;
			}
			final Employment employment = each.getActiveEmployment();
			result.add(new MigrationEmployee(each.getPCompany().getPCompanyKey(), each.getPersonnelnumber(), master.getSurname(),
					master.getFirstname(), master.getDateOfBirth(), employment.getDateOfEntry(), employment.getDateOfWithDrawal()));
		}
		return result.toArray(new MigrationEmployee[0]);
	}

	/** reads the employee with the personnel number in the company of the key; the target company must exist */
	public void readEmployee(String migrationPCompanyKey, String migrationPersonnelNumber, String targetPCompanyKey)
			throws BusinessDomainException {
		final PCompany source = PCompanyPersistencyManager.getPCompanyByKey(migrationPCompanyKey);
		if (source == null || PCompanyPersistencyManager.getPCompanyByKey(targetPCompanyKey) == null) {
			throw PCompanyExceptionMapper.makeNoPersonnelPCompanyDomainException();
		}
		final Employee[] found = IEmployeePersistencyManager.getInstance().query(null,
				Restrictions.conjunction(Restrictions.eq("oidpcompany", source.getObjectid()),
						Restrictions.eq("personnelnumber", Integer.parseInt(migrationPersonnelNumber.trim()))), true);
		if (found.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(migrationPCompanyKey + "/" + migrationPersonnelNumber);
		}
		mEmployee = found[0];
		mMaster = mEmployee.getActiveMaster();
		mEmployment = mEmployee.getActiveEmployment();
	}

	private static boolean startsWith(String value, String prefix) {
		// An empty prefix matches anything, even a null value. Only the prefix is trimmed, so " me
		// " matches "Meier", while a value with a leading blank needs the blank in the prefix.
		return StringMapper.isNullString(prefix) || (value != null && value.toLowerCase().startsWith(prefix.trim().toLowerCase()));
	}
}
