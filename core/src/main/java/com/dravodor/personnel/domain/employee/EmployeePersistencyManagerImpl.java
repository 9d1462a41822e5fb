package com.dravodor.personnel.domain.employee;

import com.dravodor.base.session.SessionContext;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.InsurancePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean {@code employeePersistencyManager}: finds, loads and stores employees on top of the static
 * EmployeePersistencyManager.
 */
public class EmployeePersistencyManagerImpl implements IEmployeePersistencyManager {

	/**
	 * Ascending by personnel number. getNextNotUnsedPersonnelnumber relies on this order to stop
	 * at the first gap.
	 */
	private static final Order[] BY_NUMBER = new Order[] { Order.asc("personnelnumber") };

	/** A new employee; it is saved on the next flush. */
	@Override
	public Employee createEmployee() {
		return new Employee();
	}

	/** A stored employee of a known version, writable (saved on the next flush). */
	@Override
	public Employee createEmployee(String objectid, int version) {
		Employee employee = new Employee(objectid, version);
		employee.makeSaveable();
		return employee;
	}

	@Override
	public void load(Employee employee) {
		EmployeePersistencyManager.load(employee);
	}

	@Override
	public void save(Employee employee) {
		EmployeePersistencyManager.save(employee);
	}

	@Override
	public void delete(Employee employee) {
		EmployeePersistencyManager.delete(employee);
	}

	/** The stored employee, loaded on first access. */
	@Override
	public Employee getEmployee(String objectid) {
		// one instance per employee in a unit of work: code that fetches an employee again (the
		// check run does so for each of its checks) works on the same object and its histories,
		// which are then saved once
		return SessionContext.perUnitOfWork(Employee.class.getName() + ":" + objectid, () -> new Employee(objectid));
	}

