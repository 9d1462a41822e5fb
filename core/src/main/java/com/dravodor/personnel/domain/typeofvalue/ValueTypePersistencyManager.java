/*
 * Maps value type roots to and from valuetype rows through a DAO bean that is looked up once, when
 * the class initializes. Reads (query, load) copy each container into a ValueType through
 * fillValueType. Writes (save) copy the other way, let the DAO insert or update, then copy back
 * the bookkeeping fields the DAO returns. Lookups by number go through query with a
 * valuetypenumber filter.
 */
package com.dravodor.personnel.domain.typeofvalue;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.typeofValue.valuetype.IValuetypeDao;
import com.dravodor.personnel.persistency.typeofValue.valuetype.ValuetypeContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Static gateway between ValueType root objects and the valuetype DAO; every DAO failure is
 * rethrown as an application exception.
 */
public class ValueTypePersistencyManager {

	/**
	 * Set once by the static block below and shared by every method; nothing reassigns it
	 * afterwards.
	 */
	private static IValuetypeDao dao = null;

	static {
		// Looked up by bean name from the application context when the class is first initialized,
		// so the context must be ready before any method here runs.
		dao = (IValuetypeDao) UtilitiesManager.getApplicationContext().getBean("valuetypeDao");
	}

	public static ValueType[] query(final Order[] sortierung, final Criterion filters) {
		try {
			final ValuetypeContainer[] containers = dao.getRows(sortierung, filters);
			final ValueType[] result = new ValueType[containers.length];
			for (int i = 0; i < containers.length; ++i) {
				// Each row becomes a ValueType built with its object id and version, then filled
				// from the same container, so the result already carries all columns.
				result[i] = new ValueType(containers[i].getObjectid(), containers[i].getVersion());
				fillValueType(result[i], containers[i]);
			}
			return result;
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the value type with the given number, null if there is none */
	public static ValueType getValueType(final int valueTypeKey) {
		// No sort order is given, so if several rows share the number, the first one the DAO
		// returns wins; an empty result gives null.
		final ValueType[] result = query(null, Restrictions.eq("valuetypenumber", valueTypeKey));
		return result.length == 0 ? null : result[0];
	}

	/** the value type with the given number as text (leading zeros allowed), null if there is none */
	public static ValueType getValueTypeByKey(final String valueTypeKey) {
		// Example: " 0042 " is trimmed to "0042" and parsed as 42. Text that is not a decimal
		// integer after trimming makes Integer.parseInt throw NumberFormatException before any
		// database access.
		return getValueType(Integer.parseInt(valueTypeKey.trim()));
	}

	public static long getRowCount(final Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(final ValueType vt) {
		ValuetypeContainer container = null;
		try {
			container = dao.getRowByObjectID(vt.getObjectid());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A DAO failure and a missing row give different exceptions: the first is mapped from the
		// caught exception, the second is a data-not-found exception carrying the object id.
		if (container != null) {
			fillValueType(vt, container);
		} else {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(vt.getObjectid());
		}
	}

	public static void save(final ValueType vt) {
		// Bookkeeping fields are set first, then the three domain columns; the getters for the
		// domain fields go through requireLoaded.
		ValuetypeContainer container = dao.getInitializedInstance();
		container.setObjectid(vt.getObjectid());
		container.setObjectTS(vt.getTimestamp());
		container.setLastUserid(vt.getLastuser());
		container.setVersion(vt.getVersion());
		container.valuetypenumber = vt.getValueTypeKey();
		container.typeofvaluetype = vt.getTypeOfValueType();
		container.oidvaluetypegroup = vt.getOidValueTypeGroup();
		try {
			// isNew decides between insert and update; both pass the session user's code to the
			// DAO.
			if (vt.isNew()) {
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back from the container the DAO returned, so an object id or version the DAO sets
		// on insert or update reaches the value type.
		vt.setLastuser(container.getLastUserid());
		vt.setObjectid(container.getObjectid());
		vt.setTimestamp(container.getObjectTS());
		vt.setVersion(container.getVersion());
	}

	public static void delete(final ValueType vt) {
		try {
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), vt.getObjectid(), vt.getVersion());
		} catch (final Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Sets every field, including the object id and version that query already passed to the
	 * constructor, so load can use it on an existing object too.
	 */
	private static void fillValueType(final ValueType vt, final ValuetypeContainer container) {
		vt.setLastuser(container.getLastUserid());
		vt.setObjectid(container.getObjectid());
		vt.setTimestamp(container.getObjectTS());
		vt.setVersion(container.getVersion());
		vt.setValueTypeKey(container.valuetypenumber);
		vt.setTypeOfValueType(container.typeofvaluetype);
		vt.setOidValueTypeGroup(container.oidvaluetypegroup);
	}
}
