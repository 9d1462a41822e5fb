/*
 * Converts between EEVBLU objects and EevbluContainer rows through a DAO taken from the
 * application context. Queries build objects with the caller's readOnly flag and fill them from
 * rows. load refills one object by its id, save inserts or updates and copies the stored metadata
 * back, and delete removes a row by id and version. The two private fill methods map the same
 * fields in opposite directions.
 */
package com.dravodor.personnel.domain.employee.vblu;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.persistency.employee.eevblu.EevbluContainer;
import com.dravodor.personnel.persistency.employee.eevblu.IEevbluDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEVBLU objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEVBLUPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEevbluDao dao =
		UtilitiesManager.getApplicationContext().getBean("eevbluDao", IEevbluDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEVBLU[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With a null employee, each row's employee is looked up from its oidemployee.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEVBLU[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			EevbluContainer[] containers = dao.getRows(sort, filters);
			EEVBLU[] result = new EEVBLU[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object is created through the protected constructor with the caller's
				// readOnly flag before it is filled.
				result[i] = new EEVBLU(readOnly);
				fillEEVBLU(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			// Also catches failures from the employee and recipient lookups inside the fill, since
			// they run inside the try.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEVBLU[] queryByEmployee(Employee employee) {
		// Passing the employee saves one lookup per row, and the objects take over its readOnly
		// flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEVBLU x) {
		EevbluContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			// Thrown outside the try, so it is not rewrapped as a general application exception.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// No employee is passed, so it is looked up from the row's oidemployee.
		fillEEVBLU(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEVBLU x) {
		// The DAO's initialized container is overwritten field by field; fillContainer runs
		// outside the try, so its failures are not mapped.
		EevbluContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew chooses between insert and update; both are recorded under the current
			// session's user code.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The object now holds the version from the container the DAO returned, which a later
		// update or delete sends.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEVBLU x) {
		try {
			// The object's version is sent with the id, so deletion refers to the version last
			// read or saved.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the matching rows without building objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEVBLU(EEVBLU x, EevbluContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setCarriedForward(c.carriedforward);
		x.setCarriedForwardYear(c.carriedforwardyear);
		// Only the exact string "T" gives true; "F", null or any other value gives false.
		x.setConsumptionExemtionLimit("T".equals(c.consumptionexemtionlimit));
		x.setContPercEE(c.contpercee);
		x.setContPercER(c.contpercer);
		x.setDateOfEntry(c.dateofentry);
		x.setDateOfWithdrawal(c.dateofwithdrawal);
		// Negative codes, such as the -1 written for a missing path, become null; other values are
		// passed to from_int.
		x.setImplementationPath(c.implementationpath < 0 ? null : VbluImplementationPathEnum.from_int(c.implementationpath));
		x.setToShiftLumpsumCTax("T".equals(c.toshiftlumpsumctax));
		x.setToShiftLumpsumITax("T".equals(c.toshiftlumpsumitax));
		x.setToShiftLumpsumSTax("T".equals(c.toshiftlumpsumstax));
		x.setTruncationOfContribution("T".equals(c.truncationofcontribution));
		x.setVBLU(c.oidvblu == null ? null : Recipient.getRecipient(c.oidvblu));
		// The given employee takes precedence; otherwise it is looked up by oidemployee, or stays
		// null when that is null.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EevbluContainer c, EEVBLU x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.carriedforward = x.getCarriedForward();
		c.carriedforwardyear = x.getCarriedForwardYear();
		// Booleans are written as "T" or "F", matching the check on read.
		c.consumptionexemtionlimit = x.isConsumptionExemtionLimit() ? "T" : "F";
		c.contpercee = x.getContPercEE();
		c.contpercer = x.getContPercER();
		c.dateofentry = x.getDateOfEntry();
		c.dateofwithdrawal = x.getDateOfWithdrawal();
		// -1 marks a missing path, the counterpart of the negative check on read.
		c.implementationpath = x.getImplementationPath() == null ? -1 : x.getImplementationPath().value();
		c.toshiftlumpsumctax = x.isToShiftLumpsumCTax() ? "T" : "F";
		c.toshiftlumpsumitax = x.isToShiftLumpsumITax() ? "T" : "F";
		c.toshiftlumpsumstax = x.isToShiftLumpsumSTax() ? "T" : "F";
		c.truncationofcontribution = x.isTruncationOfContribution() ? "T" : "F";
		c.oidvblu = x.getVBLU() == null ? null : x.getVBLU().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Gives the same result as queryByEmployee.
	 */
	public static EEVBLU[] getEEVBLUHistory(Employee employee) {
		return queryByEmployee(employee);
	}
}
