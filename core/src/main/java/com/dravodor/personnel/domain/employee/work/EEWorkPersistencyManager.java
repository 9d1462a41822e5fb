/*
 * Moves EEWork periods between domain objects and the EeworkContainer rows of the "eeworkDao"
 * bean. query and load build or fill objects through fillEEWork, while save fills a fresh
 * container through fillContainer, inserts or updates it and copies the stored id, version, last
 * user and timestamp back. insert, update and delete receive the session's user code. fillEEWork
 * and fillContainer are mirror images whose null encodings have to match: -1 for no reason of
 * change, "T"/"F" for the part-time flag, and 0 for no overtime control or truncation.
 */
package com.dravodor.personnel.domain.employee.work;

import com.dravodor.personnel.domain.global.region.Region;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.persistency.employee.eework.EeworkContainer;
import com.dravodor.personnel.persistency.employee.eework.IEeworkDao;
import com.dravodor.personnel.domain.typeofvalue.basictypes.Truncation;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.TruncationScaleEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps EEWork objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class EEWorkPersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IEeworkDao dao =
		UtilitiesManager.getApplicationContext().getBean("eeworkDao", IEeworkDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static EEWork[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// With no employee given, each object's employee is looked up from the oidemployee of its
		// row.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static EEWork[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			// fillEEWork also runs inside the try, so a failing lookup of employee or working time
			// is mapped to an application exception as well.
			EeworkContainer[] containers = dao.getRows(sort, filters);
			EEWork[] result = new EEWork[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new EEWork(readOnly);
				fillEEWork(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static EEWork[] queryByEmployee(Employee employee) {
		// Passing the employee spares one employee lookup per row; readOnly follows the employee's
		// own flag.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(EEWork x) {
		EeworkContainer container = null;
		try {
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The null check sits outside the try, so the data-not-found exception is thrown as it is
		// and not wrapped again.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// No employee is given, so it is read from the row's oidemployee.
		fillEEWork(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(EEWork x) {
		// fillContainer runs before the try, so an exception from the getters it calls is not
		// mapped.
		EeworkContainer container = dao.getInitializedInstance();
		fillContainer(container, x);
		try {
			if (x.isNew()) {
				// The container returned by the DAO replaces the local one, and its values are
				// then copied back into the object.
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying id and version back lets a following update or delete of the same object address
		// the stored row.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(EEWork x) {
		try {
			// The version is passed along with the id, as the stored row version is checked on
			// delete.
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

	private static void fillEEWork(EEWork x, EeworkContainer c, Employee employee) {
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		// A null overtime control was written as 0, so it reads back as the enum value for 0 and
		// not as null.
		x.setControlOvertimeHour(ControlOvertimeHourEnum.from_int(c.controlovertimehour));
		x.setDuringMonthBeginChange(c.duringmonthbeginchange);
		x.setDuringMonthEndChange(c.duringmonthendchange);
		x.setMaxlLaborUtilizationRate(c.maxllaborutilizationrate);
		x.setMinLaborUtilizationRate(c.minlaborutilizationrate);
		// Only "T" gives true; "F", null or any other text give false.
		x.setPartTimeWork("T".equals(c.parttimework));
		x.setPercentageOfPartTimeWork(c.percentageofparttimework);
		// Trace: a null reason is written as -1 by fillContainer, and any negative value is read
		// back as null.
		x.setReasonChangeOfWt(c.reasonchangeofwt < 0 ? null : ReasonChangeOfWorkingTimeEnum.from_int(c.reasonchangeofwt));
		// Both a null and an empty region id give no region.
		x.setRegionForCalendar(c.regionforcalendar == null || c.regionforcalendar.isEmpty() ? null : new Region(c.regionforcalendar));
		// The employee given by the caller wins; otherwise it is looked up by oidemployee, and a
		// missing id leaves it null.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
		x.setWorkingTime(c.oidworkingtime == null ? null : WorkingTime.getWorkingTime(c.oidworkingtime));
		x.setDifferingWorkingTime(c.oiddiffworkingtime == null ? null : WorkingTime.getWorkingTime(c.oiddiffworkingtime));
		// A Truncation is always built, even from the 0 and 0 that fillContainer writes for a null
		// truncation.
		x.setTruncationPartTimeWork(new Truncation(TruncationEnum.from_int(c.truncationparttimework),
				TruncationScaleEnum.from_int(c.truncationscaleparttimework)));
	}

	private static void fillContainer(EeworkContainer c, EEWork x) {
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		// Null is stored as 0, which fillEEWork turns into the enum value for 0.
		c.controlovertimehour = x.getControlOvertimeHour() == null ? 0 : x.getControlOvertimeHour().value();
		c.duringmonthbeginchange = x.getDuringMonthBeginChange();
		c.duringmonthendchange = x.getDuringMonthEndChange();
		c.maxllaborutilizationrate = x.getMaxlLaborUtilizationRate();
		c.minlaborutilizationrate = x.getMinLaborUtilizationRate();
		c.parttimework = x.getPartTimeWork() ? "T" : "F";
		c.percentageofparttimework = x.getPercentageOfPartTimeWork();
		// -1 marks no reason and is read back as null.
		c.reasonchangeofwt = x.getReasonChangeOfWt() == null ? -1 : x.getReasonChangeOfWt().value();
		c.regionforcalendar = x.getRegionForCalendar() == null ? null : x.getRegionForCalendar().getObjectid();
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
		c.oidworkingtime = x.getWorkingTime() == null ? null : x.getWorkingTime().getObjectid();
		c.oiddiffworkingtime = x.getDifferingWorkingTime() == null ? null : x.getDifferingWorkingTime().getObjectid();
		// Both truncation columns become 0 when the period has no truncation.
		c.truncationparttimework = x.getTruncationPartTimeWork() == null ? 0 : x.getTruncationPartTimeWork().getTruncation().value();
		c.truncationscaleparttimework = x.getTruncationPartTimeWork() == null ? 0 : x.getTruncationPartTimeWork().getScale().value();
	}

	public static EEWork[] getEEWorkHistory(Employee employee) {
		return queryByEmployee(employee);
	}

	/**
	 * Counts the rows whose oidemployee is this employee's object id.
	 */
	public static long getRowCount(Employee employee) {
		return getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}
}
