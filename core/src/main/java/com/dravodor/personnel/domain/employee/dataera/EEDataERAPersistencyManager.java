/*
 * Translates between EEDataERA objects and the rows of the eedataera DAO, fetched once from the
 * application context. query turns each container into an object via fillEEDataERA, and save
 * builds a container with fillContainer before an insert or update, then copies id, version, last
 * user and timestamp back. Enums travel as their int values with -1 for null, flags as the strings
 * "T" and "F", extra payments as their amounts, and the employee as its object id.
 * getEEDataERAHistory and the employee-based getRowCount narrow queries to one employee's rows.
 */
package com.dravodor.personnel.domain.employee.dataera;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eedataera.EedataeraContainer;
import com.dravodor.personnel.persistency.employee.eedataera.IEedataeraDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEDataERA objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEDataERAPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEedataeraDao dao =
		UtilitiesManager.getApplicationContext().getBean("eedataeraDao", IEedataeraDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEDataERA[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passing no employee makes each row look up its own employee through
		// IEmployeePersistencyManager.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEDataERA[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		// Filling is inside the try, so a failed employee lookup or enum conversion is rethrown as
		// an application exception too.
		try {
			EedataeraContainer[] containers = dao.getRows(sort, filters);
			EEDataERA[] result = new EEDataERA[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object is created with the caller's readOnly flag before it is filled.
				result[i] = new EEDataERA(readOnly);
				fillEEDataERA(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEDataERA[] queryByEmployee(Employee employee) {
		// Sorted by valid-from, then effective-from, ascending, with the employee's own read-only
		// flag; employee must not be null.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEDataERA x) {
		EedataeraContainer container = null;
		try {
			// Only the DAO call is wrapped; the null check stays outside so the data-not-found
			// exception is thrown as is.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// No employee is given, so it is resolved from the stored employee id.
		fillEEDataERA(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEDataERA x) {
		// fillContainer overwrites the initialized container's mapped columns, including id and
		// version, before the write.
		EedataeraContainer container = dao.getInitializedInstance();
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
		// The returned version is copied back so the next save or delete sends the version the row
		// now holds.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEDataERA x) {
		try {
			// The version comes from the last save or load of this object.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEDataERA(EEDataERA x, EedataeraContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A negative column means no choice; otherwise the number indexes the enum's constants, so
		// 2 gives CEPE_ENTGELTGRUPPE_3 and a number past the last constant throws
		// ArrayIndexOutOfBoundsException.
		x.setChoiceOfPayment(c.choiceofpayment < 0 ? null : ChoiceOfERAPaymentEnum.from_int(c.choiceofpayment));
		x.setClassificationDate(c.classificationdate);
		// A given employee wins; otherwise the stored id is looked up once per row, and a null id
		// leaves no employee.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		// A non-null column is wrapped in a new ERAExtraPayment; fillContainer writes getAmount
		// back to the same column.
		x.setExtraPayment1(c.extrapayment1 == null ? null : new ERAExtraPayment(c.extrapayment1));
		x.setExtraPayment2(c.extrapayment2 == null ? null : new ERAExtraPayment(c.extrapayment2));
		x.setExtraPayment3(c.extrapayment3 == null ? null : new ERAExtraPayment(c.extrapayment3));
		x.setExtraPayment4(c.extrapayment4 == null ? null : new ERAExtraPayment(c.extrapayment4));
		x.setExtraPayment5(c.extrapayment5 == null ? null : new ERAExtraPayment(c.extrapayment5));
		x.setExtraPayment6(c.extrapayment6 == null ? null : new ERAExtraPayment(c.extrapayment6));
		x.setExtraPayment7(c.extrapayment7 == null ? null : new ERAExtraPayment(c.extrapayment7));
		x.setExtraPayment8(c.extrapayment8 == null ? null : new ERAExtraPayment(c.extrapayment8));
		x.setExtraPayment9(c.extrapayment9 == null ? null : new ERAExtraPayment(c.extrapayment9));
		// Only the exact string "T" yields true; "F", null or any other value yields false.
		x.setIRWAZConversion("T".equals(c.irwazconversion));
		// Same rule as the choice of payment: negative means null, otherwise
		// MethodOfERAPaymentEnum.from_int converts the number.
		x.setMethodOfPayment(c.methodofpayment < 0 ? null : MethodOfERAPaymentEnum.from_int(c.methodofpayment));
		x.setNewClassification("T".equals(c.newclassification));
		x.setPercOfPerformanceERA(c.percofperformanceera);
		x.setPointOfperformanceERA(c.pointofperformanceera);
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EedataeraContainer c, EEDataERA x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Null writes -1, which fillEEDataERA reads back as null; any other choice writes value(),
		// the constant's ordinal.
		c.choiceofpayment = x.getChoiceOfPayment() == null ? -1 : x.getChoiceOfPayment().value();
		c.classificationdate = x.getClassificationDate();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.extrapayment1 = x.getExtraPayment1() == null ? null : x.getExtraPayment1().getAmount();
		c.extrapayment2 = x.getExtraPayment2() == null ? null : x.getExtraPayment2().getAmount();
		c.extrapayment3 = x.getExtraPayment3() == null ? null : x.getExtraPayment3().getAmount();
		c.extrapayment4 = x.getExtraPayment4() == null ? null : x.getExtraPayment4().getAmount();
		c.extrapayment5 = x.getExtraPayment5() == null ? null : x.getExtraPayment5().getAmount();
		c.extrapayment6 = x.getExtraPayment6() == null ? null : x.getExtraPayment6().getAmount();
		c.extrapayment7 = x.getExtraPayment7() == null ? null : x.getExtraPayment7().getAmount();
		c.extrapayment8 = x.getExtraPayment8() == null ? null : x.getExtraPayment8().getAmount();
		c.extrapayment9 = x.getExtraPayment9() == null ? null : x.getExtraPayment9().getAmount();
		// Flags are always written as "T" or "F", never null.
		c.irwazconversion = x.isIRWAZConversion() ? "T" : "F";
		c.methodofpayment = x.getMethodOfPayment() == null ? -1 : x.getMethodOfPayment().value();
		c.newclassification = x.isNewClassification() ? "T" : "F";
		c.percofperformanceera = x.getPercOfPerformanceERA();
		c.pointofperformanceera = x.getPointOfperformanceERA();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/** The ERA data of the employee in the order given (none: oldest period first). */
	public static EEDataERA[] getEEDataERAHistory(Order[] order, Employee employee) {
		// A null or empty order falls back to queryByEmployee's oldest-first sort.
		if (order == null || order.length == 0) {
			return queryByEmployee(employee);
		}
		// Otherwise the caller's order is used with the same employee filter and read-only flag.
		return query(order, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/**
	 * Counts the rows stored for the employee; employee must not be null.
	 */
	public static long getRowCount(Employee employee) {
		return getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}
}
