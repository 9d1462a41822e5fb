/*
 * Moves EmployeeContact objects between memory and the DAO. getEmployeeContacts and load read rows
 * and copy them into objects through fill. save builds a container from the object and inserts or
 * updates it, and delete removes a row by id and version. Writes carry the user code of the
 * current session. After a write, the id, version, last user and timestamp the DAO returns are
 * copied back into the object, so it matches the stored row.
 */
package com.dravodor.personnel.domain.employee.contacts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.employeecontact.EmployeecontactContainer;
import com.dravodor.personnel.persistency.employee.employeecontact.IEmployeecontactDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EmployeeContact objects to and from rows of EMPLOYEECONTACT_T; every DAO failure is rethrown as an
 * application exception.
 */
public class EmployeeContactPersistencyManager {

	private static IEmployeecontactDao getDao() {
		return UtilitiesManager.getBean("employeecontactDao", IEmployeecontactDao.class);
	}

	/** All rows of the employee, in the order they were stored. */
	public static EmployeeContact[] getEmployeeContacts(Employee employee) {
		EmployeecontactContainer[] rows;
		try {
			// Sorted by the row timestamp objectts, so contacts come back in the order they were
			// stored.
			rows = getDao().getRows(new Order[] { Order.asc("objectts") },
					Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EmployeeContact[] result = new EmployeeContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The given employee is attached directly, so no employee lookup happens per row.
			result[i] = new EmployeeContact(rows[i].getObjectid(), rows[i].getVersion(), employee);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	static void load(EmployeeContact x) {
		EmployeecontactContainer c;
		try {
			c = getDao().getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// An employee already set on the object is kept; only a missing one is fetched by the
		// row's oidemployee.
		if (x.getEmployee() == null && c.oidemployee != null) {
			x.setEmployee(IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		}
		fill(x, c);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	static void save(EmployeeContact x) {
		EmployeecontactContainer c = getDao().getInitializedInstance();
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.contactperson = x.getContactPerson();
		c.phone = x.getPhone();
		c.fax = x.getFax();
		c.email = x.getEMail();
		// The boolean is stored as "T" or "F"; fill reads only "T" as true, so any other value,
		// including null, loads as false.
		c.createtaskreminder = x.getCreateTaskReminder() ? "T" : "F";
		c.taskreminderdate = x.getTaskReminderDate();
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// isNew picks insert or update; either way the returned container replaces c, and its
			// values are copied back below.
			c = x.isNew() ? getDao().insert(user, c) : getDao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Taken from the returned container, so a later update or delete sends the id and version
		// now stored.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	static void delete(EmployeeContact x) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(EmployeeContact x, EmployeecontactContainer c) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setContactPerson(c.contactperson);
		x.setPhone(c.phone);
		x.setFax(c.fax);
		x.setEMail(c.email);
		x.setCreateTaskReminder("T".equals(c.createtaskreminder));
		x.setTaskReminderDate(c.taskreminderdate);
	}
}
