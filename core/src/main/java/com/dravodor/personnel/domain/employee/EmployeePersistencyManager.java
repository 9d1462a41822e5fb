/*
 * Moves employees between Employee objects and EmployeeContainer rows of the employee DAO. Reads
 * copy each row into an object through fillEmployee, and save copies the object into a fresh
 * container through fillContainer before insert or update. Boolean flags are stored as "T"/"F"
 * strings and the company as its object id. Writes and deletes are recorded under the user code of
 * the current session.
 */
package com.dravodor.personnel.domain.employee;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.employee.employee.EmployeeContainer;
import com.dravodor.personnel.persistency.employee.employee.IEmployeeDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps Employee objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EmployeePersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEmployeeDao dao =
		UtilitiesManager.getApplicationContext().getBean("employeeDao", IEmployeeDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static Employee[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static Employee[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			// A single DAO call; sort order and filters pass through unchanged, so the array keeps
			// the DAO's order.
			EmployeeContainer[] containers = dao.getRows(sort, filters);
			Employee[] result = new Employee[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new Employee(readOnly);
				fillEmployee(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(Employee x) {
		EmployeeContainer container = null;
		try {
			// DAO failures and a missing row are told apart: the first is wrapped here, the second
			// gives a null container.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		fillEmployee(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(Employee x) {
		// A fresh container is used for each save, so nothing from an earlier save can leak into
		// this row.
		EmployeeContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew picks insert or update; both return a container whose values are copied back
			// below.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying id, version, user and timestamp back keeps the object in step with the row, so a
		// later save or delete sends the version the DAO returned.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(Employee x) {
		try {
			// The version sent is the one from the last load or save of this object.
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

	private static void fillEmployee(Employee x, EmployeeContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// Only the company id is kept; a new PCompany is built around it, and a null id gives no
		// company.
		x.setPCompany(c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
		x.setPersonnelnumber(c.personnelnumber);
		x.setJournalizedUntil(c.journalizeduntil);
		// "T" reads as true; "F", null or any other text reads as false, e.g. "t" gives false.
		x.setInValuation("T".equals(c.invaluation));
		x.setWaitForValuation("T".equals(c.waitforvaluation));
		x.setStateOfValuation("T".equals(c.stateofvaluation));
		x.setValuateEffectiveFrom(c.valuateeffectivefrom);
		x.setValuateValidFrom(c.valuatevalidfrom);
		x.setStateOfValMessage(c.stateofvalmessage);
		x.setDateOfBanRetroactiveCalculation(c.dateofbanretroactivecalculation);
		x.setMasterdatachecked("T".equals(c.masterdatachecked));
		x.setSpecialAccess("T".equals(c.specialaccess));
		x.setSpecialAccessLevel(c.specialaccesslevel);
		x.setRetroactiveEntry("T".equals(c.retroactiveentry));
		x.setStartEffectiveFrom(c.starteffectivefrom);
		x.setLicenceCounter(c.licencecounter);
		x.setLastCheck(c.lastcheck);
	}

	private static void fillContainer(EmployeeContainer c, Employee x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// A null company is stored as a null id, which fillEmployee reads back as no company.
		c.oidpcompany = x.getPCompany() == null ? null : x.getPCompany().getObjectid();
		c.personnelnumber = x.getPersonnelnumber();
		c.journalizeduntil = x.getJournalizedUntil();
		// Writes only "T" or "F", so a row read with a null flag is saved back as "F".
		c.invaluation = x.getInValuation() ? "T" : "F";
		c.waitforvaluation = x.getWaitForValuation() ? "T" : "F";
		c.stateofvaluation = x.getStateOfValuation() ? "T" : "F";
		c.valuateeffectivefrom = x.getValuateEffectiveFrom();
		c.valuatevalidfrom = x.getValuateValidFrom();
		c.stateofvalmessage = x.getStateOfValMessage();
		c.dateofbanretroactivecalculation = x.getDateOfBanRetroactiveCalculation();
		c.masterdatachecked = x.getMasterdatachecked() ? "T" : "F";
		c.specialaccess = x.getSpecialAccess() ? "T" : "F";
		c.specialaccesslevel = x.getSpecialAccessLevel();
		c.retroactiveentry = x.getRetroactiveEntry() ? "T" : "F";
		c.starteffectivefrom = x.getStartEffectiveFrom();
		c.licencecounter = x.getLicenceCounter();
		c.lastcheck = x.getLastCheck();
	}
}
