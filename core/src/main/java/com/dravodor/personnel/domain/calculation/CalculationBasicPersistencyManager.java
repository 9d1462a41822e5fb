/*
 * Converts CalculationBasic objects to and from CalculationbasicContainer rows through one DAO,
 * which it takes from the application context on first use of the class. query and load build or
 * refresh objects through fillCalculationBasic. save writes a container built by fillContainer and
 * copies back the identity and audit fields the DAO returns. getDateOfReverseProjection reads only
 * the dates of matching rows and never builds objects.
 */
package com.dravodor.personnel.domain.calculation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * Static gateway between CalculationBasic objects and the calculationbasic DAO; every DAO failure
 * is rethrown as an application exception.
 */
public class CalculationBasicPersistencyManager {

	private static ICalculationbasicDao dao = null;

	static {
		// Runs once, on first use of the class, so the application context must already hold the
		// calculationbasicDao bean; if this lookup throws, class initialisation fails and every
		// later use of the class fails with it.
		dao = (ICalculationbasicDao) UtilitiesManager.getApplicationContext().getBean("calculationbasicDao");
	}

	public static CalculationBasic[] query(final Order[] sortierung, final Criterion filters, final boolean readOnly) {
		try {
			final CalculationbasicContainer[] containers = dao.getRows(sortierung, filters);
			final CalculationBasic[] result = new CalculationBasic[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				// Each object is created with only its id, version and the requested read-only
				// flag and is then filled from the same row, so the array has one object per row
				// in the DAO's order, or is empty.
				result[i] = new CalculationBasic(containers[i].getObjectid(), containers[i].getVersion(), readOnly);
				fillCalculationBasic(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * The day from which the employee's calculation has to be repeated: the earliest valid-from of
	 * the calculation bases recorded by calculations after the journalized month, at the latest the
	 * day after journalizedUntil (null when nothing was journalized nor recorded).
	 */
	public static Date getDateOfReverseProjection(final String oidEmployee, final Date journalizedUntil) {
		// Example: journalizedUntil 31 March gives 1 April; a basis with effectivefrom 1 May and
		// validfrom 1 February sorts first and, lying before 1 April, makes the result 1 February,
		// while bases with effectivefrom on or before 31 March are filtered out.
		Date result = journalizedUntil == null ? null : DateHelper.tomorrow(journalizedUntil);
		Criterion filter = Restrictions.eq("oidemployee", oidEmployee);
		if (journalizedUntil != null) {
			filter = Restrictions.and(filter, Restrictions.gt("effectivefrom", journalizedUntil));
		}
		final CalculationbasicContainer[] containers;
		try {
			containers = dao.getRows(new Order[] { Order.asc("validfrom") }, filter);
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Rows come back ascending by validfrom, so only the first can be the earliest; when
		// journalizedUntil is null the result starts as null and any found row wins.
		if (containers.length > 0 && (result == null || DateHelper.before(containers[0].validfrom, result))) {
			result = containers[0].validfrom;
		}
		return result;
	}

	public static void load(final CalculationBasic cb) {
		CalculationbasicContainer container = null;
		try {
			container = dao.getRowByObjectID(cb.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (container != null) {
			fillCalculationBasic(cb, container);
		} else {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(cb.getObjectid());
		}
	}

	public static void save(final CalculationBasic cb) {
		CalculationbasicContainer container = dao.getInitializedInstance();
		fillContainer(container, cb);
		try {
			if (cb.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container carries the id assigned on insert and the new version and
		// timestamp; copying them back makes the next update or delete send the current values.
		cb.setLastuser(container.getLastUserid());
		cb.setObjectid(container.getObjectid());
		cb.setTimestamp(container.getObjectTS());
		cb.setVersion(container.getVersion());
	}

	public static void delete(final CalculationBasic cb) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), cb.getObjectid(), cb.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fillCalculationBasic(final CalculationBasic cb, final CalculationbasicContainer container) {
		cb.setLastuser(container.getLastUserid());
		cb.setObjectid(container.getObjectid());
		cb.setTimestamp(container.getObjectTS());
		cb.setVersion(container.getVersion());
		// These package-private setters do not call requireLoaded, so filling an object does not
		// itself ask for a load.
		cb.setOidEmployee(container.oidemployee);
		cb.setEffectiveFrom(container.effectivefrom);
		cb.setValidFrom(container.validfrom);
		cb.setTriggerOfCalculation(container.triggerofcalculation);
	}

	private static void fillContainer(final CalculationbasicContainer container, final CalculationBasic cb) {
		container.setObjectid(cb.getObjectid());
		container.setObjectTS(cb.getTimestamp());
		container.setLastUserid(cb.getLastuser());
		container.setVersion(cb.getVersion());
		container.oidemployee = cb.getOidEmployee();
		container.effectivefrom = cb.getEffectiveFrom();
		container.validfrom = cb.getValidFrom();
		container.triggerofcalculation = cb.getTriggerOfCalculation();
	}
}
