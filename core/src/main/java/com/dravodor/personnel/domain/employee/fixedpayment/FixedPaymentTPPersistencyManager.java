package com.dravodor.personnel.domain.employee.fixedpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.fixedpaymenttp.FixedpaymenttpContainer;
import com.dravodor.personnel.persistency.employee.fixedpaymenttp.IFixedpaymenttpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.personnel.framework.basictypes.Interval;

/**
 * Maps FixedPaymentTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class FixedPaymentTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IFixedpaymenttpDao dao =
		UtilitiesManager.getApplicationContext().getBean("fixedpaymenttpDao", IFixedpaymenttpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static FixedPaymentTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Neither employee nor parent is given, so each row resolves both from its own ids.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static FixedPaymentTP[] query(Order[] sort, Criterion filters, Employee employee, FixedPayment parent, boolean readOnly) {
		try {
			// The filling below also runs inside the try, so a failing cost center, cost unit or
			// employee lookup comes out as an application exception too.
			FixedpaymenttpContainer[] containers = dao.getRows(sort, filters);
			FixedPaymentTP[] result = new FixedPaymentTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new FixedPaymentTP(readOnly);
				// A given employee or parent is shared by every result, which saves one lookup per
				// row.
				fillFixedPaymentTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static FixedPaymentTP[] queryByEmployee(Employee employee) {
		// Rows with the same validfrom are ordered by effectivefrom. The results take the
		// employee's readOnly flag, so a read-only employee yields read-only periods.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one FixedPayment, oldest first. */
	public static FixedPaymentTP[] getHistory(FixedPayment parent) {
		// Filters on the parent's id and hands over the parent and its employee, so no row builds
		// its own FixedPayment or looks up the employee.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidfixedpayment", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(FixedPaymentTP x) {
		FixedpaymenttpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so the data-not-found exception is not rewrapped as an
		// application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With no employee or parent given, both are resolved from the row's ids.
		fillFixedPaymentTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(FixedPaymentTP x) {
		// Built and filled outside the try, so a failure here is thrown as it is and not mapped.
		FixedpaymenttpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew picks insert or update; both record the user code of the current session.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Taken from the container the DAO returned, so the object carries the id and version the
		// row now has, and the next update or delete sends this version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(FixedPaymentTP x) {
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

	private static void fillFixedPaymentTP(FixedPaymentTP x, FixedpaymenttpContainer c, Employee employee, FixedPayment parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A null id gives no cost center; otherwise the cost center is looked up by id.
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setFactor1(c.factor1);
		x.setFactor2(c.factor2);
		// Without a parent, the FixedPayment is built from its id alone.
		x.setFixedPayment(parent != null ? parent : (c.oidfixedpayment == null ? null : new FixedPayment(c.oidfixedpayment)));
		x.setPercentage(c.percentage);
		x.setPerformanceFactor(c.performancefactor);
		x.setResult(c.result);
		// the months of payment; none stored: every month
		x.setInterval(Interval.fromStored(c.intervalmonths));
		// Without a given employee, each row asks IEmployeePersistencyManager for it, one call per
		// row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(FixedpaymenttpContainer c, FixedPaymentTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.factor1 = x.getFactor1();
		c.factor2 = x.getFactor2();
		// References are stored as ids; a missing object stores null.
		c.oidfixedpayment = x.getFixedPayment() == null ? null : x.getFixedPayment().getObjectid();
		c.percentage = x.getPercentage();
		c.performancefactor = x.getPerformanceFactor();
		c.result = x.getResult();
		// This is the reverse of Interval.fromStored in fillFixedPaymentTP. The two must stay
		// symmetric so that a saved interval reads back unchanged.
		c.intervalmonths = Interval.toStored(x.getInterval());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
