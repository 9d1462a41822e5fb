package com.dravodor.personnel.domain.employee.pensionscheme;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eepensionscheme.EepensionschemeContainer;
import com.dravodor.personnel.persistency.employee.eepensionscheme.IEepensionschemeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEPensionScheme objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEPensionSchemePersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEepensionschemeDao dao =
		UtilitiesManager.getApplicationContext().getBean("eepensionschemeDao", IEepensionschemeDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEPensionScheme[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// No employee given, so each row resolves its own.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEPensionScheme[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		// Passing the employee spares one employee lookup per row in fillEEPensionScheme.
		try {
			EepensionschemeContainer[] containers = dao.getRows(sort, filters);
			EEPensionScheme[] result = new EEPensionScheme[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEPensionScheme(readOnly);
				fillEEPensionScheme(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee. */
	public static EEPensionScheme[] queryByEmployee(Employee employee) {
		// Results inherit the employee's readOnly flag; a null employee throws
		// NullPointerException.
		return query(null, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEPensionScheme x) {
		EepensionschemeContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// No employee is at hand, so it is looked up by the row's oidemployee.
		fillEEPensionScheme(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEPensionScheme x) {
		// Filled outside the try: getter failures are not wrapped.
		EepensionschemeContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEPensionScheme x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects; a DAO failure is rethrown as an application
	 * exception.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEPensionScheme(EEPensionScheme x, EepensionschemeContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A given employee wins; otherwise the row's id is resolved, and a null id gives no
		// employee.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
	}

	private static void fillContainer(EepensionschemeContainer c, EEPensionScheme x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Without an employee the row is written with a null oidemployee.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
	}

	/**
	 * Same as queryByEmployee.
	 */
	public static EEPensionScheme[] getEEPensionSchemes(Employee employee) {
		return queryByEmployee(employee);
	}

	/**
	 * Results are read-only by default.
	 */
	public static EEPensionScheme[] query(Order[] sort, Criterion filters) {
		return query(sort, filters, true);
	}
}
