/*
 * Reads and writes employee notes through the IEmployeenoteDao bean. getEmployeeNotes and load
 * build or fill EmployeeNote objects from containers via fill. save copies an object into a fresh
 * container and writes back the metadata the DAO returns, and delete removes the row by id and
 * version under the session's user code.
 */
package com.dravodor.personnel.domain.employee.notes;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.employeenote.EmployeenoteContainer;
import com.dravodor.personnel.persistency.employee.employeenote.IEmployeenoteDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EmployeeNote objects to and from rows of EMPLOYEENOTE_T; every DAO failure is rethrown as an
 * application exception.
 */
public class EmployeeNotePersistencyManager {

	private static IEmployeenoteDao getDao() {
		// Fetched from the bean registry on every call rather than held in a field.
		return UtilitiesManager.getBean("employeenoteDao", IEmployeenoteDao.class);
	}

	/** All rows of the employee, in the order they were stored. */
	public static EmployeeNote[] getEmployeeNotes(Employee employee) {
		EmployeenoteContainer[] rows;
		try {
			// Sorted by the row timestamp objectts ascending; an employee without notes gives an
			// empty array.
			rows = getDao().getRows(new Order[] { Order.asc("objectts") },
					Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EmployeeNote[] result = new EmployeeNote[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each note is bound to the given employee, so no employee lookup is needed per row.
			result[i] = new EmployeeNote(rows[i].getObjectid(), rows[i].getVersion(), employee);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	static void load(EmployeeNote x) {
		EmployeenoteContainer c;
		try {
			c = getDao().getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Only a note created without an employee gets one, looked up by the row's oidemployee; a
		// row without oidemployee leaves it null.
		if (x.getEmployee() == null && c.oidemployee != null) {
			x.setEmployee(IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee));
		}
		fill(x, c);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	static void save(EmployeeNote x) {
		EmployeenoteContainer c = getDao().getInitializedInstance();
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.subject = x.getSubject();
		c.notedate = x.getNoteDate();
		c.name = x.getName();
		c.note = x.getNote();
		// The boolean is written as T or F; fill reads back only T as true, so a null or any other
		// value becomes false.
		c.createtaskreminder = x.getCreateTaskReminder() ? "T" : "F";
		c.taskreminderdate = x.getTaskReminderDate();
		String user = SessionContext.getInstance().getSession().getUserCode();
		try {
			// isNew decides between insert and update; the returned container is used afterwards,
			// so a new note takes the object id the DAO assigned.
			c = x.isNew() ? getDao().insert(user, c) : getDao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	static void delete(EmployeeNote x) {
		try {
			getDao().delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(EmployeeNote x, EmployeenoteContainer c) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setSubject(c.subject);
		x.setNoteDate(c.notedate);
		x.setName(c.name);
		x.setNote(c.note);
		x.setCreateTaskReminder("T".equals(c.createtaskreminder));
		x.setTaskReminderDate(c.taskreminderdate);
	}
}
