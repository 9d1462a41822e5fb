package com.dravodor.personnel.domain.employee.bankdetails;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eebankdetailstp.EebankdetailstpContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailstp.IEebankdetailstpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEBankDetailsTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEBankDetailsTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEebankdetailstpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eebankdetailstpDao", IEebankdetailstpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEBankDetailsTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Null employee and parent make every row look up its employee by id and get a fresh
		// EEBankDetails built from its parent id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEBankDetailsTP[] query(Order[] sort, Criterion filters, Employee employee, EEBankDetails parent, boolean readOnly) {
		try {
			EebankdetailstpContainer[] containers = dao.getRows(sort, filters);
			// With no matching rows the loop never runs and an empty array is returned.
			EEBankDetailsTP[] result = new EEBankDetailsTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEBankDetailsTP(readOnly);
				fillEEBankDetailsTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			// The try spans the filling too, so a failed employee lookup is also rethrown as an
			// application exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEBankDetailsTP[] queryByEmployee(Employee employee) {
		// Rows with the same validfrom are ordered by effectivefrom. The parent is null, so each
		// row gets its own EEBankDetails from its id.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEBankDetails, oldest first. */
	public static EEBankDetailsTP[] getHistory(EEBankDetails parent) {
		// Passing the parent makes every period refer to this same instance; the employee and
		// readOnly flag come from the parent.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideebankdetails", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEBankDetailsTP x) {
		EebankdetailstpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so the data-not-found exception is not rewrapped by the catch.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With null employee and parent, the employee is looked up by id and the parent is a new
		// EEBankDetails for its id.
		fillEEBankDetailsTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEBankDetailsTP x) {
		EebankdetailstpContainer container = dao.getInitializedInstance();
		// Filled outside the try, so an exception from a getter reaches the caller unwrapped.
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
		// The next update or delete sends this version, so it must be copied back before the
		// object is written again.
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEBankDetailsTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects; a DAO failure is rethrown like the others.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEBankDetailsTP(EEBankDetailsTP x, EebankdetailstpContainer c, Employee employee, EEBankDetails parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setRankingNumber(c.rankingnumber);
		// Without a given employee this is one lookup per row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEEBankDetails(parent != null ? parent : (c.oideebankdetails == null ? null : new EEBankDetails(c.oideebankdetails)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Employee and parent are stored by object id only; a missing one gives a null column.
	 */
	private static void fillContainer(EebankdetailstpContainer c, EEBankDetailsTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.rankingnumber = x.getRankingNumber();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.oideebankdetails = x.getEEBankDetails() == null ? null : x.getEEBankDetails().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
