package com.dravodor.personnel.domain.employee.paymentdeduction;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.personnel.persistency.employee.eepaymentdeductiontp.EepaymentdeductiontpContainer;
import com.dravodor.personnel.persistency.employee.eepaymentdeductiontp.IEepaymentdeductiontpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEPaymentDeductionTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEPaymentDeductionTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEepaymentdeductiontpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eepaymentdeductiontpDao", IEepaymentdeductiontpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEPaymentDeductionTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With neither employee nor parent given, each row's employee is looked up, and each row
		// gets its own parent object built from its id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEPaymentDeductionTP[] query(Order[] sort, Criterion filters, Employee employee, EEPaymentDeduction parent, boolean readOnly) {
		try {
			EepaymentdeductiontpContainer[] containers = dao.getRows(sort, filters);
			EEPaymentDeductionTP[] result = new EEPaymentDeductionTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEPaymentDeductionTP(readOnly);
				fillEEPaymentDeductionTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEPaymentDeductionTP[] queryByEmployee(Employee employee) {
		// Oldest first means by validfrom, then effectivefrom. Read-only follows the employee, and
		// the parent is built from each row.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEPaymentDeduction, oldest first. */
	public static EEPaymentDeductionTP[] getHistory(EEPaymentDeduction parent) {
		// Parent and its employee are handed in, so no lookup happens per row. parent.getEmployee
		// requires the parent to be loaded.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideepaymentdeduction", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEPaymentDeductionTP x) {
		EepaymentdeductiontpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Parent and employee are rebuilt from the row on every load.
		fillEEPaymentDeductionTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEPaymentDeductionTP x) {
		EepaymentdeductiontpContainer container = dao.getInitializedInstance();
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
	public static void delete(EEPaymentDeductionTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts rows without building any objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEPaymentDeductionTP(EEPaymentDeductionTP x, EepaymentdeductiontpContainer c, Employee employee, EEPaymentDeduction parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAmount(c.amount);
		// no stored interval: every month
		x.setInterval(Interval.fromStored(null));
		// A parent from the row is only created by its id here, not read. Periods of the same
		// deduction each get their own parent instance.
		x.setEEPaymentDeduction(parent != null ? parent : (c.oideepaymentdeduction == null ? null : new EEPaymentDeduction(c.oideepaymentdeduction)));
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * The interval is not written. After a reload it is Interval.fromStored(null) again, whatever
	 * was set.
	 */
	private static void fillContainer(EepaymentdeductiontpContainer c, EEPaymentDeductionTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.amount = x.getAmount();
		// Only the parent's object id is written, as the parent holds it when this runs.
		c.oideepaymentdeduction = x.getEEPaymentDeduction() == null ? null : x.getEEPaymentDeduction().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
