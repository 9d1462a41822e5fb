/*
 * Converts between Region objects and rows of the DAO registered as "regionDao", and is the class
 * Region calls for its own load, save and delete. Reading goes through fill, which copies the
 * bookkeeping fields and the region key and then loads the region's periods through
 * RegionTPPersistencyManager, ordered by validfrom and then effectivefrom, with this Region passed
 * as their root. Saving inserts a new object or updates an existing one and copies back what the
 * DAO returned. Each DAO failure leaves as an application exception built by ExceptionMapper.
 */
package com.dravodor.personnel.domain.global.region;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.region.IRegionDao;
import com.dravodor.personnel.persistency.global.region.RegionContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps Region to and from REGION_T; its periods are kept by RegionTPPersistencyManager in REGIONTP_T. */
public class RegionPersistencyManager {

	/**
	 * The bean is fetched from the application context on every call rather than kept in a field.
	 */
	private static IRegionDao dao() {
		return (IRegionDao) UtilitiesManager.getApplicationContext().getBean("regionDao");
	}

	/** the stored Region with the given object id, or null when there is none */
	public static Region getRegion(String objectid) {
		// A null id returns null without asking the DAO.
		if (objectid == null) {
			return null;
		}
		RegionContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row yields null here, whereas load for the same id throws a data-not-found
		// exception.
		return c == null ? null : toBO(c);
	}

	/** the Region with the given key, or null */
	public static Region getRegionByKey(String key) {
		// No order is given, so when several rows carry the same key the one returned depends on
		// the DAO's row order.
		Region[] found = query(null, Restrictions.eq("regionkey", key));
		return found.length == 0 ? null : found[0];
	}

	public static void load(Region bo) {
		RegionContainer c;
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

	private static Region toBO(RegionContainer c) {
		// The object id and version are set through the constructor, then fill sets the version
		// again along with the rest.
		Region bo = new Region(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(Region bo, RegionContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.regionkey);
		// Passing bo as root makes every period refer to this same Region instance instead of a
		// new one that would load itself again.
		bo.setPeriods(RegionTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidregion", c.getObjectid()), bo));
	}

	public static void save(Region bo) {
		RegionContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.regionkey = bo.getRegionKey();
		try {
			// The DAO's returned container replaces c, so the object id, version and timestamp it
			// assigned are the ones copied back below.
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
	public static void delete(Region bo) {
		try {
			// Periods go first, before the region row; getHistory checks the object is loaded, and
			// periods that were never stored are skipped since they have no row to remove.
			for (RegionTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					RegionTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static Region[] query(Order[] order, Criterion criterion) {
		RegionContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		Region[] result = new Region[rows.length];
		for (int i = 0; i < rows.length; i++) {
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

	/**
	 * The current session's user code is what the DAO receives as the user for inserts, updates
	 * and deletes.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
