/*
 * Translates between EEAbsentTimeTP domain objects and EeabsenttimetpContainer rows, through a DAO
 * bean fetched once at class load. The reads (query, getHistory, queryAll and load) take
 * containers from a DAO and copy each column into an object through fillEEAbsentTimeTP. save goes
 * the other way through fillContainer, then copies the id, version, last user and timestamp the
 * DAO returns back into the object. Every write passes the current session's user code to the DAO.
 * getMinValidFromOfSuccessors and the per-employee delete work on rows directly, and queryAll
 * reads through a second DAO bean.
 */
package com.dravodor.personnel.domain.employee.absenttime;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.costunit.CostUnit;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.EeabsenttimetpContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimetp.IEeabsenttimetpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

/**
 * Maps EEAbsentTimeTP objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEAbsentTimeTPPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEeabsenttimetpDao dao =
		UtilitiesManager.getApplicationContext().getBean("eeabsenttimetpDao", IEeabsenttimetpDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEAbsentTimeTP[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passes null for both employee and parent, so each period's absence is built from the id
		// stored in its row.
		return query(sort, filters, null, null, readOnly);
	}

	/** As query, with the employee and parent the rows belong to (null: read from the row). */
	public static EEAbsentTimeTP[] query(Order[] sort, Criterion filters, Employee employee, EEAbsentTime parent, boolean readOnly) {
		try {
			// The DAO applies sort and filter; the result holds exactly one object per returned
			// row, in the DAO's order.
			EeabsenttimetpContainer[] containers = dao.getRows(sort, filters);
			EEAbsentTimeTP[] result = new EEAbsentTimeTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// Each object gets the caller's parent at construction, and fillEEAbsentTimeTP
				// sets it again, or, with a null parent, an absence built from the row's id.
				result[i] = new EEAbsentTimeTP(parent, readOnly);
				// Filling runs inside the try, so a failure while mapping a row also becomes an
				// application exception.
				fillEEAbsentTimeTP(result[i], containers[i], employee, parent);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** The stored periods of one EEAbsentTime, oldest first. */
	public static EEAbsentTimeTP[] getHistory(EEAbsentTime parent) {
		// Periods with the same valid-from are ordered by effective-from; the readOnly flag
		// follows the parent's.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oideeabsenttime", parent.getObjectid()),
				parent.getEmployee(), parent, parent.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEAbsentTimeTP x) {
		EeabsenttimetpContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null container means no row carries this id; it is reported as data-not-found rather
		// than as an application exception, which is why the check sits after the try.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// Null employee and parent make the absence one built from the row's id alone; unlike in
		// query, this fill runs outside the try, so a mapping failure is not wrapped.
		fillEEAbsentTimeTP(x, container, null, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEAbsentTimeTP x) {
		// The container starts from the DAO's initialized instance; fillContainer then overwrites
		// every mapped column, id and version included.
		EeabsenttimetpContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			// isNew chooses insert or update; the container either call returns replaces the local
			// one, and its id, version, user and timestamp are copied back below.
			if (x.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying these back lets a later save or delete send the version the DAO returned.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEAbsentTimeTP x) {
		try {
			// The object must hold the version from its last load or save, since that version is
			// passed along with the id.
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

	private static void fillEEAbsentTimeTP(EEAbsentTimeTP x, EeabsenttimetpContainer c, Employee employee, EEAbsentTime parent) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A given parent wins over the row's absence id; with neither, the absence is null.
		x.setEEAbsentTime(parent != null ? parent : (c.oideeabsenttime == null ? null : new EEAbsentTime(c.oideeabsenttime)));
		// The predecessor is built from its stored id alone; nothing else about it is read here.
		x.setPredecessorEEAbsentTime(c.oidpredecessoreeabsenttime == null ? null : new EEAbsentTime(c.oidpredecessoreeabsenttime));
		x.setNumberOfHours(c.numberofhours);
		x.setCostUnit(c.oidcostunit == null ? null : CostUnit.getCostUnit(c.oidcostunit));
		x.setCostCenter(c.oidcostcenter == null ? null : CostCenter.getCostCenter(c.oidcostcenter));
		// Flag columns hold text: exactly "T" gives true, and anything else, null included, gives
		// false.
		x.setHalfLeaveDay("T".equals(c.halfleaveday));
		x.setComparisonNet(c.comparisonnet);
		x.setStickPay(c.stickpay);
		x.setIndexOfConsequence(c.indexofconsequence);
		x.setDueDate(c.duedate);
		x.setTypeOfBirth(c.typeofbirth);
		x.setAdditionalInfo(c.additionalinfo);
		x.setNumberOfWorkingHours(c.numberofworkinghours);
		// Same text encoding as the half-leave-day flag.
		x.setWaitingDay("T".equals(c.waitingday));
		x.setAbandonment(c.abandonment);
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Mirror of fillEEAbsentTimeTP; related objects are stored by their object ids, and null when
	 * unset.
	 */
	private static void fillContainer(EeabsenttimetpContainer c, EEAbsentTimeTP x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.oideeabsenttime = x.getEEAbsentTime() == null ? null : x.getEEAbsentTime().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.oidpredecessoreeabsenttime = x.getPredecessorEEAbsentTime() == null ? null : x.getPredecessorEEAbsentTime().getObjectid();
		c.numberofhours = x.getNumberOfHours();
		c.oidcostunit = x.getCostUnit() == null ? null : x.getCostUnit().getObjectid();
		c.oidcostcenter = x.getCostCenter() == null ? null : x.getCostCenter().getObjectid();
		// Booleans become "T" or "F", never null, so a saved flag reads back unchanged.
		c.halfleaveday = x.getHalfLeaveDay() ? "T" : "F";
		c.comparisonnet = x.getComparisonNet();
		c.stickpay = x.getStickPay();
		c.indexofconsequence = x.getIndexOfConsequence();
		c.duedate = x.getDueDate();
		c.typeofbirth = x.getTypeOfBirth();
		c.additionalinfo = x.getAdditionalInfo();
		c.numberofworkinghours = x.getNumberOfWorkingHours();
		c.waitingday = x.getWaitingDay() ? "T" : "F";
		c.abandonment = x.getAbandonment();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}

	/**
	 * The earliest valid-from of the periods whose predecessor absence is the given one, or null
	 * when no period points to it.
	 */
	public static Date getMinValidFromOfSuccessors(EEAbsentTime eeAbsentTime) {
		Date result = null;
		try {
			// No sort is requested, so the loop below scans every successor row for the minimum
			// instead of taking the first.
			EeabsenttimetpContainer[] containers = dao.getRows(null,
					Restrictions.eq("oidpredecessoreeabsenttime", eeAbsentTime.getObjectid()));
			for (EeabsenttimetpContainer each : containers) {
				// Rows without a valid-from are skipped and before() keeps the earlier date: for
				// valid-froms A, none and B with B earlier than A, the result is B, and only
				// all-null dates give null.
				if (each.validfrom != null && (result == null || each.validfrom.before(result))) {
					result = each.validfrom;
				}
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return result;
	}

	/**
	 * Like query, but the rows come from a second DAO bean fetched on every call, and no parent is
	 * given, so each period's absence is built from its row id.
	 */
	public static EEAbsentTimeTP[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		// the view EEABSENTTIMETPALL_V adds the deleted flag of the absence to its periods
		IEeabsenttimetpDao allDao = UtilitiesManager.getApplicationContext().getBean("eeabsenttimetpallDao",
				IEeabsenttimetpDao.class);
		try {
			EeabsenttimetpContainer[] containers = allDao.getRows(sort, filters);
			EEAbsentTimeTP[] result = new EEAbsentTimeTP[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEAbsentTimeTP(null, readOnly);
				fillEEAbsentTimeTP(result[i], containers[i], null, null);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** Deletes the periods of all absences of the employee. */
	public static void delete(String oidEmployee) {
		// The absences are read read-only just to collect their ids; the periods themselves are
		// never loaded.
		EEAbsentTime[] absences = EEAbsentTimePersistencyManager.query(null,
				Restrictions.eq("oidemployee", oidEmployee), true);
		// Returning early keeps the DAO from getting an IN restriction with no values.
		if (absences.length == 0) {
			return;
		}
		String[] oids = new String[absences.length];
		for (int i = 0; i < absences.length; i++) {
			oids[i] = absences[i].getObjectid();
		}
		try {
			// One DAO call removes every period whose absence is in the list; unlike the
			// single-object delete, no version is passed.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), Restrictions.in("oideeabsenttime", oids));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
