package com.dravodor.personnel.domain.employee.holidayyear;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eeholidayyeartp.EeholidayyeartpContainer;
import com.dravodor.personnel.persistency.employee.eeholidayyeartp.IEeholidayyeartpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEHolidayYearTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEHolidayYearTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEeholidayyeartpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eeholidayyeartpDao", IEeholidayyeartpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEHolidayYearTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Employee and parent come from each row's ids.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEHolidayYearTP[] query(Order[] sort, Criterion filters, Employee employee, EEHolidayYear parent, boolean readOnly) {
		try {
			// The filling runs inside the try, so a failing employee lookup also comes out as an
			// application exception.
			EeholidayyeartpContainer[] containers = dao.getRows(sort, filters);
			EEHolidayYearTP[] result = new EEHolidayYearTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEHolidayYearTP(readOnly);
				fillEEHolidayYearTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEHolidayYearTP[] queryByEmployee(Employee employee) {
		// Rows with the same validfrom are ordered by effectivefrom; the employee's readOnly flag
		// is passed on to the results.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEHolidayYear, oldest first. */
	public static EEHolidayYearTP[] getHistory(EEHolidayYear parent) {
		// Filters on the parent's id and passes the parent and its employee, so no row builds its
		// own EEHolidayYear or looks up the employee. getEmployee calls the parent's
		// requireLoaded.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideeholidayyear", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEHolidayYearTP x) {
		EeholidayyeartpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so this exception is not rewrapped as an application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillEEHolidayYearTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEHolidayYearTP x) {
		// Built and filled outside the try, so a failure here is not mapped.
		EeholidayyeartpContainer container = dao.getInitializedInstance();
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
		// Copied from the returned container so that the next update or delete sends the row's new
		// version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEHolidayYearTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEHolidayYearTP(EEHolidayYearTP x, EeholidayyeartpContainer c, Employee employee, EEHolidayYear parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		// Without a parent, the EEHolidayYear is built from its id alone.
		x.setEEHolidayYear(parent != null ? parent : (c.oideeholidayyear == null ? null : new EEHolidayYear(c.oideeholidayyear)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EeholidayyeartpContainer c, EEHolidayYearTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		// A missing holiday year stores a null id.
		c.oideeholidayyear = x.getEEHolidayYear() == null ? null : x.getEEHolidayYear().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	public static EEHolidayYearTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		// Same as the three-argument query, so employee and parent come from each row.
		return query(sort, filters, readOnly);
	}
}
