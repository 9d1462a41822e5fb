package com.dravodor.personnel.domain.employee.materialexpenses;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.dravodor.personnel.domain.employee.materialexpenses.ebike.EEMaterialExpensesEbike;
import com.dravodor.personnel.domain.employee.materialexpenses.car.EEMaterialExpensesCar;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eematerialexpensestp.EematerialexpensestpContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpensestp.IEematerialexpensestpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEMaterialExpensesTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEMaterialExpensesTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEematerialexpensestpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eematerialexpensestpDao", IEematerialexpensestpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEMaterialExpensesTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Without employee and parent, both are resolved from each row's oids.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEMaterialExpensesTP[] query(Order[] sort, Criterion filters, Employee employee, EEMaterialExpenses parent, boolean readOnly) {
		try {
			EematerialexpensestpContainer[] containers = dao.getRows(sort, filters);
			EEMaterialExpensesTP[] result = new EEMaterialExpensesTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEMaterialExpensesTP(readOnly);
				fillEEMaterialExpensesTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEMaterialExpensesTP[] queryByEmployee(Employee employee) {
		// Rows are sorted by validfrom, then effectivefrom, so periods come oldest first. The
		// parent is resolved per row from its oid.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEMaterialExpenses, oldest first. */
	public static EEMaterialExpensesTP[] getHistory(EEMaterialExpenses parent) {
		// Only rows of this parent are returned; they share its employee and readOnly flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideematerialexpenses", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEMaterialExpensesTP x) {
		EematerialexpensestpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			// A row that no longer exists is reported with the object id that was asked for.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillEEMaterialExpensesTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEMaterialExpensesTP x) {
		EematerialexpensestpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				// Uses the same session user code and copy-back as the EEMaterialExpenses manager.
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
	public static void delete(EEMaterialExpensesTP x) {
		try {
			// The delete is checked against the object's version; a mismatch is rethrown as an
			// application exception.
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

	private static void fillEEMaterialExpensesTP(EEMaterialExpensesTP x, EematerialexpensestpContainer c, Employee employee, EEMaterialExpenses parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A null or empty column gives no car or e-bike. Malformed JSON becomes an application
		// exception.
		x.setCar(fromJson(c.car, EEMaterialExpensesCar.class));
		x.setEbike(fromJson(c.ebike, EEMaterialExpensesEbike.class));
		// Only "T" reads as true; null or any other text reads as false.
		x.setMonetaryBenefit("T".equals(c.monetarybenefit));
		// A negative number means no type. 0 is CAR_PEDELEC and 1 is EBIKE; a larger number throws
		// ArrayIndexOutOfBoundsException in from_int.
		x.setTypeOfCalculation(c.typeofcalculation < 0 ? null : TypeOfCalculation.from_int(c.typeofcalculation));
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		// Without a known parent, only a handle with its oid is built, so the parent row is not
		// read here.
		x.setEEMaterialExpenses(parent != null ? parent : (c.oideematerialexpenses == null ? null : new EEMaterialExpenses(c.oideematerialexpenses)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EematerialexpensestpContainer c, EEMaterialExpensesTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.car = toJson(x.getCar());
		c.ebike = toJson(x.getEbike());
		// Written as "T" or "F" to match the read in fillEEMaterialExpensesTP.
		c.monetarybenefit = x.getMonetaryBenefit() ? "T" : "F";
		// No type is stored as -1, which the read maps back to null.
		c.typeofcalculation = x.getTypeOfCalculation() == null ? -1 : x.getTypeOfCalculation().value();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.oideematerialexpenses = x.getEEMaterialExpenses() == null ? null : x.getEEMaterialExpenses().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/** Car and e-bike are stored with their period as JSON text of their fields. */
	private static final ObjectMapper JSON = new ObjectMapper()
			.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
			.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);

	private static String toJson(Object value) {
		try {
			// JSON sees every field and no getters, so the car is stored with its oid strings and
			// enum numbers, not the ValueType or enum objects its getters return.
			return value == null ? null : JSON.writeValueAsString(value);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static <T> T fromJson(String text, Class<T> type) {
		try {
			// By Jackson's defaults, a field in the text that the class no longer has makes
			// readValue fail. Renaming or removing a car or e-bike field therefore breaks reading
			// stored rows.
			return text == null || text.isEmpty() ? null : JSON.readValue(text, type);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
