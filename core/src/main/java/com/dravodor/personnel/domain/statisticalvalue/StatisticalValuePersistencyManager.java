/*
 * Reads and writes StatisticalValue rows through the statisticalvalueDao bean. When filling an
 * object it also queries the object's periods through StatisticalValueTPPersistencyManager, so the
 * history is complete after a read. save writes only the root row, while delete removes each
 * stored period first and then the root row. DAO exceptions become application exceptions through
 * ExceptionMapper.
 */
package com.dravodor.personnel.domain.statisticalvalue;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvalue.IStatisticalvalueDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvalue.StatisticalvalueContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps StatisticalValue to and from STATISTICALVALUE_T; its periods live in STATISTICALVALUETP_T. */
public class StatisticalValuePersistencyManager {

	private static IStatisticalvalueDao dao() {
		return (IStatisticalvalueDao) UtilitiesManager.getApplicationContext().getBean("statisticalvalueDao");
	}

	/** the stored statistical value with the object id, or null when there is none */
	public static StatisticalValue getStatisticalValue(String objectid) {
		// A null id returns null without a DAO call. A missing row also returns null, unlike load,
		// which reports it as data not found.
		if (objectid == null) {
			return null;
		}
		StatisticalvalueContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			return null;
		}
		// The new object gets the row's id and version before fill copies the rest.
		StatisticalValue bo = new StatisticalValue(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	public static void load(StatisticalValue bo) {
		StatisticalvalueContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	private static void fill(StatisticalValue bo, StatisticalvalueContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.statisticalvaluekey);
		// Periods are read for this root's id, ordered by validfrom and then effectivefrom. bo is
		// passed so that each period points at this same object.
		bo.setPeriods(StatisticalValueTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidstatisticalvalue", c.getObjectid()), bo));
	}

	public static void save(StatisticalValue bo) {
		// Only the root's columns are written here; periods are stored by their own save.
		StatisticalvalueContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.statisticalvaluekey = bo.getStatisticalValueKey();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back the id, version, timestamp and last user the DAO returned, so a later save
		// or delete uses the stored version.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the statistical value with all its periods */
	public static void delete(StatisticalValue bo) {
		// Periods are removed before the root row. New periods have no row and are skipped.
		for (StatisticalValueTP each : bo.getHistory().getAll()) {
			if (!each.isNew()) {
				StatisticalValueTPPersistencyManager.delete(each);
			}
		}
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
