package com.dravodor.personnel.domain.employee.varpayment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.employee.varpayment.IVarpaymentDao;
import com.dravodor.personnel.persistency.employee.varpayment.VarpaymentContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps VarPayment objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class VarPaymentPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IVarpaymentDao dao =
		UtilitiesManager.getApplicationContext().getBean("varpaymentDao", IVarpaymentDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static VarPayment[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// A null employee makes each row look up its own employee from its oidemployee, one lookup
		// per row.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static VarPayment[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			VarpaymentContainer[] containers = dao.getRows(sort, filters);
			// One result per row, in the order the DAO returns them.
			VarPayment[] result = new VarPayment[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new VarPayment(readOnly);
				fillVarPayment(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee. */
	public static VarPayment[] queryByEmployee(Employee employee) {
		// No sort order is given, so the row order is the DAO's. The result takes the employee's
		// read-only flag. A null employee throws NullPointerException before the try.
		return query(null, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(VarPayment x) {
		VarpaymentContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// This check is outside the try, so the data-not-found exception reaches the caller
		// unwrapped.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillVarPayment(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(VarPayment x) {
		// Building the container happens outside the try, so failures there are not mapped.
		VarpaymentContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				// The container returned by the DAO replaces the local one; id, version, user and
				// time are taken from it.
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The object keeps the version the DAO returned, so a later update or delete sends that
		// version.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(VarPayment x) {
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

	private static void fillVarPayment(VarPayment x, VarpaymentContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setValueType(c.oidvaluetype == null ? null : ValueType.getValueType(c.oidvaluetype));
		// A given employee takes precedence over the row's oidemployee; a null oid leaves the
		// reference null.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
	}

	private static void fillContainer(VarpaymentContainer c, VarPayment x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oidvaluetype = x.getValueType() == null ? null : x.getValueType().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
	}

	/**
	 * Same result as queryByEmployee.
	 */
	public static VarPayment[] getVarPayments(Employee employee) {
		return queryByEmployee(employee);
	}
}
