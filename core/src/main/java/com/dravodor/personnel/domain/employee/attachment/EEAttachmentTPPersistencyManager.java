package com.dravodor.personnel.domain.employee.attachment;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eeattachmenttp.EeattachmenttpContainer;
import com.dravodor.personnel.persistency.employee.eeattachmenttp.IEeattachmenttpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEAttachmentTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEAttachmentTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEeattachmenttpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eeattachmenttpDao", IEeattachmenttpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEAttachmentTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Null employee and parent make every row look up its employee by id and get a fresh
		// EEAttachment built from its parent id.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEAttachmentTP[] query(Order[] sort, Criterion filters, Employee employee, EEAttachment parent, boolean readOnly) {
		try {
			EeattachmenttpContainer[] containers = dao.getRows(sort, filters);
			// With no matching rows the loop never runs and an empty array is returned.
			EEAttachmentTP[] result = new EEAttachmentTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEAttachmentTP(readOnly);
				fillEEAttachmentTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			// The try spans the filling too, so a failed employee lookup or enum conversion is
			// also rethrown as an application exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEAttachmentTP[] queryByEmployee(Employee employee) {
		// Rows with the same validfrom are ordered by effectivefrom. The parent is null, so each
		// row gets its own EEAttachment built from its id. The results take the employee's
		// readOnly flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, null, employee.isReadOnly());
	}

	/** The stored periods of one EEAttachment, oldest first. */
	public static EEAttachmentTP[] getHistory(EEAttachment parent) {
		// Passing the parent makes every period refer to this same instance rather than to a fresh
		// one per row; the employee comes from the parent.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideeattachment", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEAttachmentTP x) {
		EeattachmenttpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Checked outside the try, so the data-not-found exception is not caught and rewrapped as
		// a general application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// With null employee and parent, the employee is looked up by id and the parent is a new
		// EEAttachment for its id.
		fillEEAttachmentTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEAttachmentTP x) {
		EeattachmenttpContainer container = dao.getInitializedInstance();
		// Filling runs outside the try, so an exception from a getter reaches the caller
		// unwrapped.
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				// The session's user code goes to the DAO with every insert, update and delete.
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		x.setObjectid(container.getObjectid());
		// The returned version is what the next update or delete sends, so it must be copied back
		// before this object is written again.
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEAttachmentTP x) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts matching rows without building objects; a DAO failure is rethrown like the others.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillEEAttachmentTP(EEAttachmentTP x, EeattachmenttpContainer c, Employee employee, EEAttachment parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAttachingAmount(c.attachingamount);
		// A null column stays null; otherwise the stored number is turned back into a constant.
		x.setAttachmentTable(c.attachmenttable == null ? null : AttachmentTableEnum.from_int(c.attachmenttable));
		x.setEEAttachment(parent != null ? parent : (c.oideeattachment == null ? null : new EEAttachment(c.oideeattachment)));
		// from_int indexes values(), so any number other than 0 or 1 throws
		// ArrayIndexOutOfBoundsException.
		x.setModeOfAttachment(c.modeofattachment == null ? null : ModeOfAttachmentEnum.from_int(c.modeofattachment));
		x.setMonthlyInstalment(c.monthlyinstalment);
		x.setOrderFrom(c.orderfrom);
		x.setRankingNumber(c.rankingnumber);
		x.setReceptDate(c.receptdate);
		// Without a given employee this is one lookup per row.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * References are stored as object ids only and enums through value(); a null reference or enum
	 * gives a null column.
	 */
	private static void fillContainer(EeattachmenttpContainer c, EEAttachmentTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.attachingamount = x.getAttachingAmount();
		c.attachmenttable = x.getAttachmentTable() == null ? null : x.getAttachmentTable().value();
		c.oideeattachment = x.getEEAttachment() == null ? null : x.getEEAttachment().getObjectid();
		c.modeofattachment = x.getModeOfAttachment() == null ? null : x.getModeOfAttachment().value();
		c.monthlyinstalment = x.getMonthlyInstalment();
		c.orderfrom = x.getOrderFrom();
		c.rankingnumber = x.getRankingNumber();
		c.receptdate = x.getReceptDate();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	public static EEAttachmentTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return query(sort, filters, readOnly);
	}
}
