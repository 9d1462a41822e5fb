/*
 * Loads, stores, deletes and queries Community objects through the DAO bean "communityDao",
 * converting between row containers and domain objects. Reading a row sets version, last user,
 * timestamp and general key, then loads the periods through CommunityTPPersistencyManager sorted
 * by validfrom and then effectivefrom, all pointing at that same Community. Saving picks insert or
 * update by isNew() and copies back what the DAO returns; deleting removes stored periods before
 * the Community row. A lookup by general key reuses the criterion query.
 */
package com.dravodor.personnel.domain.global.community;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.community.ICommunityDao;
import com.dravodor.personnel.persistency.global.community.CommunityContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps Community to and from COMMUNITY_T; its periods are kept by CommunityTPPersistencyManager in COMMUNITYTP_T. */
public class CommunityPersistencyManager {

	/**
	 * The DAO is fetched from the application context on every call rather than kept in a field.
	 */
	private static ICommunityDao dao() {
		return (ICommunityDao) UtilitiesManager.getApplicationContext().getBean("communityDao");
	}

	/** the stored Community with the given object id, or null when there is none */
	public static Community getCommunity(String objectid) {
		// A null id returns null without touching the DAO.
		if (objectid == null) {
			return null;
		}
		CommunityContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return c == null ? null : toBO(c);
	}

	/** the Community with the given key, or null */
	public static Community getCommunityByKey(String key) {
		// No order is given and the first row is taken, so when several rows share the key the one
		// returned depends on the DAO's order; no match gives null.
		Community[] found = query(null, Restrictions.eq("generalcommunitykey", key));
		return found.length == 0 ? null : found[0];
	}

	/**
	 * Unlike getCommunity, a missing row throws a data-not-found exception naming the id;
	 * otherwise the given object is refilled in place.
	 */
	public static void load(Community bo) {
		CommunityContainer c;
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

	private static Community toBO(CommunityContainer c) {
		Community bo = new Community(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(Community bo, CommunityContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.generalcommunitykey);
		// Passing bo as root makes every loaded period refer to this Community instead of a new
		// one built from its oidcommunity.
		bo.setPeriods(CommunityTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidcommunity", c.getObjectid()), bo));
	}

	public static void save(Community bo) {
		CommunityContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// The general key is the only data column written besides the bookkeeping fields.
		c.generalcommunitykey = bo.getGeneralCommunityKey();
		try {
			// isNew() selects insert, otherwise update; the session's user code is passed as the
			// changing user.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The returned container holds the DAO-assigned values, so a following update starts from
		// the new version.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	/** deletes the object with all its periods */
	public static void delete(Community bo) {
		try {
			// Periods go first; ones still new have no row and are skipped.
			for (CommunityTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					CommunityTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static Community[] query(Order[] order, Criterion criterion) {
		CommunityContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One Community per row in the same order; no rows gives an empty array.
		Community[] result = new Community[rows.length];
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

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
