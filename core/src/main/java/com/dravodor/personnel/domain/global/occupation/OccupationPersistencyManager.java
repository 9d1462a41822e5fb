/*
 * Reads and writes Occupation rows through a DAO looked up by bean name. Each object's history is
 * filled by querying OccupationTPPersistencyManager with the object as root, so every read of an
 * Occupation also reads its periods. save writes only the root row and takes back the id, version,
 * timestamp and user the DAO returns. delete removes the stored periods first and then the root
 * row. DAO failures are rethrown through ExceptionMapper.makeApplicationException.
 */
package com.dravodor.personnel.domain.global.occupation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.occupation.IOccupationDao;
import com.dravodor.personnel.persistency.global.occupation.OccupationContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps Occupation to and from OCCUPATION_T; its periods are kept by OccupationTPPersistencyManager in OCCUPATIONTP_T. */
public class OccupationPersistencyManager {

	private static IOccupationDao dao() {
		return (IOccupationDao) UtilitiesManager.getApplicationContext().getBean("occupationDao");
	}

	/** the stored Occupation with the given object id, or null when there is none */
	public static Occupation getOccupation(String objectid) {
		if (objectid == null) {
			return null;
		}
		OccupationContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return c == null ? null : toBO(c);
	}

	/** the Occupation with the given key, or null */
	public static Occupation getOccupationByKey(String key) {
		// No order is given, so the first match in the DAO's row order is returned and any further
		// rows with the same key are ignored.
		Occupation[] found = query(null, Restrictions.eq("akey", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(Occupation bo) {
		OccupationContainer c;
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

	private static Occupation toBO(OccupationContainer c) {
		// The id and version come from the row before fill runs, and the periods query in fill
		// filters on that row's id.
		Occupation bo = new Occupation(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(Occupation bo, OccupationContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.akey);
		// Passing bo as root makes every period point at this same instance; sorting by validfrom
		// and then effectivefrom fixes the order handed to setPeriods.
		bo.setPeriods(OccupationTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidoccupation", c.getObjectid()), bo));
	}

	public static void save(Occupation bo) {
		OccupationContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.akey = bo.getAKey();
		try {
			// Periods are not written here; each OccupationTP is saved through its own manager.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(Occupation bo) {
		try {
			// getHistory loads the object and its periods if needed. Periods that are still new
			// have no row and are skipped. The periods are removed before the root row, so none is
			// left referring to a removed Occupation.
			for (OccupationTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					OccupationTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static Occupation[] query(Order[] order, Criterion criterion) {
		OccupationContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		Occupation[] result = new Occupation[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes a full Occupation with its periods, so a query returning n rows
			// also runs n period queries.
			result[i] = toBO(rows[i]);
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
