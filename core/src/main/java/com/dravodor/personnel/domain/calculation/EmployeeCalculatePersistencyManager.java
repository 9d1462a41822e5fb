/*
 * Converts EmployeeCalculate objects to and from employeecalculate rows through one DAO, which it
 * takes from the application context on first use of the class. getRowCount and query run a filter
 * against the table, and load refreshes one object by its id. save inserts or updates depending on
 * isNew and copies the assigned id, timestamp, version and user back, and delete removes the row
 * by id and version. The two fill methods are the only places where fields meet columns, so a new
 * field needs a line in each.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.calculation.employeecalculate.EmployeecalculateContainer;
import com.dravodor.personnel.persistency.calculation.employeecalculate.IEmployeecalculateDao;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Static gateway between EmployeeCalculate objects and the employeecalculate DAO; every DAO
 * failure is rethrown as an application exception.
 */
public class EmployeeCalculatePersistencyManager {

	private static IEmployeecalculateDao dao = null;

	static {
		dao = (IEmployeecalculateDao) UtilitiesManager.getApplicationContext().getBean("employeecalculateDao");
	}

	public static long getRowCount(final Criterion filters) {
		try {
			// Counts the matching rows without building any objects.
			return dao.getRowCount(filters);
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static EmployeeCalculate[] query(final Order[] sortierung, final Criterion filters, final boolean readOnly) {
		try {
			final EmployeecalculateContainer[] containers = dao.getRows(sortierung, filters);
			final EmployeeCalculate[] result = new EmployeeCalculate[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				// Each row becomes an object that carries the requested read-only flag and is then
				// filled from the same row; no matching rows gives an empty array.
				result[i] = new EmployeeCalculate(containers[i].getObjectid(), containers[i].getVersion(), readOnly);
				fillEmployeeCalculate(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(final EmployeeCalculate ec) {
		EmployeecalculateContainer container = null;
		try {
			container = dao.getRowByObjectID(ec.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row raises data-not-found with the object's id rather than leaving the object
		// unfilled.
		if (container != null) {
			fillEmployeeCalculate(ec, container);
		} else {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(ec.getObjectid());
		}
	}

	public static void save(final EmployeeCalculate ec) {
		EmployeecalculateContainer container = dao.getInitializedInstance();
		fillContainer(container, ec);
		try {
			if (ec.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		ec.setLastuser(container.getLastUserid());
		ec.setObjectid(container.getObjectid());
		ec.setTimestamp(container.getObjectTS());
		ec.setVersion(container.getVersion());
	}

	public static void delete(final EmployeeCalculate ec) {
		try {
			// The current user's code goes with every write; the version sent is the one last
			// copied onto the object by save or by the fill method.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), ec.getObjectid(), ec.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEmployeeCalculate(final EmployeeCalculate ec, final EmployeecalculateContainer c) {
		ec.setLastuser(c.getLastUserid());
		ec.setObjectid(c.getObjectid());
		ec.setTimestamp(c.getObjectTS());
		ec.setVersion(c.getVersion());
		ec.setOidEmployee(c.oidemployee);
		ec.setEffectiveFrom(c.effectivefrom);
		ec.setValidFrom(c.validfrom);
		ec.setJournalizedUntil(c.journalizeduntil);
		ec.setTriggerOfCalculation(c.triggerofcalculation);
		ec.setSchedulerTime(c.schedulertime);
		ec.setOidCalculationCase(c.oidcalculationcase);
		// Both flags are stored as strings and turned back into booleans by BooleanMapper, the
		// reverse of fillContainer.
		ec.setCalculateNecessary(BooleanMapper.toBoolean(c.calculatenecessary));
		ec.setDeselectionIsAllowed(BooleanMapper.toBoolean(c.deselectionisallowed));
	}

	private static void fillContainer(final EmployeecalculateContainer c, final EmployeeCalculate ec) {
		c.setObjectid(ec.getObjectid());
		c.setObjectTS(ec.getTimestamp());
		c.setLastUserid(ec.getLastuser());
		c.setVersion(ec.getVersion());
		// These getters call requireLoaded on the object; the setters used in
		// fillEmployeeCalculate do not.
		c.oidemployee = ec.getOidEmployee();
		c.effectivefrom = ec.getEffectiveFrom();
		c.validfrom = ec.getValidFrom();
		c.journalizeduntil = ec.getJournalizedUntil();
		c.triggerofcalculation = ec.getTriggerOfCalculation();
		c.schedulertime = ec.getSchedulerTime();
		// Null while no calculation case has taken the mark over.
		c.oidcalculationcase = ec.getOidCalculationCase();
		c.calculatenecessary = BooleanMapper.toString(ec.getCalculateNecessary());
		c.deselectionisallowed = BooleanMapper.toString(ec.getDeselectionIsAllowed());
	}
}
