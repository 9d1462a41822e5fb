/*
 * Translates between EEDataCreditTP objects and the rows of the eedatacredittp DAO, which is
 * fetched once from the application context. Reads go through query, which turns each container
 * into an object via fillEEDataCreditTP; writes build a container with fillContainer, send it to
 * insert or update, then copy the row's id, version, last user and timestamp back. Employee and
 * parent references are stored as object ids; on reading, a caller-supplied employee or parent
 * replaces the lookup from the row. EEDataCreditTP calls load, save and delete from its
 * persistence overrides.
 */
package com.dravodor.personnel.domain.employee.datacredit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eedatacredittp.EedatacredittpContainer;
import com.dravodor.personnel.persistency.employee.eedatacredittp.IEedatacredittpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEDataCreditTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEDataCreditTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEedatacredittpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eedatacredittpDao", IEedatacredittpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEDataCreditTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passes null employee and parent, so each row resolves its own employee through
		// IEmployeePersistencyManager and gets a parent built from its stored id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEDataCreditTP[] query(Order[] sort, Criterion filters, Employee employee, EEDataCredit parent, boolean readOnly) {
		// Filling sits inside the same try as the read, so a failure while resolving an employee
		// is also rethrown as an application exception.
		try {
			EedatacredittpContainer[] containers = dao.getRows(sort, filters);
			EEDataCreditTP[] result = new EEDataCreditTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The readOnly flag is fixed at construction; queryByEmployee and getHistory pass
				// the flag of the employee or parent they were given.
				result[i] = new EEDataCreditTP(readOnly);
				fillEEDataCreditTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEDataCreditTP[] queryByEmployee(Employee employee) {
		// Sorted by valid-from, then effective-from, both ascending; passing the employee avoids
		// one employee lookup per row, and employee must not be null.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEDataCredit, oldest first. */
	public static EEDataCreditTP[] getHistory(EEDataCredit parent) {
		// Filters by the parent's object id and passes both the parent and its employee, so every
		// result refers to these exact instances.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideedatacredit", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEDataCreditTP x) {
		EedatacredittpContainer container = null;
		try {
			// Only the DAO call is wrapped; the null check below stays outside so the
			// data-not-found exception is not rewrapped as an application exception.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With no employee or parent given, both are resolved from the row's stored ids.
		fillEEDataCreditTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEDataCreditTP x) {
		// Starts from the DAO's initialized container; fillContainer then overwrites every mapped
		// column, including id and version.
		EedatacredittpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew picks insert or update; both record the session's user code.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the returned version back means a later save or delete sends the version the row
		// now holds.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEDataCreditTP x) {
		try {
			// The version sent is the one set by the last save or load of this object.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects; DAO failures are rethrown like in the other
	 * methods.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEDataCreditTP(EEDataCreditTP x, EedatacredittpContainer c, Employee employee, EEDataCredit parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAmountCarriedForwardAGANew(c.amountcarriedforwardaganew);
		x.setAmountCarriedForwardEast(c.amountcarriedforwardeast);
		x.setAmountCarriedForwardEastNew(c.amountcarriedforwardeastnew);
		x.setAmountCarriedForwardWest(c.amountcarriedforwardwest);
		x.setAmountCarriedForwardWestNew(c.amountcarriedforwardwestnew);
		x.setBeginEast(c.begineast);
		x.setBeginWest(c.beginwest);
		// A given parent wins; otherwise a stored parent id becomes a new EEDataCredit built from
		// that id alone, and a null id leaves no parent.
		x.setEEDataCredit(parent != null ? parent : (c.oideedatacredit == null ? null : new EEDataCredit(c.oideedatacredit)));
		x.setHoursCarriedForwardEast(c.hourscarriedforwardeast);
		x.setHoursCarriedForwardWest(c.hourscarriedforwardwest);
		// A given employee wins; otherwise the stored employee id is looked up through
		// IEmployeePersistencyManager once per row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EedatacredittpContainer c, EEDataCreditTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.amountcarriedforwardaganew = x.getAmountCarriedForwardAGANew();
		c.amountcarriedforwardeast = x.getAmountCarriedForwardEast();
		c.amountcarriedforwardeastnew = x.getAmountCarriedForwardEastNew();
		c.amountcarriedforwardwest = x.getAmountCarriedForwardWest();
		c.amountcarriedforwardwestnew = x.getAmountCarriedForwardWestNew();
		c.begineast = x.getBeginEast();
		c.beginwest = x.getBeginWest();
		// References are written as object ids; a null reference writes a null column.
		c.oideedatacredit = x.getEEDataCredit() == null ? null : x.getEEDataCredit().getObjectid();
		c.hourscarriedforwardeast = x.getHoursCarriedForwardEast();
		c.hourscarriedforwardwest = x.getHoursCarriedForwardWest();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Gives the same result as the three-argument query.
	 */
	public static EEDataCreditTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, readOnly);
	}
}
