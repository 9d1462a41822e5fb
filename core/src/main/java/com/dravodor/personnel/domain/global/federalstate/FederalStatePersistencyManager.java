/*
 * Maps between FederalState objects and their rows, through a DAO fetched from the application
 * context on each call. Reading a FederalState by id, by query or through load also reads all of
 * its periods through FederalStateTPPersistencyManager, and each period is tied to that same
 * object. save writes only the FederalState row, while delete removes the stored periods first.
 * Any failure in the store is rethrown through ExceptionMapper.
 */
package com.dravodor.personnel.domain.global.federalstate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.federalstate.IFederalstateDao;
import com.dravodor.personnel.persistency.global.federalstate.FederalstateContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps FederalState to and from FEDERALSTATE_T; its periods are kept by FederalStateTPPersistencyManager in FEDERALSTATETP_T. */
public class FederalStatePersistencyManager {

	private static IFederalstateDao dao() {
		return (IFederalstateDao) UtilitiesManager.getApplicationContext().getBean("federalstateDao");
	}

	/** the stored FederalState with the given object id, or null when there is none */
	public static FederalState getFederalState(String objectid) {
		// A null id returns null at once, without calling the DAO.
		if (objectid == null) {
			return null;
		}
		FederalstateContainer c;
		try {
			c = dao().getRowByObjectID(objectid);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return c == null ? null : toBO(c);
	}

	public static void load(FederalState bo) {
		FederalstateContainer c;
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

	private static FederalState toBO(FederalstateContainer c) {
		FederalState bo = new FederalState(c.getObjectid(), c.getVersion());
		fill(bo, c);
		return bo;
	}

	private static void fill(FederalState bo, FederalstateContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setData(c.federalstate);
		// Periods are fetched eagerly, sorted by validfrom and then effectivefrom. bo is passed as
		// root, so every period points back to this very instance rather than to a new
		// FederalState.
		bo.setPeriods(FederalStateTPPersistencyManager.query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
			Restrictions.eq("oidfederalstate", c.getObjectid()), bo));
	}

	public static void save(FederalState bo) {
		FederalstateContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.federalstate = bo.getFederalState();
		try {
			// Periods are not saved here; each FederalStateTP has to be saved on its own.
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
	public static void delete(FederalState bo) {
		try {
			// Periods are deleted before the federal state, so no period row is left pointing at a
			// removed federal state. Periods still marked new have no row and are skipped.
			for (FederalStateTP each : bo.getHistory().getAll()) {
				if (!each.isNew()) {
					FederalStateTPPersistencyManager.delete(each);
				}
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the objects whose row matches the criterion (null: all), in the given order */
	public static FederalState[] query(Order[] order, Criterion criterion) {
		FederalstateContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		FederalState[] result = new FederalState[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each toBO runs its own period query, so 16 matching rows mean one row query plus 16
			// period queries.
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
