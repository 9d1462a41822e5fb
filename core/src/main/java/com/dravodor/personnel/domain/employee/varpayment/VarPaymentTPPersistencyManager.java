package com.dravodor.personnel.domain.employee.varpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.varpaymenttp.IVarpaymenttpDao;
import com.dravodor.personnel.persistency.employee.varpaymenttp.VarpaymenttpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps VarPaymentTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class VarPaymentTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IVarpaymenttpDao dao =
		UtilitiesManager.getApplicationContext().getBean("varpaymenttpDao", IVarpaymenttpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static VarPaymentTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With both null, each row resolves its own employee and parent.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static VarPaymentTP[] query(Order[] sort, Criterion filters, Employee employee, VarPayment parent, boolean readOnly) {
		try {
			VarpaymenttpContainer[] containers = dao.getRows(sort, filters);
			VarPaymentTP[] result = new VarPaymentTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The protected readOnly constructor is reachable because this class is in the
				// same package.
				result[i] = new VarPaymentTP(readOnly);
				fillVarPaymentTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static VarPaymentTP[] queryByEmployee(Employee employee) {
		// Sorted by validfrom, then by effectivefrom, both ascending. With a null parent, each row
		// gets its own id-only VarPayment, so two periods of one payment do not share a parent
		// object.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one VarPayment, oldest first. */
	public static VarPaymentTP[] getHistory(VarPayment parent) {
		// Every period gets this parent and the parent's employee, so the rows' oidemployee is not
		// read. Read-only follows the parent.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidvarpayment", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(VarPaymentTP x) {
		VarpaymenttpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The null check is outside the try, so this exception is not wrapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Passes no employee or parent, so both come from the row; the parent is a new id-only
		// VarPayment.
		fillVarPaymentTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(VarPaymentTP x) {
		VarpaymenttpContainer container = dao.getInitializedInstance();
		// Runs outside the try, so failures while building the container propagate unmapped.
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				// isNew chooses between insert and update. Id, version, user and time come back
				// from the DAO's container.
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
	public static void delete(VarPaymentTP x) {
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

	private static void fillVarPaymentTP(VarPaymentTP x, VarpaymenttpContainer c, Employee employee, VarPayment parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setFactor1(c.factor1);
		x.setFactor2(c.factor2);
		x.setPercentage(c.percentage);
		x.setPerformanceFactor(c.performancefactor);
		// Goes through setResult, so reading a row records a Result change through protocol.
		x.setResult(c.result);
		// The parent is built from its id only and is not read here.
		x.setVarPayment(parent != null ? parent : (c.oidvarpayment == null ? null : new VarPayment(c.oidvarpayment)));
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(VarpaymenttpContainer c, VarPaymentTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Null references are stored as null oids. BigDecimal values, null included, are stored as
		// they are.
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.factor1 = x.getFactor1();
		c.factor2 = x.getFactor2();
		c.percentage = x.getPercentage();
		c.performancefactor = x.getPerformanceFactor();
		c.result = x.getResult();
		c.oidvarpayment = x.getVarPayment() == null ? null : x.getVarPayment().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		// The four period dates go out unchanged and must match what fillVarPaymentTP reads back.
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
