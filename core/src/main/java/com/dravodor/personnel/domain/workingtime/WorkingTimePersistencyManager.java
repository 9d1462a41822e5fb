/*
 * Static mapper between working-time models, their time-dependent rows (WorkingTimeTP) and two
 * DAOs, workingtimeDao and workingtimetpDao, which are fetched once when the class initialises.
 * Models and rows each have load, save and delete. load fills an existing object from its row by
 * object id. save builds a fresh container from the object, inserts or updates it as the session
 * user, and copies the stored id, version, timestamp and last user back. getWorkingTimeTPs reads
 * all rows of one model at once. A DAO failure becomes an application exception, and a missing row
 * becomes data-not-found.
 */
package com.dravodor.personnel.domain.workingtime;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.workingTime.workingtime.IWorkingtimeDao;
import com.dravodor.personnel.persistency.workingTime.workingtime.WorkingtimeContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimetp.IWorkingtimetpDao;
import com.dravodor.personnel.persistency.workingTime.workingtimetp.WorkingtimetpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;

/**
 * Static gateway between working-time models (and their time-dependent data) and the workingtime
 * and workingtimetp DAOs; every DAO failure is rethrown as an application exception.
 */
public class WorkingTimePersistencyManager {

	/**
	 * Shared by all calls; if a bean lookup in the static block fails, the class fails to
	 * initialise and none of these methods can be used.
	 */
	private static IWorkingtimeDao dao = null;
	private static IWorkingtimetpDao tpDao = null;

	static {
		// A plain cast rather than a typed lookup, so a bean of another type fails with
		// ClassCastException during class initialisation.
		dao = (IWorkingtimeDao) UtilitiesManager.getApplicationContext().getBean("workingtimeDao");
		tpDao = (IWorkingtimetpDao) UtilitiesManager.getApplicationContext().getBean("workingtimetpDao");
	}

	/** the model with this object id, loaded on first access */
	public static WorkingTime getWorkingTime(final String objectid) {
		// Builds the model from the id alone without touching the DAO; a wrong id only surfaces
		// when load finds no row.
		return new WorkingTime(objectid);
	}