	/** The employee of the company with the personnel number, or null. */
	@Override
	public Employee getEmployeeByKey(PCompany pCompany, String personnelnumber) {
		// Surrounding blanks are ignored, so " 42 " finds number 42. Text that is no integer gives
		// null instead of an error. The string itself must not be null.
		int number;
		try {
			number = Integer.parseInt(personnelnumber.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		Employee[] found = query(null, Restrictions.conjunction(Restrictions.eq("oidpcompany", pCompany.getObjectid()),
				Restrictions.eq("personnelnumber", number)), true);
		// No sort is given, so when several rows match, the DAO decides which one comes first.
		return found.length == 0 ? null : found[0];
	}

	@Override
	public boolean exitsPersonnelnumber(String oidPCompany, int personnelnumber) {
		return EmployeePersistencyManager.getRowCount(Restrictions.conjunction(Restrictions.eq("oidpcompany", oidPCompany),
				Restrictions.eq("personnelnumber", personnelnumber))) > 0;
	}

	@Override
	public int getNextNotUnsedPersonnelnumber(String oidPCompany, int startPersonnelNumber) {
		// Only numbers from the start upward are read, in ascending order.
		Employee[] used = query(BY_NUMBER, Restrictions.conjunction(Restrictions.eq("oidpcompany", oidPCompany),
				Restrictions.ge("personnelnumber", startPersonnelNumber)), true);
		// Example: start 100 with 100, 101 and 103 in use gives 102; with none in use it gives 100
		// itself. A repeated number advances next only once.
		int next = startPersonnelNumber;
		for (Employee each : used) {
			// The first number above next marks a gap, so next is free.
			if (each.getPersonnelnumber() > next) break;
			if (each.getPersonnelnumber() == next) next++;
		}
		return next;
	}

	@Override
	public Employee[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return EmployeePersistencyManager.query(sort, filters, readOnly);
	}

	@Override
	public Employee[] getAllEE() {
		return query(BY_NUMBER, null, true);
	}

	@Override
	public Employee[] getAllEEPCompany(String oidPCompany) {
		return query(BY_NUMBER, Restrictions.eq("oidpcompany", oidPCompany), true);
	}

	/** The employees with an employment period at the plant that is effective and valid at the points. */
	@Override
	public Employee[] getAllEEPlant(String oidPlant, Date effectiveTimePoint, Date validTimePoint) {
		// Matches periods that are effective and valid at the points.
		Employment[] employments = EmploymentPersistencyManager.query(null, Restrictions.conjunction(
				Restrictions.eq("oidplant", oidPlant), atPoints(effectiveTimePoint, validTimePoint)), true);
		// Keeps the first-seen order and each employee only once, though an employee may have
		// several matching periods.
		Map<String, Employee> result = new LinkedHashMap<String, Employee>();
		for (Employment each : employments) {
			result.putIfAbsent(each.getEmployee().getObjectid(), each.getEmployee());
		}
		return result.values().toArray(new Employee[0]);
	}

	/** The employees insured at the health fund by a period effective and valid at the points. */
	@Override
	public Employee[] getAllEEHealthFund(String oidHealthFund, Date effectiveTimePoint, Date validTimePoint, boolean readOnly) {
		Insurance[] insurances = InsurancePersistencyManager.query(null, Restrictions.conjunction(
				Restrictions.eq("oidhealthfund", oidHealthFund), atPoints(effectiveTimePoint, validTimePoint)), true);
		Map<String, Employee> result = new LinkedHashMap<String, Employee>();
		for (Insurance each : insurances) {
			String oid = each.getEmployee().getObjectid();
			if (!result.containsKey(oid)) {
				// A new instance per employee and call, not the shared one that getEmployee
				// returns. It is made writable only when readOnly is false.
				Employee employee = new Employee(oid);
				if (!readOnly) {
					employee.makeSaveable();
				}
				result.put(oid, employee);
			}
		}
		return result.values().toArray(new Employee[0]);
	}

	/** The number of employees of the company journalized at least once. */
	@Override
	public int getNumberOfJournalizedEE(String oidPCompany) {
		// The long count is narrowed to int.
		return (int) EmployeePersistencyManager.getRowCount(Restrictions.conjunction(
				Restrictions.eq("oidpcompany", oidPCompany), Restrictions.isNotNull("journalizeduntil")));
	}

	@Override
	public String[] getOidEmployees(String oidPCompany) {
		Employee[] employees = getAllEEPCompany(oidPCompany);
		String[] result = new String[employees.length];
		for (int i = 0; i < employees.length; i++) {
			result[i] = employees[i].getObjectid();
		}
		return result;
	}

	/** The company's employees that have (had) an employment period at the filter's plant. */
	@Override
	public String[] getOidEmployees(String oidPCompany, ReportFirstFilterStruct firstFilter) {
		// No filter, or a filter without a plant, gives every employee of the company.
		if (firstFilter == null || firstFilter.oidPlant == null) {
			return getOidEmployees(oidPCompany);
		}
		List<String> result = new ArrayList<String>();
		for (Employee each : getAllEEPCompany(oidPCompany)) {
			// One count query per employee. A period at the plant at any time counts, not only a
			// current one.
			if (EmploymentPersistencyManager.getRowCount(Restrictions.conjunction(
					Restrictions.eq("oidemployee", each.getObjectid()),
					Restrictions.eq("oidplant", firstFilter.oidPlant.toString()))) > 0) {
				result.add(each.getObjectid());
			}
		}
		return result.toArray(new String[0]);
	}

	private static Criterion atPoints(Date effectiveTimePoint, Date validTimePoint) {
		// le and ge make both ends inclusive, so a period that ends exactly on the point still
		// matches.
		return Restrictions.conjunction(
				Restrictions.le("effectivefrom", effectiveTimePoint), Restrictions.ge("effectiveuntil", effectiveTimePoint),
				Restrictions.le("validfrom", validTimePoint), Restrictions.ge("validuntil", validTimePoint));
	}
}
