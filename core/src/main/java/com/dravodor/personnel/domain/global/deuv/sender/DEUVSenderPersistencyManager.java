/*
 * Loads, saves, queries and deletes DEUVSender objects through the IDeuvsenderDao bean, and
 * rethrows each DAO failure as an application exception via ExceptionMapper. Filling an object
 * also loads its periods through DEUVSenderTPPersistencyManager, ordered by validfrom then
 * effectivefrom and bound to that same object. Save, by contrast, writes only the root row.
 * Booleans are stored as the strings "T" or "F".
 */
package com.dravodor.personnel.domain.global.deuv.sender;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.deuvsender.IDeuvsenderDao;
import com.dravodor.personnel.persistency.global.deuvsender.DeuvsenderContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps DEUVSender to and from DEUVSENDER_T; its periods are kept by DEUVSenderTPPersistencyManager in DEUVSENDERTP_T. */
public class DEUVSenderPersistencyManager {

	private static IDeuvsenderDao dao() {
		return (IDeuvsenderDao) UtilitiesManager.getApplicationContext().getBean("deuvsenderDao");
	}

	/** the stored DEUVSender with the given object id (null for null); a data-not-found error when there is none */
	public static DEUVSender getDEUVSender(String objectid) {
		if (objectid == null) {
			return null;
		}
		DeuvsenderContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
		}
		return toBO(c);
	}

	public static void load(DEUVSender bo) {
		DeuvsenderContainer c;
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

	private static DEUVSender toBO(DeuvsenderContainer c) {
		DEUVSender bo = new DEUVSender(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(DEUVSender bo, DeuvsenderContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// Only the exact string "T" counts as a test sender; "F", null or any other value reads as
		// false.
		bo.setData("T".equals(c.testsender), c.perfidiapath);
		// Passing bo as root makes every loaded period point back to this instance, not to a new
		// unloaded sender.
		bo.setPeriods(DEUVSenderTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oiddeuvsender", c.getObjectid()), bo));
	}

	public static void save(DEUVSender bo) {
		DeuvsenderContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.testsender = bo.isTestSender() ? "T" : "F";
		// The path is written in its stored form, so a relative path stays relative and is not
		// saved in its resolved form.
		c.perfidiapath = bo.getStoredPerfidiaPath();
		try {
			// isNew picks insert or update. The id, version, timestamp and user the DAO returns
			// are then copied onto bo.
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
	public static void delete(DEUVSender bo) {
		try {
			// Periods already stored are removed before the sender row; new periods have no row
			// yet and are skipped.
			for (DEUVSenderTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					DEUVSenderTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static DEUVSender[] query(Order[] order, Criterion criterion) {
		DeuvsenderContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVSender[] result = new DEUVSender[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes a fully filled sender, and filling also queries that sender's
			// periods, so one period query runs per returned row.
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
