package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eerelativetp.EerelativetpContainer;
import com.dravodor.personnel.persistency.employee.eerelativetp.IEerelativetpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EERelativeTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EERelativeTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEerelativetpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eerelativetpDao", IEerelativetpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EERelativeTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EERelativeTP[] query(Order[] sort, Criterion filters, Employee employee, EERelative parent, boolean readOnly) {
		try {
			EerelativetpContainer[] containers = dao.getRows(sort, filters);
			EERelativeTP[] result = new EERelativeTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EERelativeTP(readOnly);
				fillEERelativeTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EERelativeTP[] queryByEmployee(Employee employee) {
		// Sorted by validfrom, then effectivefrom, so the periods come in time order and each
		// period's versions come oldest first.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EERelative, oldest first. */
	public static EERelativeTP[] getHistory(EERelative parent) {
		// Every row shares this parent instance and inherits its read-only state.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideerelative", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EERelativeTP x) {
		EerelativetpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillEERelativeTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EERelativeTP x) {
		EerelativetpContainer container = dao.getInitializedInstance();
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
	public static void delete(EERelativeTP x) {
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

	private static void fillEERelativeTP(EERelativeTP x, EerelativetpContainer c, Employee employee, EERelative parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// Only "T" reads as true; any other value, including null, is false.
		x.setCACertProvided("T".equals(c.cacertprovided));
		// A negative number means no value. It round-trips with the -1 written in fillContainer.
		x.setCAFlagCalculation(c.caflagcalculation < 0 ? null : FlagCalculationEnum.from_int(c.caflagcalculation));
		x.setCAPaymentUntil(c.capaymentuntil);
		x.setDateOfBirth(c.dateofbirth);
		x.setDegreeRelationShip(c.degreerelationship < 0 ? null : DegreeRelationShipEnum.from_int(c.degreerelationship));
		x.setDoPayment("T".equals(c.dopayment));
		// Without a parent, each row gets its own EERelative object for the stored id.
		x.setEERelative(parent != null ? parent : (c.oideerelative == null ? null : new EERelative(c.oideerelative)));
		x.setFirstName(c.firstname);
		x.setSurName(c.surname);
		// Without a given employee, each row costs one lookup; a null oidemployee gives a null
		// employee.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	private static void fillContainer(EerelativetpContainer c, EERelativeTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Written as "T" or "F", matching what fillEERelativeTP reads back.
		c.cacertprovided = x.getCACertProvided() ? "T" : "F";
		// -1 stands for no value and reads back as null.
		c.caflagcalculation = x.getCAFlagCalculation() == null ? -1 : x.getCAFlagCalculation().value();
		c.capaymentuntil = x.getCAPaymentUntil();
		c.dateofbirth = x.getDateOfBirth();
		c.degreerelationship = x.getDegreeRelationShip() == null ? -1 : x.getDegreeRelationShip().value();
		c.dopayment = x.getDoPayment() ? "T" : "F";
		c.oideerelative = x.getEERelative() == null ? null : x.getEERelative().getObjectid();
		c.firstname = x.getFirstName();
		c.surname = x.getSurName();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
