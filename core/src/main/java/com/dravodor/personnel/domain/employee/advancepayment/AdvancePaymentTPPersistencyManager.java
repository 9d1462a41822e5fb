package com.dravodor.personnel.domain.employee.advancepayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.advancepaymenttp.AdvancepaymenttpContainer;
import com.dravodor.personnel.persistency.employee.advancepaymenttp.IAdvancepaymenttpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps AdvancePaymentTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class AdvancePaymentTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IAdvancepaymenttpDao dao =
		UtilitiesManager.getApplicationContext().getBean("advancepaymenttpDao", IAdvancepaymenttpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static AdvancePaymentTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With no employee or parent given, each row gets its employee looked up by id and a new
		// AdvancePayment built from the parent id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static AdvancePaymentTP[] query(Order[] sort, Criterion filters, Employee employee, AdvancePayment parent, boolean readOnly) {
		try {
			// Filling runs inside the try, so a failing employee lookup is also rethrown as an
			// application exception.
			AdvancepaymenttpContainer[] containers = dao.getRows(sort, filters);
			AdvancePaymentTP[] result = new AdvancePaymentTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new AdvancePaymentTP(readOnly);
				fillAdvancePaymentTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static AdvancePaymentTP[] queryByEmployee(Employee employee) {
		// The employee must not be null. Results are read-only exactly when the employee is.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one AdvancePayment, oldest first. */
	public static AdvancePaymentTP[] getHistory(AdvancePayment parent) {
		// Every row shares the given parent instance instead of getting its own AdvancePayment
		// built from the id.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidadvancepayment", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(AdvancePaymentTP x) {
		AdvancepaymenttpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// This is checked after the try, so a missing row stays a data-not-found exception and is
		// not wrapped as an application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With no employee or parent given, both are rebuilt from the ids stored in the row.
		fillAdvancePaymentTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(AdvancePaymentTP x) {
		AdvancepaymenttpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew alone decides between insert and update. The user code comes from the current
			// session, which must exist.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The object takes its id and version from the returned row, so the next update or delete
		// carries the stored version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(AdvancePaymentTP x) {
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

	private static void fillAdvancePaymentTP(AdvancePaymentTP x, AdvancepaymenttpContainer c, Employee employee, AdvancePayment parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A given parent wins over the row's id. Otherwise the AdvancePayment holds only its
		// object id.
		x.setAdvancePayment(parent != null ? parent : (c.oidadvancepayment == null ? null : new AdvancePayment(c.oidadvancepayment)));
		x.setFactor1(c.factor1);
		x.setFactor2(c.factor2);
		x.setPercentage(c.percentage);
		x.setPerformanceFactor(c.performancefactor);
		x.setResult(c.result);
		// Without a given employee, there is one employee lookup per row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(AdvancepaymenttpContainer c, AdvancePaymentTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// A missing parent or employee is stored as a null id.
		c.oidadvancepayment = x.getAdvancePayment() == null ? null : x.getAdvancePayment().getObjectid();
		c.factor1 = x.getFactor1();
		c.factor2 = x.getFactor2();
		c.percentage = x.getPercentage();
		c.performancefactor = x.getPerformanceFactor();
		c.result = x.getResult();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * Same as query with the readOnly flag.
	 */
	public static AdvancePaymentTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, readOnly);
	}
}
