package com.dravodor.personnel.domain.employee.disability;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.employee.eedisabilitytp.EedisabilitytpContainer;
import com.dravodor.personnel.persistency.employee.eedisabilitytp.IEedisabilitytpDao;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * Maps EEDisabilityTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEDisabilityTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEedisabilitytpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eedisabilitytpDao", IEedisabilitytpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEDisabilityTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Neither employee nor parent is given, so both are taken from each row.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEDisabilityTP[] query(Order[] sort, Criterion filters, Employee employee, EEDisability parent, boolean readOnly) {
		try {
			EedisabilitytpContainer[] containers = dao.getRows(sort, filters);
			EEDisabilityTP[] result = new EEDisabilityTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// A failure while filling a row, such as the employee lookup, is caught below and
				// mapped.
				result[i] = new EEDisabilityTP(readOnly);
				fillEEDisabilityTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEDisabilityTP[] queryByEmployee(Employee employee) {
		// The employee must not be null. The parent of each result comes from its own row.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEDisability, oldest first. */
	public static EEDisabilityTP[] getHistory(EEDisability parent) {
		// Passing the parent makes every period share this same parent object, and the results
		// take its readOnly flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideedisability", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEDisabilityTP x) {
		EedisabilitytpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// This check is outside the try, so the data-not-found exception reaches the caller
		// unmapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// A load builds a new EEDisability from the row's id. Separately loaded periods never
		// share a parent instance.
		fillEEDisabilityTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEDisabilityTP x) {
		// fillContainer runs outside the try, so exceptions thrown while copying are not mapped.
		EedisabilitytpContainer container = dao.getInitializedInstance();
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
		// Copies back what the DAO returned, so a later update or delete sends the stored id and
		// version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEDisabilityTP x) {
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

	private static void fillEEDisabilityTP(EEDisabilityTP x, EedisabilitytpContainer c, Employee employee, EEDisability parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// An employee passed in wins. Otherwise a null oidemployee gives none, and any other value
		// costs one lookup.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		// A parent built from the row holds only its id.
		x.setEEDisability(parent != null ? parent : (c.oideedisability == null ? null : new EEDisability(c.oideedisability)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EedisabilitytpContainer c, EEDisabilityTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		// A period without a parent is written with a null oideedisability.
		c.oideedisability = x.getEEDisability() == null ? null : x.getEEDisability().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/** The disability periods of the company's employees in the year of the time point. */
	public static EEDisabilityTP[] getDisabledEmployeesOfYear(PCompany pCompany, Date timePoint) {
		// Any time point inside a year selects that year from its first day to its last day.
		return getDisabledEmployeesOfYear(pCompany, DateHelper.getFirstDayOfYear(timePoint), DateHelper.getLastDayOfYear(timePoint));
	}

	/**
	 * The disability periods (newest effective state) of the company's employees that overlap from..until,
	 * ordered by employee and valid-from date; read-only.
	 */
	public static EEDisabilityTP[] getDisabledEmployeesOfYear(PCompany pCompany, Date from, Date until) {
		// Both bounds are inclusive: a period counts if it starts on or before until and ends on
		// or after from. A period ending exactly on from is included.
		Criterion filters = Restrictions.conjunction(new Criterion[] {
				Restrictions.sqlRestriction("oidemployee IN (SELECT objectid FROM EMPLOYEE_T WHERE oidpcompany = ?)", pCompany.getObjectid()),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()) });
		// Passes no employee, so every returned row costs one employee lookup.
		return query(new Order[] { Order.asc("oidemployee"), Order.asc("validfrom") }, filters, true);
	}

	/**
	 * Same as the three-argument query.
	 */
	public static EEDisabilityTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, readOnly);
	}
}
