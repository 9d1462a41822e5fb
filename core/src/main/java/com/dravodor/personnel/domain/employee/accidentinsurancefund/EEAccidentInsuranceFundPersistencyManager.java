/*
 * Translates between EEAccidentInsuranceFund objects and EeaccidentinsurancefundContainer rows
 * through a DAO bean fetched once at class load. Reads build objects with the protected readOnly
 * constructor and copy each column in fillEEAccidentInsuranceFund, resolving the funds and the
 * employee by id. save copies the object into a fresh container with fillContainer, inserts or
 * updates it under the session's user code, and copies id, version, last user and timestamp back.
 * The domain object's load, saveImpl and deleteImpl call load, save and delete here.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.persistency.employee.eeaccidentinsurancefund.EeaccidentinsurancefundContainer;
import com.dravodor.personnel.persistency.employee.eeaccidentinsurancefund.IEeaccidentinsurancefundDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEAccidentInsuranceFund objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEAccidentInsuranceFundPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEeaccidentinsurancefundDao dao =
		UtilitiesManager.getApplicationContext().getBean("eeaccidentinsurancefundDao", IEeaccidentinsurancefundDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEAccidentInsuranceFund[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// A null employee makes each row look up its employee by the stored id.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEAccidentInsuranceFund[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			EeaccidentinsurancefundContainer[] containers = dao.getRows(sort, filters);
			EEAccidentInsuranceFund[] result = new EEAccidentInsuranceFund[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Filling runs inside the try, so a failing lookup or number parse becomes an
				// application exception.
				result[i] = new EEAccidentInsuranceFund(readOnly);
				fillEEAccidentInsuranceFund(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEAccidentInsuranceFund[] queryByEmployee(Employee employee) {
		// Passing the employee spares one employee lookup per row; the results take the employee's
		// readOnly flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEAccidentInsuranceFund x) {
		EeaccidentinsurancefundContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null container means no row carries this id.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Runs outside the try, so a failure while mapping is not wrapped.
		fillEEAccidentInsuranceFund(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEAccidentInsuranceFund x) {
		// The container starts from the DAO's initialized instance; fillContainer then overwrites
		// every mapped column, id and version included.
		EeaccidentinsurancefundContainer container = dao.getInitializedInstance();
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
	public static void delete(EEAccidentInsuranceFund x) {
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

	private static void fillEEAccidentInsuranceFund(EEAccidentInsuranceFund x, EeaccidentinsurancefundContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// The percentage is stored as text: null or blank gives null, and other text is trimmed
		// and parsed, so " 1.50 " becomes 1.50; non-numeric text throws NumberFormatException.
		x.setAIFpercent(c.aifpercent == null || c.aifpercent.trim().isEmpty() ? null : new java.math.BigDecimal(c.aifpercent.trim()));
		x.setClassOfRisk(c.classofrisk);
		x.setAccidentInsuranceFund(c.oidaccidentinsurancefund == null ? null : AccidentInsuranceFund.getAccidentInsuranceFund(c.oidaccidentinsurancefund));
		// This column also holds an object id, resolved through the same fund lookup.
		x.setDifferentAccidentInsuranceFund(c.differentaccidentinsurancefund == null ? null
				: com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund.getAccidentInsuranceFund(c.differentaccidentinsurancefund));
		// Exactly "T" gives true; anything else, null included, gives false.
		x.setSpecialChecks("T".equals(c.specialchecks));
		// Any negative number means no reason; otherwise from_int indexes the constants by
		// position, so 0 gives SURE_B02 and 2 gives SURE_KEIN_BESONDERER_GRUND.
		x.setSpecialUVReason(c.specialuvreason < 0 ? null : SpecialUVReasonEnum.from_int(c.specialuvreason));
		// A given employee wins; otherwise it is fetched by the row's id, and a null id leaves it
		// null.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EeaccidentinsurancefundContainer c, EEAccidentInsuranceFund x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// toPlainString writes no exponent, so a value of 1E+1 is stored as "10".
		c.aifpercent = x.getAIFpercent() == null ? null : x.getAIFpercent().toPlainString();
		c.classofrisk = x.getClassOfRisk();
		c.oidaccidentinsurancefund = x.getAccidentInsuranceFund() == null ? null : x.getAccidentInsuranceFund().getObjectid();
		c.differentaccidentinsurancefund = x.getDifferentAccidentInsuranceFund() == null ? null : x.getDifferentAccidentInsuranceFund().getObjectid();
		c.specialchecks = x.isSpecialChecks() ? "T" : "F";
		// value() is the ordinal, which is what from_int reads back; -1 marks a missing reason.
		c.specialuvreason = x.getSpecialUVReason() == null ? -1 : x.getSpecialUVReason().value();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