	public static void load(final WorkingTime wt) {
		WorkingtimeContainer container = null;
		try {
			container = dao.getRowByObjectID(wt.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(wt.getObjectid());
		}
		wt.setLastuser(container.getLastUserid());
		wt.setTimestamp(container.getObjectTS());
		wt.setVersion(container.getVersion());
		// Key and description are set last, after the technical fields.
		wt.setData(container.workingtimekey, container.description);
	}

	public static void save(final WorkingTime wt) {
		// Fresh container; the technical fields are copied from the object before the business
		// fields.
		WorkingtimeContainer container = dao.getInitializedInstance();
		container.setObjectid(wt.getObjectid());
		container.setObjectTS(wt.getTimestamp());
		container.setLastUserid(wt.getLastuser());
		container.setVersion(wt.getVersion());
		container.workingtimekey = wt.getWorkingTimeKey();
		container.description = wt.getDescription();
		try {
			// isNew picks insert or update; only the chosen branch runs, so user() is read once.
			container = wt.isNew() ? dao.insert(user(), container) : dao.update(user(), container);
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the returned version keeps the next update or delete in step with the
		// stored row.
		wt.setLastuser(container.getLastUserid());
		wt.setObjectid(container.getObjectid());
		wt.setTimestamp(container.getObjectTS());
		wt.setVersion(container.getVersion());
	}

	public static void delete(final WorkingTime wt) {
		try {
			dao.delete(user(), wt.getObjectid(), wt.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** all time-dependent data of the model, of all versions */
	static WorkingTimeTP[] getWorkingTimeTPs(final WorkingTime wt) {
		try {
			// Sorted by validfrom, then by effectivefrom, so two rows with the same validfrom are
			// ordered by effectivefrom.
			final WorkingtimetpContainer[] containers = tpDao.getRows(
					new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
					Restrictions.eq("oidworkingtime", wt.getObjectid()));
			final WorkingTimeTP[] result = new WorkingTimeTP[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				// Each row gets the passed model as its owner, so a later load of that row keeps
				// this model instead of creating a new one.
				result[i] = new WorkingTimeTP(containers[i].getObjectid(), containers[i].getVersion(), wt);
				fillWorkingTimeTP(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(final WorkingTimeTP tp) {
		WorkingtimetpContainer container = null;
		try {
			container = tpDao.getRowByObjectID(tp.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// A row loaded without an owner gets a model built from the row's oidworkingtime; an
		// existing owner is kept.
		if (tp.getWorkingTime() == null) {
			tp.setWorkingTime(getWorkingTime(container.oidworkingtime));
		}
		fillWorkingTimeTP(tp, container);
	}

	public static void save(final WorkingTimeTP tp) {
		WorkingtimetpContainer container = tpDao.getInitializedInstance();
		container.setObjectid(tp.getObjectid());
		container.setObjectTS(tp.getTimestamp());
		container.setLastUserid(tp.getLastuser());
		container.setVersion(tp.getVersion());
		// The row must have an owning model, because its object id is read here to store the link.
		container.oidworkingtime = tp.getWorkingTime().getObjectid();
		// Dates are stored as strings through DateMapper; fillWorkingTimeTP converts them back
		// with toDate.
		container.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		container.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		container.validfrom = DateMapper.toString(tp.getValidFrom());
		container.validuntil = DateMapper.toString(tp.getValidUntil());
		container.weeklyworkingtime = tp.getWeeklyWorkingTime();
		container.workingdaysperweek = tp.getWorkingDaysPerWeek();
		// Stored as "T" or "F"; on read, only exactly "T" counts as true, so any other stored
		// value, null included, reads as false.
		container.paidpublicholiday = tp.isPaidPublicHoliday() ? "T" : "F";
		// Seven day columns, Monday to Sunday, matching the order of the array that
		// fillWorkingTimeTP builds.
		container.mondayhours = tp.getMondayHours();
		container.tuesdayhours = tp.getTuesdayHours();
		container.wednesdayhours = tp.getWednesdayHours();
		container.thursdayhours = tp.getThursdayHours();
		container.fridayhours = tp.getFridayHours();
		container.saturdayhours = tp.getSaturdayHours();
		container.sundayhours = tp.getSundayHours();
		container.dailytargethours = tp.getDailyTargetHours();
		container.monthlytargethours = tp.getMonthlyTargetHours();
		container.monthlytargetdays = tp.getMonthlyTargetDays();
		try {
			container = tp.isNew() ? tpDao.insert(user(), container) : tpDao.update(user(), container);
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		tp.setLastuser(container.getLastUserid());
		tp.setObjectid(container.getObjectid());
		tp.setTimestamp(container.getObjectTS());
		tp.setVersion(container.getVersion());
	}

	public static void delete(final WorkingTimeTP tp) {
		try {
			tpDao.delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillWorkingTimeTP(final WorkingTimeTP tp, final WorkingtimetpContainer c) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		tp.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		tp.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		tp.setValidFrom(DateMapper.toDate(c.validfrom));
		tp.setValidUntil(DateMapper.toDate(c.validuntil));
		// The array runs Monday to Sunday, the same order save writes the columns; for example,
		// fridayhours lands at index 4.
		tp.setData(c.weeklyworkingtime, c.workingdaysperweek, "T".equals(c.paidpublicholiday),
				new BigDecimal[] { c.mondayhours, c.tuesdayhours, c.wednesdayhours, c.thursdayhours, c.fridayhours,
						c.saturdayhours, c.sundayhours }, c.dailytargethours, c.monthlytargethours, c.monthlytargetdays);
	}

	/**
	 * Read from the current session on every call, so each insert, update or delete records the
	 * user who is active at that moment.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
